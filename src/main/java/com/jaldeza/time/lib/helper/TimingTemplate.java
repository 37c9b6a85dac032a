package com.jaldeza.time.lib.helper;

import android.util.Log;

import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingModeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 抽象处理工具.比如音量、端口、定时开关机等 <br>
 */
public abstract class TimingTemplate implements ISettingHelper {
    protected static final String TAG = "TimingTemplate";

    /**
     * 开始时间处理位掩码 0000 0001
     */
    private final byte START_MASK = 0x1;
    /**
     * 结束时间处理位掩码 0000 0010
     */
    private final byte END_MASK = 0x2;

    /**
     * 开始时间的时间集合
     */
    protected ArrayList<Integer> mStartTimeList = new ArrayList<>();
    /**
     * 结束时间的时间集合
     */
    protected ArrayList<Integer> mEndTimeList = new ArrayList<>();
    /**
     * 时间段数值集合
     */
    protected ArrayList<Integer> mValueList = new ArrayList<>();
    /**
     * 对不同的时间段按照位掩码标记。
     */
    private Map<String, Byte> mTimingMap = new HashMap<>();
    /**
     * 表明当前的天的信息
     */
    private int mDay = -2;

    /**
     * 开始检测的时间点
     *
     * @param start 开始时间点
     * @param end   结束时间点
     * @return true 在时间范围 false 范围之外
     */
    @Override
    public boolean checkStart(int start, int end) {
        // 当前时间
        int currentMinute = TimeUtils.getCurrentMinute();
        Log.d(TAG, "checkStart startTime: " + start + " endTime: " + end + ",CurrentMinute:" + currentMinute);
        // Half-open minute range: start 480, end 600 matches minutes 480 to 599. A range with
        // start after end, such as one crossing midnight, never matches.
        return currentMinute >= start && currentMinute < end ? true : false;
    }

    /**
     * 结束检测的时间点
     *
     * @param end 结束时间点
     * @return true 当前正好是结束时间点 false 其他
     */
    @Override
    public boolean checkEnd(int end) {
        // 当前时间
        int currentMinute = TimeUtils.getCurrentMinute();
        Log.d(TAG, "checkStart endTime: " + end + ",CurrentMinute:" + currentMinute);
        // Exact minute only, so the end action fires only if a check runs during that minute.
        return currentMinute == end ? true : false;
    }

    /**
     * 在指定范围区间之内
     *
     * @param start 开始时间点
     * @param end   结束时间点
     * @return true 在时间范围 false 范围之外
     */
    @Override
    public boolean checkInRange(int start, int end) {
        // 当前时间
        int currentMinute = TimeUtils.getCurrentMinute();
        Log.d(TAG, "checkStart startTime: " + start + " .endTime: " + end + ",CurrentMinute:" + currentMinute);
        // Same test as checkStart.
        return currentMinute < end && currentMinute >= start ? true : false;
    }

    /**
     * 立即操作，针对点击确定设置时的操作。<br>
     * 每处理完成一个时间段就跳出.<br>
     * 不能对map中的所有时间段都进行处理。
     */
    public synchronized void immediateDoIfInRange() {
        // Reloads the slots for the current day key on every call, so saved changes take effect on
        // the next pass.
        resetData();
        // 数据集合大小保持一致
        int size = mValueList.size();
        // The three lists are read by the same index and must have the same length.
        for (int i = 0; i < size; i++) {
            // 生成对应的map的key
            String key = generateKey(mStartTimeList.get(i), mEndTimeList.get(i), mValueList.get(i));
            /*
             * 与START_MASK的掩码相与，
             * 可以取出当前是否处理过的标志,
             * 这里只需要关注开始时间
             */
            Boolean startHasDone = (mTimingMap.get(key) & START_MASK) > 0;
            Log.d(TAG, "immediateDoIfInRange map key is: " + key + " the value startHasDone is: " + startHasDone);
            // ifRefreshMap has just put every key built from these lists into the map. Only the
            // first in-range slot not yet started is applied, and later overlapping slots wait.
            if (checkInRange(mStartTimeList.get(i), mEndTimeList.get(i)) && (null == startHasDone || !startHasDone)) {
                doAction(mStartTimeList.get(i), mEndTimeList.get(i), mValueList.get(i));
                // Sets only the start flag, which clears any end flag, so the slot's end can still
                // fire in checkTimeIsOnRange.
                mTimingMap.put(key, START_MASK);
                // 满足条件的一次有效
                break;
            }
        }
    }

