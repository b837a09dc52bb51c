/*
 * Reads and writes one int in a private preferences file, through the context AppContextHolder
 * holds.
 */
package com.drarirex.cloudmusicedit;

import android.content.Context;

/**
 * Old-man mode (larger, simpler screens): 1 on, 0 off, kept in SharedPreferences.
 */
public class OldManModeUtils {

    private static final String PREFS = "old_man_mode";
    private static final String KEY = "mode";

    public static int getMode() {
        // 0 (off) until setMode has stored a value.
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    public static void setMode(int mode) {
        AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, mode).apply();
    }
}
