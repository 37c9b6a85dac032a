package com.jaldeza.time.lib.helper;

import android.text.TextUtils;
import android.util.Log;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.utils.AudioUtils;
import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.VolumeEntity;

import java.util.List;

/**
 * 处理音量的类
 */
class VolumeHelper extends TimingTemplate {

    /**
     * Week -1 loads the shared rows, and 0-6 load one weekday's rows.
     */
    @Override
    protected void getDBDataByWeek(int week) {
        // 通过周几的方式获取对应的数据列表。
        VolumeDao volumeDao = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
        VolumeEntity volumeBean = new VolumeEntity();
        volumeBean.week = String.valueOf(week);
        List<VolumeEntity> list = volumeDao.query(volumeBean);
        if (list != null && list.size() > 0) {
            for (VolumeEntity volume : list) {
                // 判断start与end不能为空
                if (TextUtils.isEmpty(volume.start)
                        || TextUtils.isEmpty(volume.end)
                        // 判断开关时间段是否开启
                        || !"1".equals(volume.pSwitch)
                        // 判断开始时间与结束时间不能相等
                        || volume.start.equals(volume.end)
                        || TextUtils.isEmpty(volume.value) || Integer.parseInt(volume.value) < 0) {
                    // Slots with equal start and end are skipped because they could never match
                    // the half-open range. Slots without a volume are skipped too, so the three
                    // lists stay index-aligned. A non-numeric value throws NumberFormatException,
                    // which this method does not catch.
                    continue;
                }
                mStartTimeList.add(TimeUtils.calcMinuteFromTimeStr(volume.start));
                mEndTimeList.add(TimeUtils.calcMinuteFromTimeStr(volume.end));
                mValueList.add(Integer.parseInt(volume.value));
            }
        }
    }

    @Override
    protected void doAction(int start, int end, int value) {
        setVolume(start, end, value);
    }

    @Override
    protected void resumeAction(int start, int end) {
        // Leaving a slot restores the default volume, not the level from before the slot.
        setVolume(start, end, getDefaultVolume());
    }

    @Override
    protected int getMMKVSaveType() {
        // Matches the type 1 that TimingSettingManager passes to setSettingMode for volume.
        return 1;
    }

    /**
     * 设置指定的音量值
     *
     * @param start  起始时间
     * @param end    结束时间
     * @param volume 音量值
     */
    private void setVolume(int start, int end, int volume) {
        // 获取当前的音量
        int currentVolume = AudioUtils.getCurrentVolume(SystemApplication.app);
        Log.e(TAG, "setVolume start: " + start + " ,end: " + end + " ,volume: " + volume
                + " ,currentVolume: " + currentVolume);
        // 与当前音量不相等才设置
        if (currentVolume != volume) {
            // The flag is raised only when the volume actually changes, and before the new volume
            // is applied.
            SettingModeManager.getInstance().setChangetimeVolumn(true);
            AudioUtils.setCurrentVolume(volume, SystemApplication.app);
        }
    }

    private int getDefaultVolume() {
        return SettingModeManager.getInstance().getDefaultVolume();
    }
}
