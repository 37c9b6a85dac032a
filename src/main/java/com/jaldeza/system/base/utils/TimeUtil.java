/*
 * Formats the current time and extracts calendar fields as strings or ints, using the default time
 * zone and locale picked up by Calendar.getInstance and SimpleDateFormat. getCurrentTime()
 * combines the year, month and day getters into a yyyyMMdd integer; the other methods work
 * independently.
 */
package com.jaldeza.system.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {
    public static String getCurrentTime(String format) {
        Date date = new Date();
        // A new formatter is built on each call; an invalid pattern throws
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * 根据当前的周几返回字符串，默认返回1-7教数据库中的时间转换为1-7，默认从周一到周日
     */
    public static String getWeekIndexFoSettingsDatabases(Date date) {
        String[] weekDayIndexs = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so the index runs 0 to 6 and the table
        // moves Sunday to "7", e.g. Wednesday is 4, index 3, giving "3".
        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (index < 0) index = 0;
        return weekDayIndexs[index];
    }

    public static String getCurYear(Calendar calendar) {
        int curYear = calendar.get(Calendar.YEAR);
        return String.valueOf(curYear);
    }

    public static String getCurMonth(Calendar calendar) {
        // Calendar.MONTH is zero-based, so January comes back as 0 and is shifted to 1.
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        return String.valueOf(curMonth);
    }

    public static String getCurDay(Calendar calendar) {
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(curDay);
    }

    public static  String getWeekEN( Calendar calendar){
        String day_of_week =String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
        if("1".equals(day_of_week)){
            day_of_week = "Sunday";
        }else if("2".equals(day_of_week)){
            day_of_week = "Monday";
        }else if("3".equals(day_of_week)){
            day_of_week = "Tuesday";
        }else if("4".equals(day_of_week)){
            day_of_week = "Wednesday";
        }else if("5".equals(day_of_week)){
            day_of_week = "Thursday";
        }else if("6".equals(day_of_week)){
            day_of_week = "Friday";
        }else if("7".equals(day_of_week)){
            day_of_week = "Saturday";
        }
        return day_of_week;
    }
    /**
     * 获取当前日期.
     *
     * @return 格式为yyyyMMdd的整数
     */
    public static int getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        String month = getCurMonth(calendar);
        String day = getCurDay(calendar);
        // Month and day are zero-padded to two digits, e.g. month 3 and day 7 append "03" and "07"
        // after the year digits. All three come from one Calendar, so they always describe the
        // same instant.
        String currentTime = getCurYear(calendar) + (Integer.parseInt(month) < 10 ? "0" + month : month) +
                (Integer.parseInt(day) < 10 ? "0" + day : day);
        return Integer.parseInt(currentTime);
    }

    public static int getCurSecond() {
        // Each of these getters takes its own Calendar, so separate calls for the hour, minute and
        // second can straddle a boundary.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.SECOND);
    }

    public static int getCurMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    public static int getCurHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }
}
