package com.drarirex.cloudmusicedit;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with a SimpleDateFormat pattern, e.g. "yyyy/MM/dd HH:mm".
 */
public class DateFormatter {
    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
