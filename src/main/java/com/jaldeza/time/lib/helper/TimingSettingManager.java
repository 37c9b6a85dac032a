/*
 * Takes timed volume, port and power on/off settings from string commands (JSON for volume,
 * '*'-separated text for port and power), writes them through TimingDBOPHelper and sets mode flags
 * in SettingModeManager. Each save method then turns off the rows of the other storage mode and
 * asks the matching helper to act at once if the current minute falls in a slot. The getters read
 * the enabled rows back and build one JSON entry per weekday that has any. A single lazily built
 * instance owns the helpers, so their per-slot done flags carry over from one call to the next.
 */
package com.jaldeza.time.lib.helper;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jaldeza.SystemApplication;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.base.service.CountDownService;
import com.jaldeza.system.base.utils.AudioUtils;
import com.jaldeza.time.db.DataUtil;
import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.TimingDBOPHelper;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.db.entity.VolumeEntity;
import com.jaldeza.time.setting.OpenAndCloseTimeBean;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 闹钟模块管理类.内部通过策略模型，分别维护不同功能类型的功能策略。 <br>
 * Description: 定时模块管理类
 */
public class TimingSettingManager {
    private static final String TAG = "TimingSettingManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a reference to a partly constructed object.
     */
    private static volatile TimingSettingManager mInstance;

    /**
     * The helpers keep state between calls (the TimingTemplate done-flag map), so every caller
     * must use this one instance's helpers; a new helper would start with no slot marked as done.
     */
    private final TimingDBOPHelper mTimingDBOPHelper = new TimingDBOPHelper();
    // 音量逻辑处理类
    private final VolumeHelper mVolumeHelper = new VolumeHelper();
    // 端口逻辑处理类
    private final PortHelper mPortHelper = new PortHelper();
    // 开关机逻辑处理类
    private final PowerHelper mPowerHelper = new PowerHelper();

    private TimingSettingManager() {
    }

