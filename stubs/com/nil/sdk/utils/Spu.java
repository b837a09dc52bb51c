// Stand-in for the maker's SDK settings class: logging is always on.
package com.nil.sdk.utils;

public class Spu {

    public static boolean isLogEnabled(String tag) {
        return true;
    }
}
