// Stand-in for the panel SDK's middleware client com.talrarex.unf.System.UNFSystem (3.x middleware): it keeps
// the settings, ids and power schedules it is given and returns them (schedules as JSON arrays of
// {"onTime", "offTime"[, "weekdays"]}) and keeps the event listeners; a device action or device fact logs
// and returns the neutral value.
package com.talrarex.unf.System;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UNFSystem {
    private static final String TAG = "UNFSystem";
    private static UNFSystem sInstance;

    private final Map<Integer, List<UNFSystemNotifyListener>> mListeners = new HashMap<>();
    private final Map<Integer, String> mScreenCastActivationCodes = new HashMap<>();
    private JSONArray mPowerOnOffWithWeekly = new JSONArray();
    private JSONArray mPowerOnOffWithDate = new JSONArray();
    private String mDeviceId = "";
    private String mSerialNumber = "";
    private String mAuthId = "";
    private String mOTAServerAddress = "";
    private boolean mADBEnable;
    private boolean mCecEnable;
    private boolean mSntpServerEnable;
    private boolean mTouchControl;
    private boolean mUartDebugStatus;
    private boolean mUsbEnable;
    private int mPowerOnMode;
    private int mSleepTime;
    private long mSystemRuntime;

    public static synchronized UNFSystem getInstance() {
        if (sInstance == null) {
            sInstance = new UNFSystem();
        }
        return sInstance;
    }

    public boolean UNFSetPowerOnOffWithWeekly(int[] onTime, int[] offTime, int[] weekdays) {
        mPowerOnOffWithWeekly = new JSONArray();
        return UNFAddPowerOnOffWithWeekly(onTime, offTime, weekdays);
    }

    public boolean UNFAddPowerOnOffWithWeekly(int[] onTime, int[] offTime, int[] weekdays) {
        return addPowerOnOff(mPowerOnOffWithWeekly, onTime, offTime, weekdays);
    }

    public String UNFGetPowerOnOffWithWeeklyJson() {
        return mPowerOnOffWithWeekly.toString();
    }

    public boolean UNFCleanPowerOnOffWithWeeklyData() {
        mPowerOnOffWithWeekly = new JSONArray();
        return true;
    }

    public boolean UNFSetPowerOnOffWithDate(int[] onTime, int[] offTime) {
        mPowerOnOffWithDate = new JSONArray();
        return UNFAddPowerOnOffWithDate(onTime, offTime);
    }

    public boolean UNFAddPowerOnOffWithDate(int[] onTime, int[] offTime) {
        return addPowerOnOff(mPowerOnOffWithDate, onTime, offTime, null);
    }

    public String UNFGetPowerOnOffWithDateJson() {
        return mPowerOnOffWithDate.toString();
    }

    public boolean UNFCleanPowerOnOffWithDateData() {
        mPowerOnOffWithDate = new JSONArray();
        return true;
    }

    private static boolean addPowerOnOff(JSONArray schedule, int[] onTime, int[] offTime, int[] weekdays) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("onTime", toJson(onTime));
            entry.put("offTime", toJson(offTime));
            entry.put("weekdays", toJson(weekdays));
            schedule.put(entry);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    private static JSONArray toJson(int[] values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (int value : values) {
            array.put(value);
        }
        return array;
    }

    public String UNFGetDeviceId() {
        return mDeviceId;
    }

    public boolean UNFSetDeviceId(String id) {
        mDeviceId = id;
        return true;
    }

    public String UNFGetSerialNumber() {
        return mSerialNumber;
    }

    public boolean UNFSetSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
        return true;
    }

    public String UNFGetAuthId() {
        return mAuthId;
    }

    public boolean UNFSetAuthId(String authId) {
        mAuthId = authId;
        return true;
    }

    public String UNFGetOTAServerCustomAddress() {
        return mOTAServerAddress;
    }

    public boolean UNFSetOTAServerAddress(String address) {
        mOTAServerAddress = address;
        return true;
    }

    public String getScreenCastActivationCode(int type) {
        String code = mScreenCastActivationCodes.get(type);
        return code == null ? "" : code;
    }

    public boolean setScreenCastActivationCode(int type, String code) {
        mScreenCastActivationCodes.put(type, code);
        return true;
    }

    public boolean UNFIsADBEnable() {
        return mADBEnable;
    }

    public boolean UNFEnableADB(boolean enable) {
        mADBEnable = enable;
        return true;
    }

    public boolean UNFGetCecEnable() {
        return mCecEnable;
    }

    public boolean UNFSetCecEnable(boolean enable) {
        mCecEnable = enable;
        return true;
    }

    public boolean UNFGetSntpServerEnable() {
        return mSntpServerEnable;
    }

    public boolean UNFSetSntpServerEnable(boolean enable) {
        mSntpServerEnable = enable;
        return true;
    }

    public boolean UNFGetTouchControl() {
        return mTouchControl;
    }

    public boolean UNFSetTouchControl(boolean on) {
        mTouchControl = on;
        return true;
    }

    public boolean UNFGetUartDebugStatus() {
        return mUartDebugStatus;
    }

    public boolean UNFSetUartDebugStatus(boolean enable) {
        mUartDebugStatus = enable;
        return true;
    }

    public boolean UNFGetUsbEnable() {
        return mUsbEnable;
    }

    public boolean UNFSetUsbEnable(boolean enable) {
        mUsbEnable = enable;
        return true;
    }

    public int UNFGetPowerOnMode() {
        return mPowerOnMode;
    }

    public boolean UNFSetPowerOnMode(int mode) {
        mPowerOnMode = mode;
        return true;
    }

    public int UNFGetSleepTime() {
        return mSleepTime;
    }

    public boolean UNFSetSleepTime(int value) {
        mSleepTime = value;
        return true;
    }

    public long UNFGetSystemRuntime() {
        return mSystemRuntime;
    }

    public boolean UNFSetSystemRuntime(long time) {
        mSystemRuntime = time;
        return true;
    }

    public boolean UNFRegisterNotifyListener(int event, UNFSystemNotifyListener listener) {
        synchronized (mListeners) {
            List<UNFSystemNotifyListener> listeners = mListeners.get(event);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mListeners.put(event, listeners);
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        return true;
    }

    public void UNFUnregisterNotifyListener(UNFSystemNotifyListener listener) {
        synchronized (mListeners) {
            for (List<UNFSystemNotifyListener> listeners : mListeners.values()) {
                listeners.remove(listener);
            }
        }
    }

    // Device actions and device facts: nothing here to act on or read.

    private boolean noDevice(String call) {
        Log.d(TAG, call + ": no panel middleware here");
        return false;
    }

    public boolean UNFSetAlarmTime(int arg1, int arg2, int hour, int minute, int sec, int weekdays, boolean enable) {
        return noDevice("UNFSetAlarmTime " + hour + ":" + minute + ":" + sec + " weekdays " + weekdays + " enable " + enable);
    }

    public boolean UNFSetAlarmTime(int onOff) {
        return noDevice("UNFSetAlarmTime " + onOff);
    }

    public void UNFSetTime(long timeMillis) {
        noDevice("UNFSetTime " + timeMillis);
    }

    public String UNFExecuteCommand(String command) {
        noDevice("UNFExecuteCommand " + command);
        return "";
    }

    public boolean UNFUpdateSystem(String path) {
        return noDevice("UNFUpdateSystem " + path);
    }

    public boolean UNFPowerOff() {
        return noDevice("UNFPowerOff");
    }

    public boolean UNFPowerOff(int delayMillis) {
        return noDevice("UNFPowerOff in " + delayMillis + " ms");
    }

    public boolean UNFReboot() {
        return noDevice("UNFReboot");
    }

    public boolean UNFGotoSleep() {
        return noDevice("UNFGotoSleep");
    }

    public boolean UNFWakeUP() {
        return noDevice("UNFWakeUP");
    }

    public boolean UNFRestoreSystemSettings() {
        return noDevice("UNFRestoreSystemSettings");
    }

    public boolean UNFRestoreUserSettings() {
        return noDevice("UNFRestoreUserSettings");
    }

    public boolean UNFRotate(int rotation) {
        return noDevice("UNFRotate " + rotation);
    }

    public boolean UNFExtRotate(int rotation) {
        return noDevice("UNFExtRotate " + rotation);
    }

    public boolean UNFSetSystemLog(boolean enable) {
        return noDevice("UNFSetSystemLog " + enable);
    }

    public String UNFScreenShot() {
        noDevice("UNFScreenShot");
        return "";
    }

    public String UNFScreenShotWithDirectory(String directory) {
        noDevice("UNFScreenShotWithDirectory " + directory);
        return "";
    }

    public boolean UNFCleanScreenShot(String path) {
        return noDevice("UNFCleanScreenShot " + path);
    }

    public boolean UNFGetWOSStatus() {
        return false;
    }

    public int UNFGetPowerStatus() {
        return 0;
    }

    public int UNFGetNetWorkStatus() {
        return 0;
    }

    public String UNFGetPlatformInfo() {
        return "";
    }

    public String UNFGetKernelVersion() {
        return "";
    }

    public String UNFGetCurrentBuildTime() {
        return "";
    }

    public String UNFGetCurrentModelName() {
        return "";
    }

    public String UNFGetCurrentUserCode() {
        return "";
    }

    public String UNFGetPanelResolution() {
        return "";
    }

    public String UNFGetExtPanelResolution() {
        return "";
    }

    public int UNFGetCurPanelIndex() {
        return 0;
    }

    public float UNFGetCPUUsage() {
        return 0;
    }

    public int UNFGetCpuTemperature() {
        return 0;
    }

    public float UNFGetMemoryUsage() {
        return 0;
    }

    public String UNFGetRunningMemory() {
        return "";
    }

    public float UNFGetInternalStorageMemory() {
        return 0;
    }

    public float UNFGetFreeStorageCapacity() {
        return 0;
    }

    public String UNFGetFixedOTAServerList() {
        return "";
    }
}
