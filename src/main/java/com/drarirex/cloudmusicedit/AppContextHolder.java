package com.drarirex.cloudmusicedit;

import android.content.Context;

import com.nil.crash.utils.CrashApp;

/**
 * Holds the application context, set at startup by AppInitializer.
 */
public class AppContextHolder {

    private static Context context;

    /**
     * The context set at startup, else the running application (a host that skips AppInitializer).
     */
    public static Context getContext() {
        return context != null ? context : CrashApp.getInstance();
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
