package com.renbelio.qbxo.utils;

import android.os.SystemClock;
import android.widget.Chronometer;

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

    /**
     * Writes a number of seconds as hh:mm:ss, so 3605 reads "01:00:05".
     */
    public static String hoursMinutesSeconds(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Writes a running Chronometer's text as hh:mm:ss on each tick, so an hour reads "01:00:05".
     */
    public static final Chronometer.OnChronometerTickListener HOURS_MINUTES_SECONDS = chronometer ->
            chronometer.setText(hoursMinutesSeconds((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000));
}