    /**
     * 在时间范围内
     */
    public synchronized void checkTimeIsOnRange() {
        resetData();
        // 数据集合大小保持一致
        int size = mValueList.size();
        for (int i = 0; i < size; i++) {
            // 生成对应的map的key
            String key = generateKey(mStartTimeList.get(i), mEndTimeList.get(i), mValueList.get(i));
            /*
             * 与START_MASK , END_MASK的掩码相与，
             * 可以取出当前 开始 和结束 标志是否处理过
             */
            Boolean startHasDone = (mTimingMap.get(key) & START_MASK) > 0;
            Boolean endHasDone = (mTimingMap.get(key) & END_MASK) > 0;
            Log.d(TAG, "checkTimeIsOnRange map key is: " + key + " the value startHasDone is: " + startHasDone);
            Log.d(TAG, "checkTimeIsOnRange map key is: " + key + " the value endHasDone is: " + endHasDone);
            // Start is tested before end. At the end minute checkStart is already false, so the
            // else branch can run. A start missed at its first minute still fires later within the
            // range.
            if (checkStart(mStartTimeList.get(i), mEndTimeList.get(i)) && (null == startHasDone || !startHasDone)) {
                doAction(mStartTimeList.get(i), mEndTimeList.get(i), mValueList.get(i));
                mTimingMap.put(key, START_MASK);
                // 满足条件的一次有效
                break;
            } else if (checkEnd(mEndTimeList.get(i)) && (null == endHasDone || !endHasDone)) {
                resumeAction(mStartTimeList.get(i), mEndTimeList.get(i));
                // Only the end flag stays set, so the end action does not repeat in this minute
                // and the start action can fire again when the range next begins.
                mTimingMap.put(key, END_MASK);
                // 满足条件的一次有效
                break;
            }
        }
    }

    /**
     * 重置数据
     */
    private void resetData() {
        // 清除之前的数据
        mStartTimeList.clear();
        mEndTimeList.clear();
        mValueList.clear();
        mDay = getSaveWeek();
        // mDay must be set before ifRefreshMap because generateKey includes it.
        getDBDataByWeek(mDay);
        // 判断更新map对象映射
        ifRefreshMap();
    }

    /**
     * 判断每个时间段的关键字是否存在map中， 如果其中之一不存在，重新构建一个Map
     */
    private void ifRefreshMap() {
        Map<String, Byte> tempMap = new HashMap<>();
        if (mValueList.size() > 0) {
            boolean needRefreshMap = false;

            for (int i = 0; i < mValueList.size(); i++) {
                // 生成map关键字
                String key = generateKey(mStartTimeList.get(i), mEndTimeList.get(i), mValueList.get(i));
                tempMap.put(key, (byte) 0);
                // key是否存在map中
                if (null == mTimingMap.get(key)) {
                    needRefreshMap = true;
                }
            }

            // If every current key is already known, the old map and its flags are kept. If any
            // key is new, all flags restart at 0, so an unchanged slot still in range gets its
            // start action again.
            if (needRefreshMap) {
                mTimingMap = tempMap;
            }
        } else {
            // 清除mMap，没有满足条件的数据
            mTimingMap.clear();
        }

    }

    /**
     * 生成map的key值
     *
     * @param start 开始时间
     * @param end   结束时间
     * @param value 音量值
     * @return key
     */
    protected String generateKey(int start, int end, int value) {
        // There are no separators: mDay 1, start 60, end 120, value 5 give "1601205". In per-day
        // mode a new weekday yields new keys and fresh flags.
        return String.valueOf(mDay) + start + end + value;
    }

    /**
     * 获取最新存储的日期，模式为 1 时取当前星期，否则为 -1
     */
    protected int getSaveWeek() {
        // Mode 1 means per-weekday data. Any other mode uses the shared key -1.
        int type = getMMKVSaveType();
        return SettingModeManager.getInstance().getSettingMode(type) == 1
                ? TimeUtils.getCurrentWeekByTime()
                : -1;
    }

    /**
     * 满足时间条件相对应的操作
     *
     * @param start 对应时间段 的开始时间
     * @param end   对应时间段 的结束时间
     * @param value 对应时间段 的音量值
     */
    protected abstract void doAction(int start, int end, int value);

    /**
     * 当离开时间段相关的操作
     *
     * @param start 对应时间段 的开始时间
     * @param end   对应时间段 的结束时间
     */
    protected abstract void resumeAction(int start, int end);

    /**
     * 根据不同的天获取对应的数据
     *
     * @param week 对应的星期，-1 表示每天通用
     */
    protected abstract void getDBDataByWeek(int week);

    /**
     * Selects which SettingModeManager mode getSaveWeek reads.
     */
    protected abstract int getMMKVSaveType();
}
