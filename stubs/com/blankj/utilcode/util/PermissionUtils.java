// Stand-in for the utility library's permission helper: checks the permissions are granted.
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.nil.crash.utils.CrashApp;

public class PermissionUtils {

    public static boolean isGranted(String... permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(CrashApp.getInstance(), p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
