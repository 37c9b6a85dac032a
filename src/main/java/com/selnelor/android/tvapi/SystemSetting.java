/*
 * Declares, as abstract methods only, the system controls of the TV API: HDMI EDID type, output
 * rate, power states, locks and parental passwords, EEPROM access, country and power-on options.
 * HitvManager.getSystemSetting() returns the object from SystemSettingImpl.getInstance(); with no
 * fields or bodies here, state and call rules belong to that subclass.
 */
package com.selnelor.android.tvapi;

import java.util.ArrayList;

public abstract class SystemSetting {
    //----------------------------------------------------------------------------------
    //                      P U B L I C   M E T H O D
    //----------------------------------------------------------------------------------

    abstract public int setHdmirxEdidType(int edid);
    abstract public int getHdmirxEdidType();

    abstract public int setDispFixOutRate(int rate);

    abstract public int restoreDefault();
    /**
     * suspend takes no argument, while resume takes an int s.
     */
    abstract public int suspend();
    abstract public int resume(int s);
    abstract public int shutdown();

    abstract public int setLockEnable(int type, boolean enable);
    abstract public boolean getLockEnable(int type);

    abstract public boolean getPwdSatus(int value);
    abstract public int setPwdSatus(int value, boolean enable);

    /**
     * setParentLock and getParentLock both take a length len alongside the integer list, and
     * isCurrentLocked returns a list rather than a boolean.
     */
    abstract public int setParentLock(int len, ArrayList<Integer> pwdList);
    abstract public ArrayList<Integer> getParentLock(int len);
    abstract public ArrayList<Integer> isCurrentLocked();

    abstract public int setParentUnRating(boolean on);
    abstract public boolean getParentUnRating();

    abstract public int setSrcLockEnable(int src, boolean enable);
    abstract public boolean getSrcLockEnable(int src);

    /**
     * EEPROM access is by int offset, one int value per call.
     */
    abstract public int getEepromData(int offset);
    abstract public int setEepromData(int offset, int value);

	abstract public int getCountry();
	abstract public int setCountry(int country);
    abstract public int enableScreenBlue(boolean enable);
    abstract public boolean isScreenBlueEnable();

	abstract public int setResumeTimer(int time);
	/**
	 * setResumeTimer takes a single int time, while setResumeTimer_Customer takes year, month,
	 * day, hour and minute as separate ints.
	 */
	abstract public int setResumeTimer_Customer(int year, int month, int day, int hour,int minute);
	abstract public int enablePowerOnPanel(boolean enable);
	abstract public boolean isPowerOnPanelEnable();
	abstract public int enableAPStandby(boolean enable);
	abstract public boolean isAPStandbyEnable();
	abstract public int enableLSADCKey(boolean enable);
	abstract public boolean isLSADCKeyEnable();

	abstract public String getBootVersion();
}
