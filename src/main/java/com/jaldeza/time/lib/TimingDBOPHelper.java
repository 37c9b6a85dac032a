/*
 * Turns timing settings into rows in three DAO-backed tables for volume, port and power. Each save
 * method first removes the existing rows for the days it writes and then inserts one entity per
 * time section. A week value of "-1" is the key for data that applies every day. The three DAOs
 * are fetched once from BaseDaoManager in the constructor and reused by all methods.
 */
package com.jaldeza.time.lib;

import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PortDao;
import com.jaldeza.time.lib.db.dao.PowerDao;
import com.jaldeza.time.lib.db.dao.VolumeDao;
import com.jaldeza.time.lib.db.entity.PortEntity;
import com.jaldeza.time.lib.db.entity.PowerEntity;
import com.jaldeza.time.lib.db.entity.VolumeEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TimingDBOPHelper {

    private final VolumeDao mVolumeDao;
    private final PortDao mPortDao;
    private final PowerDao mPowerDao;

    /**
     * All three DAOs come from the shared BaseDaoManager, so every helper instance works on the
     * same tables.
     */
    public TimingDBOPHelper() {
        mVolumeDao = BaseDaoManager.getInstance().getDataHelper(VolumeDao.class, VolumeEntity.class);
        mPortDao = BaseDaoManager.getInstance().getDataHelper(PortDao.class, PortEntity.class);
        mPowerDao = BaseDaoManager.getInstance().getDataHelper(PowerDao.class, PowerEntity.class);
    }

    /*
        volume
     */
    /**
     * 删除数据库中指定天数的音量保存数据
     */
    public void clearVolumeDBData(String... weeks) {
        if (weeks == null) {
            return;
        }
        // For each day, a deletion is issued with an entity that has only week set; how rows are
        // matched is decided by VolumeDao.delete.
        for (String week : weeks) {
            VolumeEntity entity = new VolumeEntity();
            entity.week = week;
            mVolumeDao.delete(entity);
        }
    }


    /**
     * 保存一周的音量保存数据
     * @param datas
     */
    public void saveWeekVolumeData(String[] weeks, JSONArray datas) {
        if (weeks == null) {
            return;
        }
        // Clears the rows of every listed day first, so saving the same week twice replaces the
        // old sections instead of adding to them.
        clearVolumeDBData(weeks);

        for (String week : weeks) {
            for (int i = 0; i < datas.length(); i++) {
                try {
                    JSONObject data = datas.getJSONObject(i);
                    VolumeEntity entity = new VolumeEntity();
                    entity.week = week;
                    entity.start = data.getString("starttime");
                    entity.end = data.getString("endtime");
                    entity.value = data.getString("volumn");
                    // The incoming "section" is 1-based and stored 0-based, so "1" is saved as
                    // "0". A value that is not numeric throws, which skips only that entry.
                    entity.section = String.valueOf(Integer.parseInt(data.getString("section")) - 1);
                    entity.pSwitch = data.getString("switch");
                    mVolumeDao.insert(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * 保存一周的音量保存数据（全天使用同一音量）
     */
    public void saveWeekVolumeDataForVirtual(String[] weeks, String value) {
        if (weeks == null) {
            return;
        }

        // Writes one full-day section from "00:00" to "24:00" per day with switch "1". Existing
        // rows for those days are not removed here; clearVolumeDBData does that.
        for (String week : weeks) {
            try {
                VolumeEntity entity = new VolumeEntity();
                entity.week = week;
                entity.start = "00:00";
                entity.end = "24:00";
                entity.value = value;
                entity.section = "0";
                entity.pSwitch = "1";
                mVolumeDao.insert(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取列表形式的每天音量数据
     * @return
     */
    public List<VolumeEntity> getEveryDayVolumeSaveData() {
        // Per-day data for every day is stored under week "-1", so this is a query for that key.
        return getDayVolumeSaveData("-1");
    }

    /**
     * 获取指定天的音量数据
     * @param day
     * @return
     */
    public List<VolumeEntity> getDayVolumeSaveData(String day) {

        VolumeEntity volumeEntity = new VolumeEntity();
        volumeEntity.week = day;

        return mVolumeDao.query(volumeEntity);
    }

    /**
     * 更新指定天中的数据
     *
     * @param oldData 原始时间日期的实体
     * @param newData 更新时间日期的实体
     */
    public void updateVolumeData(VolumeEntity oldData, VolumeEntity newData) {
        mVolumeDao.update(oldData, newData);
    }

    /*
        port
     */
    /**
     * 清空端口时间列表数据保存
     */
    public void clearPortDBData() {
        mPortDao.deleteAll();
    }


    /**
     * 保存端口时间列表数据
     */

    public void savePortData(String[] data) {
        // A null or empty array leaves the table untouched; an array with a single element still
        // clears the table and then inserts nothing.
        if (data == null || data.length <= 0) {
            return;
        }
        clearPortDBData();

        // Each entry after the first has the form value-start-end. For example, data[1] =
        // "3-08:00-12:00" gives value "3", start "08:00", end "12:00" and section "0", since
        // section is i - 1.
        for (int i = 1; i < data.length; i ++) { // 跳过第一项(index==0)
            String[] eachData = data[i].split("-");
            PortEntity entity = new PortEntity();
            entity.week = "-1";
            entity.start = eachData[1];
            entity.end = eachData[2];
            entity.value = eachData[0];
            entity.section = String.valueOf(i - 1);
            entity.pSwitch = "1";
            mPortDao.insert(entity);
        }
    }

    /**
     * 获取保存的每天电源定时数据
     */
    public List<PowerEntity> getEveryDayPowerSaveData() {
        return getDayPowerSaveData("-1");
    }

    public List<PowerEntity> getDayPowerSaveData(String day) {
        PowerEntity queryEntity = new PowerEntity();
        queryEntity.week = day;
        return mPowerDao.query(queryEntity);
    }

    /**
     * A null array is ignored; otherwise each day is cleared through the single-day overload.
     */
    public void clearPowerDBData(String... clearDays) {
        if (clearDays == null) {
            return;
        }

        for (String day : clearDays) {
            clearPowerDBData(day);
        }
    }

    public void clearPowerDBData(String clearDay) {
        PowerEntity entity = new PowerEntity();
        entity.week = clearDay;
        // Rows for the day are read first and then deleted one by one, so each delete receives a
        // full entity as returned by the query.
        List<PowerEntity> queryResult = mPowerDao.query(entity);
        for (PowerEntity deleteEntity : queryResult) {
            mPowerDao.delete(deleteEntity);
        }
    }


    /**
     * Each day is cleared and then given one row per entry of times, with section set to the
     * entry's index and switch "1".
     */
    public void saveWeekPowerData(String[] days, String[] times) {
        for (String day : days) {
            clearPowerDBData(day);
            for (int i = 0; i < times.length; i++) {
                PowerEntity entity = new PowerEntity();
                entity.section = String.valueOf(i);
                entity.pSwitch = "1";
                // Expects fixed-width "HH:mm-HH:mm": for "08:00-18:00", characters 0 to 4 give
                // "08:00" and everything after index 6 gives "18:00".
                entity.start = times[i].substring(0,5);
                entity.end = times[i].substring(6);
                entity.week = day;

                mPowerDao.insert(entity);
            }
        }
    }

    public void updatePowerData(PowerEntity oldData, PowerEntity newData) {
        mPowerDao.update(oldData, newData);
    }

}
