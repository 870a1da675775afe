package com.obrenex.common.utils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {
    /** Shared, so use it from one thread at a time. */
    public static final DateFormat DATE_TIME_SHORT_FORMAT_3 = new SimpleDateFormat("dd/MM/yy HH:mm");

    public static Date addDays(Date date, int days) {
        return add(date, Calendar.DATE, days);
    }

    public static Date addHours(Date date, int hours) {
        return add(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addMinutes(Date date, int minutes) {
        return add(date, Calendar.MINUTE, minutes);
    }

    public static Date addMilliseconds(Date date, long millis) {
        return new Date(date.getTime() + millis);
    }

    private static Date add(Date date, int field, int amount) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        return c.getTime();
    }

    /** Clears minutes, seconds and milliseconds: the start of the hour. */
    public static Date clearMS(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Clears hours as well: the start of the day. */
    public static Date clearHMS(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(clearMS(date));
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c.getTime();
    }

    public static boolean isExactlyAtDayStart(Date date) {
        return clearHMS(date).equals(date);
    }

    /** The decimal is milliseconds since 1970, as reading times are stored. */
    public static Date decimalToDate(BigDecimal millis) {
        return new Date(millis.longValue());
    }

    /** No date, as the NULL value at time has, gives null. */
    public static String formatShortAndSweet(Date date) {
        return date == null ? null : new SimpleDateFormat("dd/MM HH:mm:ss").format(date);
    }
}
