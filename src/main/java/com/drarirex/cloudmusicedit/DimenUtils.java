/*
 * Converts dp to pixels with the system display density, rounding to nearest: 10 dp at density
 * 2.75 is 27.5, giving 28 px.
 */
package com.drarirex.cloudmusicedit;

import android.content.res.Resources;

/**
 * Unit conversion.
 */
public class DimenUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
