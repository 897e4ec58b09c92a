package com.vallania.yjwl_inside.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Display forms of the server's times ("yyyy-MM-dd HH:mm:ss"). A time that does not parse is
 * shown as it came; null or empty gives "".
 */
public class DateUtil {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** Today, as the filters send it: yyyy-MM-dd. */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** yyyy-MM-dd */
    public static String formatDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** HH:mm:ss */
    public static String formatTime(String time) {
        return format(time, "HH:mm:ss");
    }

    /** MM-dd HH:mm */
    public static String formatDateAndTime(String time) {
        return format(time, "MM-dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm */
    public static String formatYDateAndTime(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** yyyy-MM-dd HH:mm:ss */
    public static String formatYearDateAndTime(String time) {
        return format(time, SERVER_FORMAT);
    }

    /** A yyyy-MM-dd date as yyyy年MM月dd日. */
    public static String formatDate1(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        try {
            return new SimpleDateFormat("yyyy年MM月dd日").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A picked date and time as yyyy-MM-dd HH:mm. */
    public static String formatDateAndTime1(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    private static String format(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(SERVER_FORMAT).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
