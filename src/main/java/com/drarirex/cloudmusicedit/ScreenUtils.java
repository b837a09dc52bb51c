/*
 * Reads the display height in pixels from the system resources' display metrics.
 */
package com.drarirex.cloudmusicedit;

import android.content.res.Resources;

/**
 * Screen size.
 */
public class ScreenUtils {

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
