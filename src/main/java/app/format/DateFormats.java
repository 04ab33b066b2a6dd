/*
 * Shared SimpleDateFormat patterns for a date alone, a 14-digit timestamp with no separators, a
 * date with seconds or with minutes, a time of hours and minutes, and a month with its day.
 */
package app.format;

import java.text.SimpleDateFormat;

public abstract class DateFormats {
    public static final SimpleDateFormat dateFormat =
        new SimpleDateFormat("yyyy-MM-dd");

    public static final SimpleDateFormat compactFormat =
        new SimpleDateFormat("yyyyMMddHHmmss");

    public static final SimpleDateFormat dateTimeFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static final SimpleDateFormat minuteFormat =
        new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static final SimpleDateFormat timeFormat =
        new SimpleDateFormat("HH:mm");

    public static final SimpleDateFormat monthDayFormat =
        new SimpleDateFormat("MM-dd");
}
