package com.drarirex.cloudmusicedit;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The ad switch of the config, and the app's version name.
 */
public class AdSwitch {

    /**
     * The config's adSwitch; off while the app context is not set.
     */
    public static boolean isOpen() {
        Context context = AppContextHolder.getContext();
        return context != null && AppConfig.getInstance(context).isAdSwitch();
    }

    /**
     * The manifest's versionName.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
