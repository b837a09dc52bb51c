// Stand-in for the maker's SDK update check: there is never an update.
package com.nil.sdk.utils;

import android.app.Activity;
import android.widget.Toast;

public class AutoUpdateUtil {

    /** Silent check at start: nothing to do. */
    public static void check(Activity activity, boolean silent) {
        checkUpdate(activity, silent);
    }

    /** No update; unless silent, says so. */
    public static void checkUpdate(Activity activity, boolean silent) {
        if (!silent) {
            Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
        }
    }
}
