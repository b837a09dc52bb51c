/*
 * Routes the app's logging to android.util.Log. log, info and error use the fixed tag, while d,
 * debug and logError take the caller's tag.
 */
package com.drarirex.cloudmusicedit;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public class Logger {

    private static final String TAG = "AudioEdit";

    /**
     * Logs the arguments joined by a space.
     */
    public static void log(Object... args) {
        StringBuilder sb = new StringBuilder();
        // Null varargs log an empty line; a null element shows as "null".
        if (args != null) {
            for (Object arg : args) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(arg);
            }
        }
        Log.i(TAG, sb.toString());
    }

    public static void d(String tag, String msg) {
        // String.valueOf passes "null" in place of a null message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(Throwable e) {
        // The throwable's toString is the message, and Log appends its stack trace.
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
