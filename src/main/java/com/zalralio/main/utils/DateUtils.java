/*
 * Converts date text between patterns and turns epoch milliseconds into text, using shared
 * formatters and English per-call ones. Most string converters parse with one pattern, format with
 * another and return the input unchanged when parsing fails.
 */
package com.zalralio.main.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.JvmStatic;

public class DateUtils {
    private static SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat sfe = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss");
    public static final DateFormat YMD_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static final DateFormat YMD_FORMAT1 = new SimpleDateFormat("MMM dd,yyyy");
    public static final DateFormat YMD_FORMAT2 = new SimpleDateFormat("yyyy/MM/dd");

    public static String getDate() {
        Date mData = new Date(System.currentTimeMillis());
        return YMD_FORMAT.format(mData);
    }

    /**
     * Reads English MMM dd,yyyy HH:mm:ss text, the form getDateToFormat(Long) produces, and
     * rewrites it as yyyy-MM-dd HH:mm:ss; unparseable input prints a stack trace and comes back as
     * is.
     */
    public static String getDateToFormat(String dateStr) {
        DateFormat format = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = format.parse(dateStr);
            return sf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }
    public static String getDate(Long time) {
        Date mData = new Date(time);
        return YMD_FORMAT2.format(mData);
    }

    /**
     * Works in the reverse direction: it parses yyyy-MM-dd HH:mm:ss and formats with the caller's
     * pattern in English, so month names stay English whatever the device locale.
     */
    @JvmStatic
    public static String getDateToFormat(String dateStr, String toFormat) {
        DateFormat format = new SimpleDateFormat(toFormat, Locale.ENGLISH);
        try {
            Date date = sf.parse(dateStr);
            return format.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    public static String getDateToFormat(Long time) {
        return new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(time));
    }

    public static String getDateUs(Long time) {
        return new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH).format(new Date(time));
    }


    /**
     * Does the same kind of conversion into MMM dd,yyyy HH:mm:ss, but sfe was built without a
     * locale, so month abbreviations follow the default locale; failures are swallowed.
     */
    public static String transData(String dateStr) {
        String result = dateStr;
        try {
            Date date = sf.parse(dateStr);
            result = sfe.format(date);
        } catch (Exception e) {

        }
        return result;
    }

    public static String transDataUs(String dateStr) {
        String result = dateStr;
        try {
            Date date = YMD_FORMAT.parse(dateStr);
            result = YMD_FORMAT1.format(date);
        } catch (Exception e) {

        }
        return result;
    }

    public static String getDay(String dateStr) {
        String result = dateStr;
        try {
            Date date = YMD_FORMAT.parse(dateStr);
            // %te gives the day of month without a leading zero, so a parsed day 05 yields 5.
            result = String.format(Locale.US,"%te",date);
        } catch (Exception e) {

        }
        return result;
    }

    public static String getMonth(String dateStr) {
        String result = dateStr;
        try {
            Date date = YMD_FORMAT.parse(dateStr);
            // %tB yields the full English month name, for example March for month 03.
            result = String.format(Locale.US,"%tB",date);
        } catch (Exception e) {

        }
        return result;
    }

    public static int getWeek() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(date);
        // Calendar numbers Sunday 1 through Saturday 7, so subtracting one maps Sunday to 0 and
        // Saturday to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getHHmmss(String time) {
        String result = time;
        try {
            // In MMM dd,yyyy HH:mm:ss text the part after the comma is yyyy HH:mm:ss, and its
            // second space-separated piece is the time; input without a comma throws here and is
            // returned unchanged.
            result = result.split(",")[1].split(" ")[1];
        } catch (Exception e) {

        }
        return result;
    }
}
