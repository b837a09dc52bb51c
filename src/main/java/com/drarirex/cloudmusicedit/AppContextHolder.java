package com.drarirex.cloudmusicedit;

import android.content.Context;

/**
 * Holds the application context, set at startup by AppInitializer.
 */
public class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
