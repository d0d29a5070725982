package com.vellaria.speed.booster.util;

import java.util.Calendar;

public class CalendarUtils {

    private CalendarUtils() {
    }

    /**
     * Today's moment at the given hour (0-23) sharp, local time, in milliseconds.
     */
    public static long getMillisAtHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
