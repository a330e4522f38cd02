package com.renbelio.qbxo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DatePickerUtil {

    /**
     * Formats a millisecond time stamp with the given pattern, such as "yyyy-MM-dd".
     */
    public static String stampToWantDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
