/*
 * Keeps setting modes, per-section control modes, a default volume, an assistant flag and version
 * strings in MMKV stores opened in multi-process mode, so other processes using the same store IDs
 * see the same values. The singleton holds no data of its own; every call reopens a store by ID
 * and reads or writes one key. Device types 0, 1 and 2 select the power, volume or port store
 * through getMmkvKey, and any other number falls back to the power store. Modes are stored as enum
 * ordinals from SettingDbConstants.
 */
package com.jaldeza.time.lib.db;

import com.tencent.mmkv.MMKV;

public class SettingModeManager {
    private final String powerModeKey = "powerMode";
    private final String volumeModeKey = "volumeMode";
    private final String portModeKey = "portMode";
    private final String settingModeKey = "settingMode";
    private final String settingControlModeKey = "settingControlMode";
    private final String defaultVolumeKey = "defaultVolume";
    /**
     * Used as an MMKV store ID, not a key; changeTimeVolumnKey is the key inside that store.
     */
    private final String isChangeVolumn = "isChangeVolumn";
    private final String changeTimeVolumnKey = "changeTimeVolumnKey";

    private SettingModeManager() {
    }

    public static SettingModeManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * The JVM builds the instance only when getInstance first touches this holder, and class
     * initialization guarantees a single instance without explicit locking.
     */
    private static class SingletonHolder {
        private static final SettingModeManager instance = new SettingModeManager();
    }

    private final String ASSISTANT_MMKV_ID = "touchAssistant";
    private final String ASSISTANT_FLAG_KEY = "touchAssistantKey";

    public void setAssistantFlag(int flag) {
        MMKV mmkvWithID = MMKV.mmkvWithID(ASSISTANT_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        mmkvWithID.encode(ASSISTANT_FLAG_KEY, flag);
    }

    public int getAssistantFlag() {
        MMKV mmkvWithID = MMKV.mmkvWithID(ASSISTANT_MMKV_ID, MMKV.MULTI_PROCESS_MODE);
        // Reads -1 until a flag has been stored.
        return mmkvWithID.decodeInt(ASSISTANT_FLAG_KEY, -1);
    }

    /**
     * 设置时间模式是不是允许设置音量
     *
     * @param isChange
     */
    public void setChangetimeVolumn(boolean isChange) {
        MMKV mmkvWithID = MMKV.mmkvWithID(isChangeVolumn, MMKV.MULTI_PROCESS_MODE);
        mmkvWithID.encode(changeTimeVolumnKey, isChange);
    }

    public boolean getChangeTimeVolumn() {
        MMKV mmkvWithID = MMKV.mmkvWithID(isChangeVolumn, MMKV.MULTI_PROCESS_MODE);
        // An unset value reads as false.
        return mmkvWithID.decodeBool(changeTimeVolumnKey);
    }

    /**
     * 设置当前的模式
     *
     * @param mode
     */
    public void setSettingMode(int device_type, int mode) {
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(device_type), MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(settingModeKey, mode);
    }

    public int getSettingMode(int device_type) {
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(device_type), MMKV.MULTI_PROCESS_MODE);
        // Falls back to UNIFORM's ordinal, 0, when nothing is stored for that device type.
        return mmkv.decodeInt(settingModeKey, SettingDbConstants.POWER_MODE.UNIFORM.ordinal());
    }

    /**
     * 保存每个时间段的模式
     *
     * @param device_type
     * @param section
     * @param state_mode
     */
    public void setSettingControlMode(int device_type, int section, int state_mode) {
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(device_type), MMKV.MULTI_PROCESS_MODE);
        // The section number is appended to the key, so section 2 in the volume store is saved as
        // settingControlMode2; any int is accepted.
        mmkv.encode(settingControlModeKey + section, state_mode);
    }

    public int getSettingControlMode(int device_type, int section) {
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(device_type), MMKV.MULTI_PROCESS_MODE);
        // Sections never saved read as MANUAL's ordinal, 3.
        return mmkv.decodeInt(settingControlModeKey + section, SettingDbConstants.VAL_CTL_MODE.MANUAL.ordinal());
    }

    /**
     * 保存默认的音量 如果今天没有处于时间段里面就是要设置默认音量
     *
     * @param defaultVolume
     */
    public void setDefaultVolume(int defaultVolume) {
        // The default volume always lives in the volume store, device type 1.
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(1), MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(defaultVolumeKey, defaultVolume);
    }

    public int getDefaultVolume() {
        MMKV mmkv = MMKV.mmkvWithID(getMmkvKey(1), MMKV.MULTI_PROCESS_MODE);
        // containsKey tells a missing key apart from a stored 0, so only a missing key yields 20.
        if (mmkv.containsKey(defaultVolumeKey)) {
            return mmkv.decodeInt(defaultVolumeKey);
        } else {
            return 20;
        }
    }

    private String getMmkvKey(int device_type) {
        String key = powerModeKey;
        switch (device_type) {
            case 0:
                key = powerModeKey;
                break;
            case 1:
                key = volumeModeKey;
                break;
            case 2:
                key = portModeKey;
                break;
        }
        return key;
    }



    private String powerOffBroadcastMode = "powerOffBroadcastMode";
    private String powerOffBroadcastKey = "powerOffBroadcastKey";

    private final String APM_APK_INFO = "apmApkInfo";
    private final String SETTING_APK_INFO_KEY = "settingApkInfoKey";
    private final String XBH_PLAYER_INFO_KEY = "xbhPlayerInfoKey";


    //保存设置应用的版本号到mmkv
    public void saveSettingsApkInfo() {
        // Writes a fixed string, so the stored value changes only when this literal changes.
        String version = "3.3.231109.98412dc.231121.R";
        MMKV mmkv = MMKV.mmkvWithID(APM_APK_INFO, MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(SETTING_APK_INFO_KEY, version);
    }

    //多媒体播放器mmkv 版本号 key
    public String getXBHPlayerInfo() {
        MMKV mmkv = MMKV.mmkvWithID(APM_APK_INFO, MMKV.MULTI_PROCESS_MODE);
        // Returns an empty string when nothing is stored; this class never writes that key.
        return mmkv.decodeString(XBH_PLAYER_INFO_KEY, "");
    }
}
