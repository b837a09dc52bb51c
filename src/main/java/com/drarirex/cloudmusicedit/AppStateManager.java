package com.drarirex.cloudmusicedit;

import android.content.Context;

/**
 * Re-reads the app's state (config and VIP) when something may have changed it.
 */
public class AppStateManager {

    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    private AppStateManager() {
    }

    /**
     * Reloads the config and reads the VIP state again; nothing to do before the app context is set.
     */
    public void refresh() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }
        AppConfig.reload(context);
        AppConfig.isVip(context);
    }
}
