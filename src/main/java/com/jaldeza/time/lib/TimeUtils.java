/*
 * Static helpers that convert between epoch milliseconds, the local calendar and minute-of-day
 * counts for the timing features. The field getters format a timestamp as "yyyy-MM-dd HH:mm:ss"
 * and cut fixed character positions out of it, so they depend on that exact pattern. The time
 * helpers express times as minutes since midnight, so clock times can be compared as plain
 * integers.
 */
package com.jaldeza.time.lib;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    public static String timeStampToDate(long timeStamp) {
        Date d = new Date(timeStamp);
        // Uses the device's default time zone and locale, so the text and the extracted fields
        // follow local time.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(d);
    }

    public static int getCurrentWeekByTime() {
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday-first numbering (1 to 7) to a Monday-first index from 0 to 6:
        // Monday (2) becomes 0, Saturday (7) becomes 5, and Sunday (1) becomes 6.
        if (week == 1) {
            week = 6;
        } else {
            week -= 2;
        }
        return week;
    }

    public static boolean throttleTime(long time) {
        long curentTime = System.currentTimeMillis();
        long result = curentTime - time;
        Log.e("----", "throttleTime: " + result);
        // True only when more than 40000 ms (40 seconds) have passed since time; a time in the
        // future gives a negative difference and so returns false.
        return result > 40000;
    }

    public static int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Minutes since local midnight; 13:05 gives 13 * 60 + 5 = 785.
        return hour * 60 + minute;
    }

    public static int getYearByTimeStamp(long timeStamp) {
        String strDate = timeStampToDate(timeStamp);
        // Characters 0 to 3 of the formatted text are the four-digit year; month, day, hour and
        // minute follow at offsets 5, 8, 11 and 14.
        return Integer.parseInt(strDate.substring(0, 4));
    }


    public static int getMonthByTimeStamp(long timeStamp) {
        String strDate = timeStampToDate(timeStamp);
        return Integer.parseInt(strDate.substring(5, 7));
    }

    public static int getDayByTimeStamp(long timeStamp) {
        String strDate = timeStampToDate(timeStamp);
        return Integer.parseInt(strDate.substring(8, 10));
    }

    public static int getHourByTimeStamp(long timeStamp) {
        String strDate = timeStampToDate(timeStamp);
        return Integer.parseInt(strDate.substring(11, 13));
    }

    public static int getMinuteByTimeStamp(long timeStamp) {
        String strDate = timeStampToDate(timeStamp);
        return Integer.parseInt(strDate.substring(14, 16));
    }

    public static int calcMinuteFromTimeStr(String timeStr) {
        int hour = 0;
        int minute = 0;
        // Expects "HH:mm"; "08:30" gives 8 * 60 + 30 = 510. If a part is not numeric, parsing
        // stops there and the fields not yet parsed stay 0, so "08:xx" gives 480.
        String[] split = timeStr.split(":");
        try {
            hour = Integer.parseInt(split[0]);
            minute = Integer.parseInt(split[1]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return hour * 60 + minute;
    }
}
