package com.drarirex.cloudmusicedit;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Null-safe string helpers.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True when both are given and s holds part.
     */
    public static boolean contains(String s, String part) {
        return s != null && part != null && s.contains(part);
    }

    /**
     * The value, or def when the value is empty.
     */
    public static String getOrDefault(String value, String def) {
        return isEmpty(value) ? def : value;
    }

    public static String stackTraceOf(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
