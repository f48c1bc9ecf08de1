/*
 * Converts between the backend's "yyyy-MM-dd HH:mm:ss" text, epoch milliseconds and display
 * strings, using the device's default zone and locale. str2Millis is the shared parser, and
 * isToday, stampToDateObj and zhHumanDay all build on it. Null or unparsable text gives 0 from
 * str2Millis rather than an exception. Each call makes its own SimpleDateFormat, because a shared
 * instance is not thread-safe.
 */
package com.xh.hotme.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times in the app's text form "yyyy-MM-dd HH:mm:ss" and as milliseconds.
 */
public class TimeUtil {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /** Parses "yyyy-MM-dd HH:mm:ss" to milliseconds; 0 when it does not parse. */
    public static long str2Millis(String time) {
        if (time == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(YMDHMS, Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String millis2YMDHMS(long millis) {
        return new SimpleDateFormat(YMDHMS, Locale.getDefault()).format(new Date(millis));
    }

    public static boolean isToday(long millis) {
        return isSameDay(millis, System.currentTimeMillis());
    }

    /** The time is "yyyy-MM-dd HH:mm:ss". */
    public static boolean isToday(String time) {
        long millis = str2Millis(time);
        // A failed parse gives 0, which is treated as not today rather than as the epoch's day.
        return millis != 0 && isToday(millis);
    }

    public static boolean isSameDay(long millis1, long millis2) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(millis1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(millis2);
        // Compares calendar year and day of year in the default zone, so 23:59 and 00:01 on the
        // next day count as different days even though they are two minutes apart.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** The start of today, "yyyy-MM-dd 00:00:00". */
    public static String getTodayString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " 00:00:00";
    }

    /** The end of today, "yyyy-MM-dd 23:59:59". */
    public static String getTodayEndString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()) + " 23:59:59";
    }

    /** A millisecond time stamp given as text, formatted with the given format. */
    public static String stampToDate(String stamp, SimpleDateFormat format) {
        return format.format(stampToDateObj(stamp));
    }

    /**
     * A time stamp given as text: milliseconds, or "yyyy-MM-dd HH:mm:ss" as the backend sends a
     * competition's time.
     */
    public static Date stampToDateObj(String stamp) {
        String text = stamp.trim();
        // All digits are read as a millisecond value, so " 1500 " trims to 1500 ms after the
        // epoch; any other text goes through str2Millis and gives 0 if it does not parse.
        return text.matches("\\d+") ? new Date(Long.parseLong(text)) : new Date(str2Millis(text));
    }

    /** Seconds as "mm:ss" (minutes go past 59 for long durations). */
    public static String intToTimeMin(int seconds) {
        // For example, 3725 s gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as minutes and seconds, the minutes without a leading zero: "m:ss". */
    public static String intToTimeMin2(int seconds) {
        // For example, 65 s gives "1:05".
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds as "HH:mm:ss". */
    public static String intToTimeHour(int seconds) {
        // For example, 3725 s gives "01:02:05"; hours are not wrapped at 24.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** A day heading for "yyyy-MM-dd HH:mm:ss": 今天, 昨天, or the date as "yyyy年M月d日". */
    public static String zhHumanDay(String time) {
        // Unparsable text becomes 0 and so falls through to the date branch.
        long millis = str2Millis(time);
        long now = System.currentTimeMillis();
        if (isSameDay(millis, now)) {
            return "今天";
        }
        // Yesterday is the calendar day that contains the moment exactly 24 hours before now.
        if (isSameDay(millis, now - 24L * 60 * 60 * 1000)) {
            return "昨天";
        }
        return new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(new Date(millis));
    }
}
