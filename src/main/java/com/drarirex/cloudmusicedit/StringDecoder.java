package com.drarirex.cloudmusicedit;

import android.content.Context;

/**
 * The code hides some of its strings behind decode. No decoder is kept here: decode hands back the
 * text as it is given.
 */
public class StringDecoder {

    public static void init(Context ctx) {
    }

    public static String decode(String text) {
        return text;
    }
}
