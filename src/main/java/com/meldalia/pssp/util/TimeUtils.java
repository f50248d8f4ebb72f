/*
 * Reads today's year, month and day from a fresh Calendar in the device's default zone and locale.
 * It also names weekdays and parses a timestamp string into epoch milliseconds.
 */
package com.meldalia.pssp.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 当天日期与时间字符串换算。
 */
public class TimeUtils {
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 1-12。 */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** dayOfWeek 取 Calendar.DAY_OF_WEEK 的值（1 为星期日）。 */
    public static String getWeekDayStr(int dayOfWeek) {
        // 1 gives 星期日 and 7 gives 星期六; 8 wraps to 星期日, while 0 or less gives a negative index and
        // throws.
        return WEEK_DAYS[(dayOfWeek - 1) % 7];
    }

    /** "yyyy-MM-dd HH:mm:ss" 转毫秒，解析不了时为 0。 */
    public static long getTime(String dateTime) {
        try {
            // A new formatter is made on each call, so no parser state is shared. Parsing uses the
            // default time zone, and DateFormat.parse(String) ignores any text after a valid
            // prefix.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
