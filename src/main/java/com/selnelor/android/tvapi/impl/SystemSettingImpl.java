package com.selnelor.android.tvapi.impl;

import android.util.Log;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SystemSetting;

import java.util.ArrayList;
import java.util.Calendar;

public class SystemSettingImpl extends SystemSetting {

    private static final String TAG = "SystemSettingImpl";
    private static final boolean DEBUG = false;
    private static SystemSettingImpl systemSettingImplinstance = null;

    @SuppressWarnings("unused")
    private int mNativeContext; /* accessed by native methods */

    private static final int CMD_INVOKE_BASE = 61440;
    /**
     * The codes are offsets from CMD_INVOKE_BASE: 61440 + 0x31 = 61489 sets the AP standby flag,
     * and 61440 + 0x30 = 61488 reads it.
     */
    private static final int CMD_EXTRA_SETAPSTANDBY = CMD_INVOKE_BASE + 0x31;
    private static final int CMD_EXTRA_GETAPSTANDBY = CMD_INVOKE_BASE + 0x30;

    private SystemSettingImpl() {
        // Native methods read mNativeContext, so it is copied from the HitvManager singleton once,
        // when the single instance is built.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * gets the sigleton instance of the SystemSettingImpl class.
     *
     * @return The sigleton instance of the SystemSettingImpl.
     */
    public static SystemSettingImpl getInstance() {
        // Only a caller that still finds no instance while holding the class lock creates it.
        // Every later call returns the same object.
        if (systemSettingImplinstance == null) {
            synchronized (SystemSettingImpl.class) {
                if (systemSettingImplinstance == null) {
                    systemSettingImplinstance = new SystemSettingImpl();
                }
            }
        }
        return systemSettingImplinstance;
    }

    /**
     * Restore factory with the default value.
     *
     * @return 0 is success, otherwise is failed.
     */
    public int restoreDefault() {
        return restoreDefaultNative();
    };

    /**
     * Whether screen blue enable or not.
     *
     * @return the screen state.
     */
    public boolean isScreenBlueEnable() {
        return isScreenBlueEnableNative();
    };

    /**
     * enable or disable screen blue enable or not.
     *
     * @param enable or disable the screen blue.
     * @return 0 success, other failed.
     */
    public int enableScreenBlue(boolean enable) {
        return enableScreenBlueNative(enable);
    };

    /**
     * poweroff the system.
     *
     * @return 0 is success, otherwise is failed.
     */
    public int shutdown() {
        return shutdownNative();
    };

    /**
     * suspend the system.
     *
     * @return 0 is success, otherwise is failed.
     */
    public int suspend() {
        return suspendNative();
    };

    /**
     * resume the system.
     *
     * @param powerOn resume mode.
     * @return 0 is success, otherwise is failed.
     */
    public int resume(int powerOn) {
        return resumeNative(powerOn);
    };

    /**
     * get whether wake by LSADC key is enabled.
     *
     * @return true if enabled, otherwise false.
     */
    public boolean isLSADCKeyEnable() {
        return isLSADCKeyEnableNative();
    };

    /**
     * wake by LSADC key.
     *
     * @param enable
     * @return 0 is success, otherwise is failed.
     */
    public int enableLSADCKey(boolean enable) {
        return enableLSADCKeyNative(enable);
    };

    /**
     * get boot version.
     *
     * @return Version string
     */
    public String getBootVersion() {
        return getBootVersionNative();
    }

    /**
     * set display fix output rate.
     *
     * @param rate
     * @return 0 is success, otherwise is failed.
     */
    public int setDispFixOutRate(int rate) {
        return setDispFixOutRateNative(rate);
    }

    /**
     * resume timer: select when we resume back from standby.
     *
     * @param time
     * @return 0 is success, otherwise is failed.
     */
    public int setResumeTimer(int time) {
        // time goes to the same native call that setResumeTimer_Customer uses, so it is seconds
        // from now.
        return setResumeTimerNative(time);
    }

    /* Seconds from now until the given date and time. */
    private int timeToSecond(int year, int month, int day, int hour, int minute, int second) {
        // The current time is taken before the Calendar is built. cal keeps its own millisecond
        // field because set() leaves it untouched, so the difference is not a whole number of
        // seconds.
        long currentMills = System.currentTimeMillis();
        Log.d(TAG, "currentMills = " + currentMills);
        // Calendar.getInstance uses the default time zone, so the given fields are read as local
        // time.
        Calendar cal = Calendar.getInstance();
        // month arrives 1-based while Calendar months are 0-based, so March is passed as 3 and set
        // as 2. Calendar is lenient by default, so out-of-range fields roll over instead of
        // failing.
        cal.set(year, month - 1, day, hour, minute, second);
        long poweronMills = cal.getTimeInMillis();
        // Integer division truncates toward zero. A target in the past gives a negative count, and
        // one more than about 68 years away overflows int. Example: a target one hour ahead gives
        // about 3600.
        int time = (int) ((poweronMills - currentMills) / 1000);
        Log.d(TAG, "poweronMills = " + poweronMills);
        Log.d(TAG, "time = " + time);
        return time;
    }

    /**
     * resume timer: select when we resume back from standby.
     *
     * @param year
     * @param month
     * @param day
     * @param hour
     * @param minute
     * @return 0 is success, otherwise is failed.
     */
    public int setResumeTimer_Customer(int year, int month, int day, int hour, int minute) {
        // Seconds are fixed at 0. The result is a count of seconds from now, the same unit
        // setResumeTimer passes straight through.
        int time = timeToSecond(year, month, day, hour, minute, 0);
        return setResumeTimerNative(time);
    }

    /**
     * enable or disable resume by ap.
     *
     * @param enable
     * @return 0 success, other failed.
     */
    public int enableAPStandby(boolean enable) {
        // true is sent as 1 and false as 0, the same encoding isAPStandbyEnable expects back.
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETAPSTANDBY, enable == true ? 1 : 0);
    }

