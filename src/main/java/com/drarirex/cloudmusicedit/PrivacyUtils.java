package com.drarirex.cloudmusicedit;

/**
 * The suffix of the privacy pages of this app.
 */
public class PrivacyUtils {

    /**
     * The last segment of the app's package name.
     */
    public static String getSuffix() {
        String pkg = AppContextHolder.getContext().getPackageName();
        return pkg.substring(pkg.lastIndexOf('.') + 1);
    }
}
