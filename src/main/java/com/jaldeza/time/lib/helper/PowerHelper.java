/*
 * Decides when the device powers off and how far away the next timed power-on is. Every public
 * check first rebuilds mDayPowerEntityList from tb_power: one entry for the daily marker -1 in
 * setting mode 0, otherwise seven entries for markers 0 to 6. getSoFarPowerOnTime scans today's
 * remaining start times and, failing that, later days through getNextSoFarPowerOnTime; a positive
 * result goes to setTimingPowerOn. Power-off is requested by broadcasting an intent. Both public
 * methods are synchronized, so one caller's refresh cannot clear the list while another caller is
 * reading it.
 */
package com.jaldeza.time.lib.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaldeza.SystemApplication;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.utils.FlavorUtils;
import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.entity.DayPowerEntity;
import com.jaldeza.time.lib.db.entity.PowerEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Describe: 关于电源定时的业务逻辑类
 */

public class PowerHelper {

    private static final String TAG = "PowerHelper";
    /**
     * Captured once at construction, so SystemApplication.app must already be set when a
     * PowerHelper is created.
     */
    private final Context mContext = SystemApplication.app;

    //示例：
    //List[0] 用来存放week = 0的数据
    //List[3] 用来存放week = 3的数据
    private final List<DayPowerEntity> mDayPowerEntityList = new ArrayList<>();

    /**
     * Refreshes the data, arms the next power-on if one exists, and sends the power-off broadcast
     * at once when today's control mode is 2. The mode is read for week -1 in any setting mode
     * other than 1, and for today's weekday in mode 1.
     */
    public synchronized void immediateCheck() {
        refreshMemoryData();
        int tPowerOnTime = getSoFarPowerOnTime();
        // -1 means no power-on was found in a full cycle; a positive value is the number of
        // minutes until the next one.
        if (tPowerOnTime > 0) {
            PlatformInterfaceManager.getInstance().setTimingPowerOn(tPowerOnTime);
        }
        int currDayCtrlMode = SettingModeManager.getInstance().getSettingControlMode(0, getSaveWeek());
        if (currDayCtrlMode == 2) {
            sendPowerOffBroadCast();
        }
    }

    /**
     * 检查当前分钟是否到达开机或关机时间，到达时设置下一次开机时间，关机时发送关机广播
     */
    public synchronized void checkIfEnd() {
        refreshMemoryData();
        // In daily mode getSaveWeek returns -1, which maps to 0, the list's only entry; in weekly
        // mode the weekday doubles as the list position.
        int week = switchWeekToIndex();
        DayPowerEntity dayPowerEntity = mDayPowerEntityList.get(week);
        if (dayPowerEntity == null) {
            return;
        }
        int currDayCtrlMode = dayPowerEntity.getControlMode();
        // Only control mode 0, which follows the timed segments, is checked here; any other mode
        // leaves without acting.
        if (currDayCtrlMode != 0) {
            return;
        }
        List<Integer> powerOnTimeList = getDayPowerOnTimeList(dayPowerEntity);
        int currentMinute = getCurrentMinute();
        //当前分钟为某一开机时间时，重新设置下一次开机时间
        for (int powerOnTime : powerOnTimeList) {
            Log.d(TAG, "currentMinute is " + currentMinute + " ,DB powerOnTime is " + powerOnTimeList);
            // At a segment's start minute the next power-on is re-armed, and because the search
            // wants starts strictly later, this start is skipped. With starts 08:00 and 14:00 at
            // 08:00 (480), it yields 840 - 480 = 360.
            if (currentMinute == powerOnTime) {
                int tPowerOnTime = getSoFarPowerOnTime();
                if (tPowerOnTime > 0) {
                    PlatformInterfaceManager.getInstance().setTimingPowerOn(tPowerOnTime);
                }
                break;
            }
        }
        // These two flavours power off whenever the current minute lies outside every enabled
        // segment; the others power off only one minute before a segment's end.
        if (FlavorUtils.isShiwei() || FlavorUtils.isZhongYin()) {
            // 当前时间不在任何定时时间段内时关机
            boolean isEnd = checkIfSWEnd(dayPowerEntity);
            // 设置下一个开机时间，发关机广播
            if (isEnd) {
                int tPowerOnTime = getSoFarPowerOnTime();
                if (tPowerOnTime > 0) {
                    PlatformInterfaceManager.getInstance().setTimingPowerOn(tPowerOnTime);
                }
                sendPowerOffBroadCast();
            }
        } else {
            //距离最近的关机时间不超过1分钟时，设置下一个开机时间并发关机广播
            int powerOffTime = getDaySoFarPowerOffTime(dayPowerEntity);
            // The nearest end is strictly later, so the difference is never 0 and the test fires
            // only at 1: with an end of 18:00 (1080), it fires at 17:59 (1079).
            if (powerOffTime >= 0 && powerOffTime <= 1) {
                int tPowerOnTime = getSoFarPowerOnTime();
                if (tPowerOnTime > 0) {
                    PlatformInterfaceManager.getInstance().setTimingPowerOn(tPowerOnTime);
                }
                sendPowerOffBroadCast();
            }
        }

    }