    /**
     * get resume by ap enable or not.
     *
     * @return true if enabled, otherwise false.
     */
    public boolean isAPStandbyEnable() {
        int ret = HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETAPSTANDBY);
        // Only exactly 1 counts as enabled. 0, error codes and any other value all read as false.
        if (ret == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * set hdmirx edid type.
     *
     * @param edidtype
     * @return 0 success, other failed.
     */
    public int setHdmirxEdidType(int edidtype) {
        return setHdmirxEdidTypeNative(edidtype);
    }

    /**
     * get hdmirx edid type.
     *
     * @return the edid type.
     */
    public int getHdmirxEdidType() {
        return getHdmirxEdidTypeNative();
    }

    /**
     * set country.
     *
     * @param country
     * @return 0 success, other failed.
     */
    public int setCountry(int country) {
        return setCountryNative(country);
    }

    /**
     * get country.
     *
     * @return the country.
     */
    public int getCountry() {
        return getCountryNative();
    }

    /**
     * get power on panel enable or not.
     *
     * @return true if enabled, otherwise false.
     */
    public boolean isPowerOnPanelEnable() {
        return isPowerOnPanelEnableNative();
    }

    /**
     * enable or disable power on panel.
     *
     * @param enable
     * @return 0 success, other failed.
     */
    public int enablePowerOnPanel(boolean enable) {
        return enablePowerOnPanelNative(enable);
    }

    /**
     * get lock status.
     *
     * @return ArrayList<Integer>
     */
    public ArrayList<Integer> isCurrentLocked() {
        return isCurrentLockedNative();
    }

    /**
     * set lock enable.
     *
     * @param id
     * @param enable
     * @return 0 success, other failed.
     */
    public int setLockEnable(int id, boolean enable) {
        return setLockEnableNative(id, enable);
    }

    /**
     * get lock status.
     *
     * @param id
     * @return true if enabled, otherwise false.
     */
    public boolean getLockEnable(int id) {
        return getLockEnableNative(id);
    }

    /**
     * set password status(true or false).
     *
     * @param id
     * @param enable
     * @return 0 success, other failed.
     */
    public int setPwdSatus(int id, boolean enable) {
        return setPwdSatusNative(id, enable);
    }

    /**
     * get password status.
     *
     * @param id
     * @return the password status.
     */
    public boolean getPwdSatus(int id) {
        return getPwdSatusNative(id);
    }

    /**
     * set source lock enable.
     *
     * @param sourceId
     * @param enable
     * @return 0 success, other failed.
     */
    public int setSrcLockEnable(int sourceId, boolean enable) {
        return setSrcLockEnableNative(sourceId, enable);
    }

    /**
     * get source lock status.
     *
     * @param sourceId
     * @return true if locked, otherwise false.
     */
    public boolean getSrcLockEnable(int sourceId) {
        return getSrcLockEnableNative(sourceId);
    }

    /**
     * set parent lock.
     *
     * @param id
     * @param value
     * @return 0 success, other failed.
     */
    public int setParentLock(int id, ArrayList<Integer> value) {
        return setParentLockNative(id, value);
    }

    /**
     * get parent lock.
     *
     * @param id
     * @return the parent lock values.
     */
    public ArrayList<Integer> getParentLock(int id) {
        return getParentLockNative(id);
    }

    /**
     * set parent unrating.
     *
     * @param enable
     * @return 0 success, other failed.
     */
    public int setParentUnRating(boolean enable) {
        return setParentUnRatingNative(enable);
    }

    /**
     * get parent unrating.
     *
     * @return the parent unrating state.
     */
    public boolean getParentUnRating() {
        return getParentUnRatingNative();
    }

    /**
     * get eeprom data.
     *
     * @return the data at the address.
     */
    public int getEepromData(int addr) {
        return getEepromDataNative(addr);
    }

    /**
     * set eeprom data.
     *
     * @return 0 success, other failed.
     */
    public int setEepromData(int addr, int value) {
        return setEepromDataNative(addr, value);
    }

    /*
     * Native method list
     */
    public native int restoreDefaultNative();

    public native boolean isScreenBlueEnableNative();

    public native int enableScreenBlueNative(boolean enable);

    public native int shutdownNative();

    public native int suspendNative();

    public native int resumeNative(int powerOn);

    public native boolean isLSADCKeyEnableNative();

    public native int enableLSADCKeyNative(boolean enable);

    public native String getBootVersionNative();

    public native int setDispFixOutRateNative(int f);

    public native int setResumeTimerNative(int time);

    public native int setHdmirxEdidTypeNative(int edidtype);

    public native int getHdmirxEdidTypeNative();

    public native int setCountryNative(int country);

    public native int getCountryNative();

    public native boolean isPowerOnPanelEnableNative();

    public native int enablePowerOnPanelNative(boolean enable);

    public native ArrayList<Integer> isCurrentLockedNative();

    public native int setLockEnableNative(int lockItem, boolean enable);

    public native boolean getLockEnableNative(int lockItem);

    public native int setPwdSatusNative(int lockItem, boolean enable);

    public native boolean getPwdSatusNative(int lockItem);

    public native int setSrcLockEnableNative(int source, boolean enableLock);

    public native boolean getSrcLockEnableNative(int source);

    public native int setParentLockNative(int level, ArrayList<Integer> ratings);

    public native ArrayList<Integer> getParentLockNative(int level);

    public native int setParentUnRatingNative(boolean enable);

    public native boolean getParentUnRatingNative();

    public native int getEepromDataNative(int addr);

    public native int setEepromDataNative(int addr, int value);

}