    public static TimingSettingManager getInstance() {
        if (mInstance == null) {
            synchronized (TimingSettingManager.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from building two instances.
                if (mInstance == null) {
                    mInstance = new TimingSettingManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * 音量效果检测
     */
    public void checkVolumeTimeIsOnRange() {
        // Runs at most one slot per call: the start action when the minute is in [start, end) and
        // not yet done, or the restore action exactly at the end minute.
        mVolumeHelper.checkTimeIsOnRange();
    }

    /**
     * 获取默认音量值
     */
    public int getDefaultVolume() {
        return SettingModeManager.getInstance().getDefaultVolume();
    }

    /**
     * 保存音量数据
     *
     * @param data demo: {"type":"3","week":[{"weekday":"0"},{"weekday":"1"},{"weekday":"5"},{"weekday":"6"}],"volumn":"50"}
     */
    public void saveVolumeTimingFromAPM(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // "3" carries one volume string for the chosen weekdays, while "4" carries an array of
            // time and volume entries under the same "volumn" key.
            String type = jsonObject.getString("type");
            JSONArray weeks = jsonObject.getJSONArray("week");
            String[] weekArray = new String[weeks.length()];
            for (int i = 0; i < weeks.length(); i++) {
                JSONObject object = weeks.getJSONObject(i);
                weekArray[i] = object.getString("weekday");
            }
            if ("3".equals(type)) {
                // This counts entries, not distinct days: week [0..6] gives length 7 and is
                // handled as a cancel that clears every row and sets the given volume.
                if (weekArray.length == 7) {
                    doCancelLogic(jsonObject.getString("volumn"));
                } else {
                    // The first argument matches the type VolumeHelper passes to getSettingMode;
                    // when that mode reads 1, the helper loads rows for the current weekday
                    // instead of the "-1" every-day rows.
                    SettingModeManager.getInstance().setSettingMode(1, 1);
                    // 清空按天相关的音量数据
                    String[] weekString = {"0", "1", "2", "3", "4", "5", "6"};
                    // Only weekdays 0-6 are cleared here; the "-1" every-day rows stay stored and
                    // are switched off by cleaningVolumeDB(1) after the new rows are saved.
                    mTimingDBOPHelper.clearVolumeDBData(weekString);
                    // 保存音量数据
                    mTimingDBOPHelper.saveWeekVolumeDataForVirtual(weekArray, jsonObject.getString("volumn"));
                    // 清理相对应音量时间
                    cleaningVolumeDB(1);
                    // 设置生效
                    mVolumeHelper.immediateDoIfInRange();
                }
            } else if ("4".equals(type)) {
                // 选择了多个时间音量（时间，音量）
                SettingModeManager.getInstance().setSettingMode(1, 1);
                // getJSONArray throws JSONException if "volumn" is a plain string; the mode set on
                // the line before stays set, because the catch below does not undo it.
                JSONArray timesArr = jsonObject.getJSONArray("volumn");
                // 保存音量数据
                mTimingDBOPHelper.saveWeekVolumeData(weekArray, timesArr);
                // 清理相对应音量时间
                cleaningVolumeDB(1);
                // 设置生效
                mVolumeHelper.immediateDoIfInRange();
            }

        } catch (JSONException e) {
            // A missing key or wrong type lands here, and any step already run (mode change or day
            // clear) remains in effect.
            e.printStackTrace();
        }
    }

    /**
     * 取消操作逻辑
     *
     * @param volume 默认恢复到指定volume
     */
    private void doCancelLogic(String volume) {
        // Unlike the weekday clear in saveVolumeTimingFromAPM, this list also includes "-1", so
        // every-day rows are removed too.
        String[] weekString = {"-1", "0", "1", "2", "3", "4", "5", "6"};
        mTimingDBOPHelper.clearVolumeDBData(weekString);
        // 解析失败时使用默认值
        int mVolume = getDefaultVolume();
        try {
            // A non-numeric value such as "abc" throws and leaves mVolume at the default read just
            // above.
            mVolume = Integer.parseInt(volume);
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
        }
        AudioUtils.setCurrentVolume(mVolume, SystemApplication.app);
    }

    /**
     * 取消操作逻辑，不要求恢复到默认值
     */
    public void doCancelLogic() {
        String[] weekString = {"-1", "0", "1", "2", "3", "4", "5", "6"};
        mTimingDBOPHelper.clearVolumeDBData(weekString);
    }

    /**
     * 检查当前的音量时间，如果在范围之内进行对应的操作
     */
    public void checkImmediateForVolume() {
        mVolumeHelper.immediateDoIfInRange();
    }

    /**
     * 获取 音量定时数据，返回包含所有的天数的时间段信息。
     */
    public String getVolumeTimingSetting() {
        // 所有日期值
        JsonArray timeArrAll = new JsonArray();
        // Each of the seven passes queries the every-day list again and decides the mode again.
        for (int index = 0; index < 7; index++) {  // 0-6 every day
            // 判断音量设置是按照天通用还是按照时间通用的，true-按照时间，false-按天
            boolean isTimeMode = false;
            List<VolumeEntity> dataCh = mTimingDBOPHelper.getEveryDayVolumeSaveData();
            if (null != dataCh) {
                for (VolumeEntity dataEntity : dataCh) {
                    // The flag turns true at the first enabled every-day row and then stays true;
                    // rows with pSwitch "0", "1", "0" give true.
                    if (!isTimeMode && !"1".equals(dataEntity.pSwitch)) {
                        continue;
                    }
                    isTimeMode = true;
                }
            }
            // 默认按天模式的数据
            List<VolumeEntity> data = null;
            if (!isTimeMode) {
                data = mTimingDBOPHelper.getDayVolumeSaveData(String.valueOf(index));
            } else {
                // In time mode the same every-day list is used for all seven days, so the output
                // repeats identical times under weekdays "0" to "6".
                data = dataCh;
            }
            // 保存每天的时间数组
            JsonArray everyTimes = new JsonArray();
            if (null != data) {
                for (VolumeEntity entity : data) { // 一个循环对应action上面的一个时间节点按钮
                    // 只取开启状态的时间段
                    if (!"1".equals(entity.pSwitch)) {
                        continue;
                    }
                    // 保存每天对应多个时间节点的时间段和音量值
                    JsonObject times = new JsonObject();
                    // A slot with start "08:00" and end "12:00" becomes "08:00-12:00"; the strings
                    // are joined as stored.
                    times.addProperty("time", entity.start + "-" + entity.end);
                    times.addProperty("volume", entity.value);
                    everyTimes.add(times);
                }
            }

            // Days with no enabled slot are left out, so a device with nothing enabled returns
            // "[]".
            if (everyTimes.size() > 0) { // data 对应所有的 每天时间节点时间段
                JsonObject dataDay = new JsonObject();
                // 相同的工作模式 type = 4
                dataDay.addProperty("model", 4);
                dataDay.addProperty("weekday", String.valueOf(index));
                dataDay.add("times", everyTimes);
                timeArrAll.add(dataDay);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(timeArrAll);
    }

    /**
     * 清理 音量的 操作
     *
     * @param mode 0 清除按天的数据状态 其他值 清除每天通用的数据状态
     */
    public void cleaningVolumeDB(int mode) {
        // Mode 0 switches off the per-weekday rows 0-6; any other value switches off the "-1"
        // every-day rows.
        if (mode == 0) {
            for (int weekday = 0; weekday < 7; weekday++) {
                List<VolumeEntity> weekVolumes = mTimingDBOPHelper.getDayVolumeSaveData(String.valueOf(weekday));
                // The returned list is iterated with no null check.
                for (VolumeEntity volumeEntity : weekVolumes) {
                    VolumeEntity newVolumeBean = new VolumeEntity();
                    newVolumeBean.pSwitch = String.valueOf(0);
                    newVolumeBean.week = volumeEntity.week;
                    newVolumeBean.start = volumeEntity.start;
                    newVolumeBean.end = volumeEntity.end;
                    newVolumeBean.value = volumeEntity.value;
                    newVolumeBean.section = volumeEntity.section;
                    // Rows are kept but rewritten with pSwitch "0", so the helpers' loaders and
                    // the getters skip them while the times stay stored.
                    mTimingDBOPHelper.updateVolumeData(volumeEntity, newVolumeBean);
                }
            }
        } else {
            List<VolumeEntity> weekVolumes = mTimingDBOPHelper.getEveryDayVolumeSaveData();
            for (VolumeEntity volumeEntity : weekVolumes) {
                VolumeEntity newVolumeBean = new VolumeEntity();
                newVolumeBean.pSwitch = String.valueOf(0);
                newVolumeBean.week = volumeEntity.week;
                newVolumeBean.start = volumeEntity.start;
                newVolumeBean.end = volumeEntity.end;
                newVolumeBean.value = volumeEntity.value;
                newVolumeBean.section = volumeEntity.section;
                mTimingDBOPHelper.updateVolumeData(volumeEntity, newVolumeBean);
            }
        }
    }

    /**
     * 保存端口数据<br>
     *
     * @param data 以*分隔，首位 1 关闭端口定时 2 开启端口定时
     */
    public void savePortTimingFromAPM(String data) {
        // "2*..." splits into ["2", ...]; the leading element picks the action.
        String[] s = data.split("\\*");
        try {
            // Runs before the number is parsed, so this mode is written even when the command
            // turns out to be invalid.
            SettingModeManager.getInstance().setSettingMode(2, 0);
            if (Integer.parseInt(s[0]) == 1) { // 关闭端口定时
                mTimingDBOPHelper.clearPortDBData();
                // 删除数据的时候,判断是否是AOSP，非就回退状态
                if (!TextUtils.equals(PlatformInterfaceManager.getInstance().getCurSource(), "ANDROID")) {
                    mPortHelper.resumeWhenCancel();
                }
            } else if (Integer.parseInt(s[0]) == 2) { // 开启端口定时
                // The whole split array, including the leading "2", goes to savePortData.
                mTimingDBOPHelper.savePortData(s);
                // 立即执行操作
                mPortHelper.immediateDoIfInRange();
            }
        } catch (NumberFormatException e) {
            // An empty command splits to [""], parseInt("") throws, and nothing but the mode write
            // has happened.
            e.printStackTrace();
        }
    }

    public void checkPortTimeIsOnRange() {
        mPortHelper.checkTimeIsOnRange();
    }

    /**
     * 定时开关机数据保存
     *
     * @param data e.g: 3*2-3-5...开关机组合
     */
    public void savePowerTimingFromAPM(String data) {
        String[] aryData = data.split("\\*");
        try {
            // "3*2-3-5" is a cancel for the listed days: substring(2) drops the "3*" and gives
            // "2-3-5", so weeks is ["2", "3", "5"]; this assumes a one-digit prefix followed by
            // '*'.
            if (3 == Integer.parseInt(aryData[0])) { // 选择指定日期-3*2-3-4
                // 星期组成的字符串
                String subData = data.substring(2);
                // 所有选择的星期的值-
                String[] weeks = subData.split("-");
                // 保存当前的日期
                String currentWeek = String.valueOf(TimeUtils.getCurrentWeekByTime());
                for (String cWeek : weeks) {
                    // If one of the cancelled days is today, the running shutdown countdown is
                    // stopped as well.
                    if (TextUtils.equals(currentWeek, cWeek)) {
                        Log.i(TAG, "currentWeek is " + currentWeek + " strategy week is " + cWeek);
                        // 目标日期和当前日期值相同的情况下，停止倒计时服务
                        cancelPowerOffCountDown();
                    }
                    // Each listed day gets control mode 3 and loses its stored power rows; a
                    // non-numeric day throws here after earlier days are done, and the
                    // immediateCheck after the loop is then skipped.
                    SettingModeManager.getInstance().setSettingControlMode(0, Integer.parseInt(cWeek), 3);
                    mTimingDBOPHelper.clearPowerDBData(cWeek);
                }
                // 立即检查
                mPowerHelper.immediateCheck();
            } else if (4 == Integer.parseInt(aryData[0])) { // 按星期保存时间段
                // "4*1-2*A*B" saves slots A and B for weekdays 1 and 2: arr[1] gives the days and
                // arr[2..] the time entries.
                SettingModeManager.getInstance().setSettingMode(0, 1);
                String[] arr = data.split("\\*");
                String[] ztime = arr[1].split("-"); // 星期字符串拆分成数组
                for (String week : ztime) {
                    SettingModeManager.getInstance().setSettingControlMode(0, Integer.parseInt(week), 0);
                }
                // With no time entries ("4*1-2") the copy is empty; with no '*' at all ("4"),
                // arr[1] throws ArrayIndexOutOfBoundsException, which the catch below does not
                // cover.
                String[] ztime1 = new String[arr.length - 2]; // 定时开关机时间数据拆分
                System.arraycopy(arr, 2, ztime1, 0, arr.length - 2); //数据复制

                // 保存指定天的时间列表
                mTimingDBOPHelper.saveWeekPowerData(ztime, ztime1);
                // Switches off the every-day rows so only the per-weekday data just saved stays
                // enabled.
                cleaningPowerDB(1); // 清理定时开关机相对应时间
                // 立即检查
                mPowerHelper.immediateCheck();
            }
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理 定时开关机 的 操作
     *
     * @param mode 0 清除按天的数据状态 其他值 清除每天通用的数据状态
     */
    public void cleaningPowerDB(int mode) {
        // Works like cleaningVolumeDB, except that power rows carry no value field to copy.
        if (mode == 0) {
            for (int weekday = 0; weekday < 7; weekday++) {
                List<PowerEntity> weekPowers = mTimingDBOPHelper.getDayPowerSaveData(String.valueOf(weekday));
                for (PowerEntity entity : weekPowers) {
                    PowerEntity newPowerEntity = new PowerEntity();
                    newPowerEntity.pSwitch = String.valueOf(0);
                    newPowerEntity.week = entity.week;
                    newPowerEntity.start = entity.start;
                    newPowerEntity.end = entity.end;
                    newPowerEntity.section = entity.section;
                    mTimingDBOPHelper.updatePowerData(entity, newPowerEntity);
                }
            }
        } else {
            List<PowerEntity> weekPowers = mTimingDBOPHelper.getEveryDayPowerSaveData();
            for (PowerEntity entity : weekPowers) {
                PowerEntity newPowerEntity = new PowerEntity();
                newPowerEntity.pSwitch = String.valueOf(0);
                newPowerEntity.week = entity.week;
                newPowerEntity.start = entity.start;
                newPowerEntity.end = entity.end;
                newPowerEntity.section = entity.section;
                mTimingDBOPHelper.updatePowerData(entity, newPowerEntity);
            }
        }
    }

    /**
     * 取消定时关机的逻辑
     */
    private void cancelPowerOffCountDown() {
        Intent intent = new Intent(SystemApplication.app, CountDownService.class);
        // Stopping the service ends any countdown it runs; with no running service the call has
        // nothing to stop.
        SystemApplication.app.stopService(intent);
    }

    /**
     * 定时开关机数据返回给前端
     */
    public String getPowerTimingSetting() {

        // 所有时间保存的数据数组
        JsonArray timeArr_ = new JsonArray();

        for (int index = 0; index < 7; index++) { // 0-6 every day
            boolean isTimeMode = false;
            List<PowerEntity> dataCh = mTimingDBOPHelper.getEveryDayPowerSaveData();
            if (null != dataCh) {
                for (PowerEntity dataEntity : dataCh) {
                    // Same rule as the volume getter: one enabled every-day row puts all seven
                    // days in time mode.
                    if (isTimeMode || "1".equals(dataEntity.pSwitch)) {
                        isTimeMode = true;
                    }
                }
            }
            // 默认按天模式的数据
            List<PowerEntity> data = null;
            if (!isTimeMode) {
                data = mTimingDBOPHelper.getDayPowerSaveData(String.valueOf(index));
            } else {
                data = dataCh;
            }
            // 保存每天的时间数组
            JsonArray everyTimes = new JsonArray();
            if (null != data) {
                for (PowerEntity entity : data) { // 一个循环对应action上面的一个时间节点按钮
                    // 只取开启状态的时间段
                    if (!"1".equals(entity.pSwitch)) {
                        continue;
                    }
                    JsonObject times = new JsonObject();
                    // Power slots carry only the time range, with no "volume" property.
                    times.addProperty("time", entity.start + "-" + entity.end);
                    // 保存数据
                    everyTimes.add(times);
                }
            }
            if (everyTimes.size() > 0) { // data 对应所有的 每天时间节点时间段
                JsonObject dataDay = new JsonObject();
                // 相同的工作模式 type = 4
                dataDay.addProperty("model", 4);
                dataDay.addProperty("weekday", String.valueOf(index));
                dataDay.add("times", everyTimes);
                timeArr_.add(dataDay);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(timeArr_);
    }


    /**
     * 校验定时开关机闹钟数据
     */
    public void checkPowerTimeIsOnRange() {
        mPowerHelper.checkIfEnd();
    }

    /**
     * 判断当前的开关机闹铃时间是否需要立即执行操作
     */
    public void checkImmediateForPower() {
        mPowerHelper.immediateCheck();
    }

    /**
     * 定时开关机获取的数据
     *
     * @param startTime 开始日期
     * @param endTime   结束日期
     */

    public String getOpenAndCloseTimingSetting(String startTime, String endTime) {
        DataUtil dataUtil = DataUtil.getInstance();
        List<OpenAndCloseTimeBean> dataBeans = dataUtil.QueryOpenAndCloseTimeMonthData(startTime, endTime);
        // A null result gives "" rather than "[]", so callers must handle both an empty string and
        // an empty array.
        if (null == dataBeans) {
            return "";
        }
        Gson gson = new Gson();
        String content = gson.toJson(dataBeans);
        Log.d("TAG++", " getOpenAndCloseTimingSetting json str : " + content);
        return content;
    }

}
