// Stand-in for the utility library's toast helper: a Toast on the application context.
package com.blankj.utilcode.util;

import android.widget.Toast;

import com.nil.crash.utils.CrashApp;

public class ToastUtils {

    /** Short toast. */
    public static void showShort(CharSequence text) {
        Toast.makeText(CrashApp.getInstance(), text, Toast.LENGTH_SHORT).show();
    }

    /** Long toast. */
    public static void showLong(CharSequence text) {
        Toast.makeText(CrashApp.getInstance(), text, Toast.LENGTH_LONG).show();
    }
}
