package com.jaldeza.system.setting;

interface IAPMTimingSetting {
    void setVolumeTiming(String json);
    void setPowerTiming(String json);
    void setPortTiming(String json);
    String getVolumeTimingSetting();
    String getPowerTimingSetting();
    String getOpenAndCloseTimingSetting(String rangeA, String rangeB);
}