    /**
     * A day with no enabled segments returns false, so these flavours never power off on such a
     * day.
     */
    private boolean checkIfSWEnd(DayPowerEntity dayPowerEntity) {
        if (dayPowerEntity == null) {
            return false;
        }
        List<PowerEntity> entityList = dayPowerEntity.getPowerEntityList();
        if (entityList == null || entityList.isEmpty()) {
            return false;
        }
        ArrayList<Integer> startList = new ArrayList<>();
        ArrayList<Integer> endList = new ArrayList<>();
        for (PowerEntity entity : entityList) {
            // End is added before start, but both lists gain one item per row, so index i in each
            // list belongs to the same segment.
            endList.add(calcMinuteFromDay(entity.end));
            startList.add(calcMinuteFromDay(entity.start));
        }
        return checkIfInSWEndRange(getCurrentMinute(), startList, endList);
    }

    private boolean checkIfInSWEndRange(int current, ArrayList<Integer> startList, ArrayList<Integer> endList) {
        // Starts as true, and any single segment that contains the current minute clears it. A
        // segment counts only until one minute before its end: 08:00-18:00 covers 480 to 1078, so
        // at 1079 the result is true.
        boolean result = true;
        for (int i = 0; i < endList.size(); i++) {
            // 当前时间处于某一时间段内（结束时间的前一分钟之前）则不关机
            if (current >= startList.get(i) && current < endList.get(i) - 1) {
                result = false;
            }
        }
        return result;
    }

    private void sendPowerOffBroadCast() {
        Intent intent = new Intent("com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE");
        // Intent.FLAG_RECEIVER_INCLUDE_BACKGROUND
        intent.addFlags(16777216);
        mContext.sendBroadcast(intent);
    }

    //从数据库刷新每天的电源定时数据
    private void refreshMemoryData() {
        // Cleared first so that each refresh replaces the entries instead of appending to them. In
        // weekly mode the list position then equals the week marker; in mode 0 the daily entry
        // sits at position 0.
        mDayPowerEntityList.clear();
        int powerMode = SettingModeManager.getInstance().getSettingMode(0);
        Log.d(TAG, "powerMode is " + powerMode);
        if (powerMode == 0) {
            //db的week字段做标记，-1表示永久生效
            mDayPowerEntityList.add(getDayPowerEntity(-1));
        } else {
            //db的week字段做标记，0~6对应一周的每一天
            for (int index = 0; index < 7; index++) {
                mDayPowerEntityList.add(getDayPowerEntity(index));
            }
        }
    }

