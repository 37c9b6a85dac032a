/*
 * Holds one day's power timing as PowerHelper builds it: only the enabled tb_power rows for one
 * week marker, plus the control mode that SettingModeManager returns for that same marker.
 */
package com.jaldeza.time.lib.db.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 为了查找当日电源的开启、关闭时间以及模式，自建出的实体类
 */

public class DayPowerEntity implements Serializable {

    private List<PowerEntity> mPowerEntityList;
    private int controlMode;

    public List<PowerEntity> getPowerEntityList() {
        return mPowerEntityList;
    }

    public void setPowerEntityList(List<PowerEntity> powerList) {
        this.mPowerEntityList = powerList;
    }

    public int getControlMode() {
        return controlMode;
    }

    public void setControlMode(int controlMode) {
        this.controlMode = controlMode;
    }
}