    /**
     * Queries the rows for the given week marker and keeps only those whose switch is "1". The
     * control mode for the same marker comes from SettingModeManager, so a day can carry a mode
     * even with no enabled rows.
     */
    private DayPowerEntity getDayPowerEntity(int targetWeek) {
        PowerDao powerDao = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class);
        PowerEntity powerEntity = new PowerEntity();
        powerEntity.week = String.valueOf(targetWeek);
        List<PowerEntity> entityList = powerDao.query(powerEntity);
        List<PowerEntity> dayPowerList = new ArrayList<>();
        for (PowerEntity entity : entityList) {
            if ("1".equals(entity.pSwitch)) {
                dayPowerList.add(entity);
            }
        }
        DayPowerEntity dayPowerEntity = new DayPowerEntity();
        dayPowerEntity.setPowerEntityList(dayPowerList);
        dayPowerEntity.setControlMode(SettingModeManager.getInstance().getSettingControlMode(0, targetWeek));
        return dayPowerEntity;
    }


    //把“时：分”的字符串，转化为int，并换算为分钟数，并全部存入list里面
    private List<Integer> getDayPowerOnTimeList(DayPowerEntity dayPowerEntity) {

        List<Integer> powerOnTimeList = new ArrayList<>();

        if (dayPowerEntity == null) {
            return powerOnTimeList;
        }

        List<PowerEntity> powerEntityList = dayPowerEntity.getPowerEntityList();
        if (powerEntityList == null || powerEntityList.isEmpty()) {
            Log.d(TAG, "getDayPowerOnTimeList but powerEntityList == null || powerEntityList.isEmpty()");
            return powerOnTimeList;
        }

        for (PowerEntity entity : powerEntityList) {
            powerOnTimeList.add(calcMinuteFromDay(entity.start));
        }
        return powerOnTimeList;
    }

    //找到当前离关机时间最近的时间段，然后返回并计算当前时间与该关机时间的时间差m（单位：分钟）
    private int getDaySoFarPowerOffTime(DayPowerEntity dayPowerEntity) {

        if (dayPowerEntity == null) {
            return -1;
        }

        List<PowerEntity> powerEntityList = dayPowerEntity.getPowerEntityList();
        if (powerEntityList == null || powerEntityList.isEmpty()) {
            Log.d(TAG, "getDaySoFarPowerOffTime but powerEntityList == null || powerEntityList.isEmpty()");
            return -1;
        }

        // Sorted ascending, the first end strictly after now is the nearest; if all have passed,
        // the result stays -1. Ends of 12:00 and 18:00 at 13:30 (810) give 1080 - 810 = 270.
        ArrayList<Integer> powerOffTimeList = new ArrayList<>();
        for (PowerEntity entity : powerEntityList) {
            powerOffTimeList.add(calcMinuteFromDay(entity.end));
        }

        //按升序排列
        sort(powerOffTimeList);

        //从小到大
        int powerOffTime = -1;
        int currentMinute = getCurrentMinute();
        for (Integer integer : powerOffTimeList) {
            Log.d(TAG, "currentMinute is " + currentMinute + " ,DB powerOffTime is " + powerOffTimeList);
            if (integer > currentMinute) {
                powerOffTime = integer - currentMinute;
                break;
            }
        }
        Log.d(TAG, "getDaySoFarPowerOffTime is " + powerOffTime);
        return powerOffTime;
    }

    /**
     * 核心处理逻辑
     * 比对数据库，计算当前系统时间与最近开机时间的时间差
     * <p>
     * 返回值单位为“分钟”
     */
    private int getSoFarPowerOnTime() {

        // Empty only if refreshMemoryData has not filled the list yet, which yields -1.
        if (mDayPowerEntityList.isEmpty()) {
            return -1;
        }

        int week = getSaveWeek();
        int currDayCtrlMode = SettingModeManager.getInstance().getSettingControlMode(0, week);
        Log.d(TAG, "getPowerOnTime week is " + week + " ,currDayCtrlMode is " + currDayCtrlMode);

        int powerOnTime = -1;
        int target = switchWeekToIndex();
        // Only mode 0 looks at today's remaining starts; in any other mode the search moves
        // straight to the following days.
        if (currDayCtrlMode == 0) {
            List<PowerEntity> powerEntityList = mDayPowerEntityList.get(target).getPowerEntityList();
            if (powerEntityList != null) {
                ArrayList<Integer> sortPowerList = new ArrayList<>();
                for (PowerEntity entity : powerEntityList) {
                    sortPowerList.add(calcMinuteFromDay(entity.start));
                }
                //小的在前面
                sort(sortPowerList);
                int currentMinute = getCurrentMinute();
                for (Integer integer : sortPowerList) {
                    if (integer > currentMinute) {
                        powerOnTime = integer - currentMinute;
                        break;
                    }
                }
            }
        }
        // Nothing is left later today, so the search starts with the next day, target + 1.
        if (powerOnTime < 0) {
            powerOnTime = getNextSoFarPowerOnTime(target, target + 1);
        }
        Log.d(TAG, "getSoFarPowerOnTime is " + powerOnTime);
        return powerOnTime;
    }

    /**
     * start为当天的下标，next为正在查找的后续某天的（未取模）下标
     * 该天没有合适的开机时间时，递归查找再下一天，超过一轮仍未找到则返回-1
     */
    private int getNextSoFarPowerOnTime(int start, int next) {
        // subDay counts days ahead of today, with 1 meaning tomorrow.
        int subDay = next - start;
        // The search still runs when subDay equals the list size, so in weekly mode it ends on the
        // same weekday one week later; in daily mode it checks only the next day and then gives
        // -1.
        if (subDay > mDayPowerEntityList.size()) {
            // 已查找完一整轮，返回-1以避免无限递归
            return -1;
        }
        // Wraps past the end of the week: target 5 and next 8 give index 1.
        int index = next % mDayPowerEntityList.size();
        int nextDayCtrlMode = mDayPowerEntityList.get(index).getControlMode();
        List<PowerEntity> powerEntityList = mDayPowerEntityList.get(index).getPowerEntityList();
        int powerOnTime = -1;
        if (nextDayCtrlMode == 0) {
            if (powerEntityList == null || powerEntityList.isEmpty()) {
                // 该天没有开机时间，继续查找下一天
            } else {
                // Whole skipped days, the rest of today and the day's earliest start add up: at
                // 22:00 (1320), with tomorrow's first start at 07:30 (450), the result is 0 + 120
                // + 450 = 570 minutes.
                int subDayMinute = (subDay - 1) * 24 * 60;
                int endDayMinute = 24 * 60 - getCurrentMinute();
                ArrayList<Integer> sortPowerList = new ArrayList<>();
                for (PowerEntity entity : powerEntityList) {
                    sortPowerList.add(calcMinuteFromDay(entity.start));
                }
                //小的在前面
                sort(sortPowerList);
                int nextDayMinute = sortPowerList.get(0);
                Log.d(TAG, "subDay is " + subDay + " ,subDayMinute is " + subDayMinute
                        + " ,endDayMinute is " + endDayMinute + " ,nextDayMinute is " + nextDayMinute);
                powerOnTime = subDayMinute + endDayMinute + nextDayMinute;
            }
        } else if (nextDayCtrlMode == 1) {
            // A mode 1 day counts as powering on at its 00:00: two days ahead at 22:00 gives 1440
            // + 120 = 1560 minutes.
            int subDayMinute = (subDay - 1) * 24 * 60;
            int endDayMinute = 24 * 60 - getCurrentMinute();

            Log.d(TAG, "subDay is " + subDay + " ,subDayMinute is " + subDayMinute + " ,endDayMinute is " + endDayMinute);
            powerOnTime = subDayMinute + endDayMinute;
        }
        // 如果没找到，那么就递归寻找下一个
        return powerOnTime < 0 ? getNextSoFarPowerOnTime(start, next + 1) : powerOnTime;
    }

    private void sort(ArrayList<Integer> powerOnTimeList) {
        Collections.sort(powerOnTimeList, new Comparator<Integer>() {
            @Override
            public int compare(Integer o1, Integer o2) {
                return o1 - o2;
            }
        });
    }

    private int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        // Minutes since local midnight, from 0 to 1439; 13:45 gives 825.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
    }

    private int getSaveWeek() {
        int mode = SettingModeManager.getInstance().getSettingMode(0);
        // Only setting mode 1 uses the real weekday; every other mode maps to the daily marker -1.
        return mode == 1 ? TimeUtils.getCurrentWeekByTime() : -1;
    }

    //强制把week的数据范围不越界
    private int switchWeekToIndex() {
        return getSaveWeek() == -1 ? 0 : getSaveWeek();
    }

    private int calcMinuteFromDay(String date) {
        // Parses "hour:minute", for example "07:30" to 450. Unlike PortHelper's version, a
        // non-numeric part throws NumberFormatException, and a string without a colon throws
        // ArrayIndexOutOfBoundsException.
        String[] dateList = date.split(":");
        int hour = Integer.parseInt(dateList[0]);
        int minute = Integer.parseInt(dateList[1]);
        return 60 * hour + minute;
    }
}
