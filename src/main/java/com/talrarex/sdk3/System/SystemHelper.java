/*
 * Gives SDK callers one facade for system-level device control: power scheduling, power off,
 * reboot and sleep, version and hardware strings, screenshots, CPU, memory and storage readings,
 * OTA server settings, screen rotation, and serial and device IDs. Most public methods first call
 * XbhManagerInf.isSupprotMW3 with the application context. When it is true they forward to the
 * UNFSystem singleton; otherwise they call the remote interface from
 * XbhManagerInf.getXbhManagerAPI, print any exception and return a default such as false, 0 or an
 * empty string. Events from UNFSystem reach one internal adapter, which passes them to a list of
 * SystemNotifyListener objects guarded by a static lock. Log settings are checked by the nested
 * LogConfiguration JSON parser and then sent to a separate service by intent, and the current
 * settings are read back from a file.
 */
package com.talrarex.sdk3.System;

import static android.security.KeyStore.getApplicationContext;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.format.Formatter;
import android.util.JsonReader;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.Utils;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.System.UNFSystem;
import com.talrarex.unf.System.UNFSystemNotifyListener;
import com.talrarex.unf.client.PlatformLogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SystemHelper {
    private static final String TAG = "XBH-SDK-SystemHelper";
    /**
     * Only getLogConfiguartion reads this path. setLogConfiguration does not touch the file; it
     * only passes the JSON string to the log service.
     */
    private static final String CONFIG_FILE_PATH = "/sdcard/.xbh_log_service_config.json";
    /**
     * Receivers of the events the adapter passes on. Every read and write happens inside
     * synchronized (object). Because registerNotifyListener removes a listener before adding it,
     * each listener appears at most once.
     */
    private List<SystemNotifyListener> mSystemNotifyListenerList = new ArrayList<>();
    /**
     * The lock is static, so all SystemHelper instances share it even though each instance has its
     * own listener list.
     */
    private static final Object object = new Object();

    /**
     * This one adapter object is registered with UNFSystem for both event codes. The same object
     * is later passed to UNFUnregisterNotifyListener.
     */
    private UNFSystemNotifyListener mUNFSystemNotifyListener = new UNFSystemNotifyListener() {
        @Override
        public void notifyMessage(int event, int k, int value, int extra, List<String> strEvent) {
            if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
                switch (event) {
                    // local OTA check progress
                    case 36864:
                        // Callbacks run on the notifying thread while the list lock is held.
                        synchronized (object) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                // A listener that registers or unregisters from inside its own
                                // callback re-enters this lock on the same thread, because Java
                                // locks are reentrant. It then changes the list during this
                                // for-each loop, which throws ConcurrentModificationException.
                                for (SystemNotifyListener listener: mSystemNotifyListenerList) {
                                    listener.onLocalOtaCheckProgress(k, strEvent);
                                }
                            }
                        }
                        break;
                    // key event callback
                    case 24577:
                        synchronized (object) {
                            if (!mSystemNotifyListenerList.isEmpty()) {
                                for (SystemNotifyListener listener: mSystemNotifyListenerList) {
                                    listener.onKeyEventCallBack(k, value);
                                }
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * The two leading zeros are fixed first arguments to UNFSetAlarmTime, followed by the caller's
     * time, weekday and enable values. This method has no remote path, so it returns false
     * whenever the MW3 check fails.
     */
    public boolean setAlarmTime(int h, int minute, int sec, int weekdays, boolean enable) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFSetAlarmTime(0, 0, h,
                    minute, sec, weekdays, enable);
        } else {
            return false;
        }
    }

    /**
     * Passes on_off to the single-argument UNFSetAlarmTime unchanged. It returns false without
     * MW3, because there is no remote path.
     */
    public boolean setAlarmTime(int on_off) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFSetAlarmTime(on_off);
        }
        return false;
    }

    /**
     * This method catches only RemoteException on the remote path, unlike most methods here, which
     * catch Exception. Other runtime exceptions from the remote call therefore reach the caller,
     * and a RemoteException leaves the result false. The remote result is also logged.
     */
    public boolean setPowerOnOffWithWeekly (int[] onTime, int[] offTime, int[] weekdays) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetPowerOnOffWithWeekly(onTime, offTime, weekdays);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setPowerOnOffWithWeekly(onTime, offTime, weekdays);
                Log.i(TAG, "setPowerOnOffWithWeekly: result=" + result);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


    /**
     * Works only on MW3. Otherwise it returns false without calling anything.
     */
    public boolean setPowerOnOffWithDate (int[] onTime, int[] offTime) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFSetPowerOnOffWithDate(onTime, offTime);
        }
        return false;
    }

    /**
     * Works only on MW3. Otherwise it returns false without calling anything.
     */
    public boolean addPowerOnOffWithWeekly (int[] onTime, int[] offTime, int[] weekdays) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFAddPowerOnOffWithWeekly(onTime, offTime, weekdays);
        }
        return false;
    }

    /**
     * Works only on MW3. Otherwise it returns false without calling anything.
     */
    public boolean addPowerOnOffWithDate (int[] onTime, int[] offTime) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFAddPowerOnOffWithDate(onTime, offTime);
        }
        return false;
    }

    /**
     * Returns the backend's JSON text unchanged. The non-MW3 result is "", the same value an empty
     * backend reply would give, so the two cases cannot be told apart.
     */
    public String getPowerOnOffWithWeeklyJson() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetPowerOnOffWithWeeklyJson();
        }
        return "";
    }

    /**
     * Returns the backend's JSON text unchanged, or "" when the MW3 check fails.
     */
    public String getPowerOnOffWithDateJson() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetPowerOnOffWithDateJson();
        }
        return "";
    }

    /**
     * Works only on MW3. Otherwise it returns false.
     */
    public boolean cleanPowerOnOffWithWeeklyData() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFCleanPowerOnOffWithWeeklyData();
        }
        return false;
    }

    /**
     * Works only on MW3. Otherwise it returns false.
     */
    public boolean cleanPowerOnOffWithDateData() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFCleanPowerOnOffWithDateData();
        }
        return false;
    }

    /**
     *
     * @param time1 The size of this parameter is 6,
     *              No.0 for scope which default value is 1
     *              No.1 for CPU ID which just set the integer
     *              No.2 for year.
     *              No.3 for month.
     *              No.4 for day.
     *              No.5 for hour.
     *
     * @param time2 The size of this parameter is 5 or 6,
     *              No.0 for minutes.
     *              No.1 for second.
     *              No.2 for cycle mode
     *              No.3 for volume
     *              No.4 for select path for APK's startup
     *              No.5 for APP code to START up.
     */
    public void setPowerOnOff(int[] time1, int[] time2) {

        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {

        } else {
            // The non-MW3 path passes both arrays to the remote addPowerOnOffWithDate. The remote
            // result is only logged, and because the method is void the caller gets no status. A
            // RemoteException is printed and swallowed.
            try {
                boolean retval = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .addPowerOnOffWithDate(time1,time2);
                Log.i(TAG, "setPowerOnOff: result=" + retval);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both paths append the same fixed SDK build string to the backend text. If the remote call
     * fails, res stays "" and the method returns just the fixed string.
     */
    public String getAPIVersion() {
        String res = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            res = UNFSystem.getInstance().UNFGetPlatformInfo();
            // The build string is concatenated with no separator, so it follows the platform
            // info's last character directly.
            res += "V3.0.0.53_202203291411";

            return res;
        } else {
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getAPIVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res + "V3.0.0.53_202203291411";
        }
    }

    /**
     * On MW3 the model comes from the ro.product.model system property, with "" when the property
     * is unset. It does not go through UNFSystem.
     */
    public String getAndroidModel() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
          return DatabaseHelper.getStringSystemProperties("ro.product.model", "");
        } else {
            String model = "";
            try {
                model = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getAndroidModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return model;
        }
    }

    /**
     * On MW3 the version comes straight from Build.VERSION.RELEASE on this device. Otherwise it is
     * fetched remotely, and a failure gives "".
     */
    public String getAndroidVersion() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return Build.VERSION.RELEASE;
        } else {
            String android_version = "";
            try {
                android_version = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getAndroidVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return android_version;
        }
    }

    /**
     * Kernel version comes from UNFSystem or the remote interface. A remote failure gives "".
     */
    public String getKernelVersion() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetKernelVersion();
        } else {
            String res = "";
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getKernelVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * On MW3 this reads the ro.build.display.id system property, defaulting to "". A remote
     * failure also gives "".
     */
    public String getAndroidDisplayId() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
           return DatabaseHelper.getStringSystemProperties("ro.build.display.id", "");
        } else {
            String res = "";
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getAndroidDisplayId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * Build time string from the backend. A remote failure gives "".
     */
    public String getCurrentBuildTime() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetCurrentBuildTime();
        } else {
            String res = "";
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCurrentBuildTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * Model name string from the backend. A remote failure gives "".
     */
    public String getCurrentModelName() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetCurrentModelName();
        } else {
            String res = "";
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCurrentModelName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * User code string from the backend. A remote failure gives "".
     */
    public String getCurrentUserCode() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetCurrentUserCode();
        } else {
            String res = "";
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCurrentUserCode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * The listener is added to the list before registration with UNFSystem, so it stays in the
     * list even if registration returns false. Both codes are registered again on every call.
     * Because && short-circuits, a failed first registration skips the second. Without MW3 nothing
     * is stored and the method returns false.
     */
    public boolean registerNotifyListener(SystemNotifyListener listener) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            synchronized (object) {
                // Remove-then-add keeps a single entry per listener, and re-registering moves that
                // listener to the end of the delivery order.
                mSystemNotifyListenerList.remove(listener);
                mSystemNotifyListenerList.add(listener);
            }
            // key event callback, then local OTA check progress
            return (UNFSystem.getInstance().UNFRegisterNotifyListener(
                    24577,
                    mUNFSystemNotifyListener) &&
                    UNFSystem.getInstance().UNFRegisterNotifyListener(
                            36864,
                            mUNFSystemNotifyListener));
        }
        return false;
    }

    /**
     * Returns true whenever the MW3 check passes, even if the listener was never in the list. The
     * shared adapter is detached from UNFSystem only when the list becomes empty, and that call is
     * made while the lock is held.
     */
    public boolean unregisterNotifyListener(SystemNotifyListener listener) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            synchronized (object) {
                if (mSystemNotifyListenerList == null) {
                    PlatformLogUtil.d(TAG, "unregisterNotifyListener [ERROR]: mSystemNotifyListenerList is null.");
                    return false;
                }
                mSystemNotifyListenerList.remove(listener);
                // For example, with two registered listeners, removing one leaves size 1 and the
                // adapter stays registered. Removing the second brings the size to 0 and detaches
                // the adapter for both event codes.
                if (mSystemNotifyListenerList.size() == 0) {
                    UNFSystem.getInstance().UNFUnregisterNotifyListener(
                            mUNFSystemNotifyListener);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the command text unchanged to the backend and returns the output it sends back. A
     * remote failure gives "".
     */
    public String executeCommand (String command) {
        String res = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFExecuteCommand(command);
        } else {
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .executeCommand(command);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * Passes the update file path unchanged. The result stays false if the remote call throws.
     */
    public boolean updateSystem(String file_in_path) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFUpdateSystem(file_in_path);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .updateSystem(file_in_path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result stays false if the remote call throws. The UNFSystem call on the MW3 path is not
     * wrapped in try.
     */
    public boolean powerOff() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFPowerOff();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .powerOff();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On the non-MW3 path the return value comes from postDelayed. It is true when the Runnable
     * was queued, not when the device actually powered off.
     */
    public boolean powerOff(int delayMillis) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result =  UNFSystem.getInstance().UNFPowerOff(delayMillis);
        } else {
            // This backend powers off at once, so the call waits for the delay on the main looper.
            result = new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread after delayMillis. The remote powerOff result is
                    // discarded and any exception is only printed, so the caller never learns of a
                    // failure here.
                    try {
                        XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                                .powerOff();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, delayMillis);
        }
        return result;
    }

    /**
     * The result stays false if the remote call throws.
     */
    public boolean reboot() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFReboot();
        } else {
            try {
                result =XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .reboot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Maps the backend integer to an enum constant by position, so a mode of 2 selects the third
     * constant. On MW3 an index outside the enum throws ArrayIndexOutOfBoundsException to the
     * caller. On the remote path that exception is caught and the first constant is returned.
     */
    public EnumSystemPowerOnMode getPowerOnMode() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return EnumSystemPowerOnMode.values()[UNFSystem.getInstance().UNFGetPowerOnMode()];
        } else {
            EnumSystemPowerOnMode result = EnumSystemPowerOnMode.values()[0];
            try {
                int mode = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getPowerOnMode();
                result = EnumSystemPowerOnMode.values()[mode];
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Sends mode.ordinal(), so the order of the enum constants defines the number the backend
     * receives. A null mode throws NullPointerException to the caller on the MW3 path, but on the
     * remote path it is caught inside try and the method returns false.
     */
    public boolean setPowerOnMode(EnumSystemPowerOnMode mode) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFSetPowerOnMode(mode.ordinal());
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setPowerOnMode(mode.ordinal());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Returns the backend's result. The value stays false if the remote call throws.
     */
    public boolean setSntpServerEnable(boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetSntpServerEnable(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setSntpServerEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both when SNTP is off and when the remote call fails.
     */
    public boolean getSntpServerEnable() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetSntpServerEnable();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getSntpServerEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes the screenshot name on and returns the string the backend gives back, or "" if the
     * remote call throws.
     */
    public String screenShotWithDirectory(String name_ScreenShot) {
        String result_dir = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result_dir = UNFSystem.getInstance().UNFScreenShotWithDirectory(name_ScreenShot);
        } else {
            try {
                result_dir = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .screenShotWithDirectory(name_ScreenShot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result_dir;
    }

    /**
     * The MW3 backend returns a string, which Utils.utilConvertStringToBitmap turns into the
     * Bitmap. The remote path returns a Bitmap directly. If the remote call fails the method
     * returns null.
     */
    public Bitmap screenShot() {
        Bitmap screenShot = null;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            String result = UNFSystem.getInstance().UNFScreenShot();
            screenShot = Utils.utilConvertStringToBitmap(result);
        } else {
            try {
                screenShot = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .screenShot();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return screenShot;
    }

    /**
     * Passes path unchanged to the backend. The result is false if the remote call throws.
     */
    public boolean cleanScreenShot(String path) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFCleanScreenShot(path);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .cleanScreenShot(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both for a disabled status and for a remote failure.
     */
    public boolean getUartDebugStatus() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetUartDebugStatus();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getUartDebugStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result stays false if the remote call throws.
     */
    public boolean setUartDebugStatus(boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetUartDebugStatus(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setUartDebugStatus(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result stays false if the remote call throws.
     */
    public boolean setCecEnable(boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetCecEnable(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setCecEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both for CEC off and for a remote failure.
     */
    public boolean getCecEnable() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetCecEnable();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCecEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The int cast on the MW3 value drops any fractional part, so 37.9 becomes 37. A remote
     * failure returns 0, which looks the same as an idle reading.
     */
    public int getCPUUsage() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return (int) UNFSystem.getInstance().UNFGetCPUUsage();
        } else {
            int usage = 0;
            try {
                usage = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCPUUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return usage;
        }
    }

    /**
     * Returns the backend's float unchanged, or 0 if the remote call throws.
     */
    public float getMemoryUsage() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetMemoryUsage();
        } else {
            float usage = 0;
            try {
                usage = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getMemoryUsage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return usage;
        }
    }

    /**
     * Returns the backend string, or "" if the remote call throws.
     */
    public String getRunningMemory() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetRunningMemory();
        } else {
            String result = "";
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getRunningMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * On MW3 the numeric size is cast to long, which drops any fraction such as 1234.7 becoming
     * 1234. Formatter.formatShortFileSize then turns it into a short size string with a unit for
     * the context's locale. The remote path returns the remote string as is.
     */
    public String getInternalStorageMemory() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            float res = UNFSystem.getInstance().UNFGetInternalStorageMemory();
            return Formatter.formatShortFileSize(getApplicationContext(), (long) res);
        } else {
            String result = "";
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getInternalStorageMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Returns the backend's float unchanged, or 0 if the remote call throws.
     */
    public float getFreeStorageCapacity() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetFreeStorageCapacity();
        } else {
            float capacity = 0;
            try {
                capacity = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getFreeStorageCapacity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return capacity;
        }
    }

    /**
     * The result stays false if the remote call throws.
     */
    public boolean enableADB(boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFEnableADB(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .enableADB(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both for ADB off and for a remote failure.
     */
    public boolean isADBEnable() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFIsADBEnable();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .isADBEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both for touch off and for a remote failure.
     */
    public boolean getTouchControl() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetTouchControl();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getTouchControl();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result stays false if the remote call throws.
     */
    public boolean setTouchControl(boolean on) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetTouchControl(on);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setTouchControl(on);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the backend's integer unchanged. A remote failure gives 0.
     */
    public int getCpuTemperature() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetCpuTemperature();
        } else {
            int temperature = 0;
            try {
                temperature = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCpuTemperature();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return temperature;
        }
    }

    /**
     * On MW3 this does not call UNFSystem. It stores the settings in the provider under
     * TIMING_POWER_ON, and getPowerOnTime reads them back from the same key.
     */
    public boolean setPowerOnTime(int type, int vol, int dataSource, int channel,
                                  int sleepTime, boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            if (enable) {
                // For example, type 1, vol 30, dataSource 2, channel 5 and sleepTime 10 produce
                // "1-30-2-5-10". A negative value keeps its minus sign, so vol -1 gives
                // "1--1-2-5-10".
                String json = String.format("%d-%d-%d-%d-%d", type, vol, dataSource, channel, sleepTime);
                result = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, json);
            } else {
                // Disabling stores an empty string, so getPowerOnTime then returns "" on the MW3
                // path.
                result = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, "");
            }
        }
        else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setPowerOnTime(type, vol, dataSource, channel,
                                sleepTime, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On MW3 this returns the dash-joined text written by setPowerOnTime, or "" after it was
     * disabled.
     */
    public String getPowerOnTime() {
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getPowerOnTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Same as setPowerOnTime but uses the TIMING_POWER_OFF key, which getPowerOffTime reads.
     */
    public boolean setPowerOffTime(int type, int vol, int dataSource, int channel,
                                   int sleepTime, boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            if (enable) {
                // For example, 0, 20, 1, 3 and 15 give "0-20-1-3-15".
                String json = String.format("%d-%d-%d-%d-%d", type, vol, dataSource, channel, sleepTime);
                result = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, json);
            } else {
                // An empty string marks power-off timing as disabled for getPowerOffTime.
                result = DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, "");
            }
        }
        else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setPowerOffTime(type, vol, dataSource, channel,
                                sleepTime, enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On MW3 this returns the text stored by setPowerOffTime, or "" after it was disabled.
     */
    public String getPowerOffTime() {
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = DatabaseHelper.getStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getPowerOffTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the backend's integer unchanged. A remote failure gives 0.
     */
    public int getSleepTime() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetSleepTime();
        } else {
            int result = 0;
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getSleepTime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * Passes value unchanged. The result is false if the remote call throws.
     */
    public boolean setSleepTime(int value) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetSleepTime(value);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setSleepTime(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result is false if the remote call throws.
     */
    public boolean restoreUserSettings() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFRestoreUserSettings();
        } else {
            boolean result = false;
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .restoreUserSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * The result is false if the remote call throws.
     */
    public boolean restoreSystemSettings() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFRestoreSystemSettings();
        } else {
            boolean result = false;
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .restoreSystemSettings();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    /**
     * The MW3 path calls UNFSetUsbEnable while the remote path calls setUdiskEnable; both receive
     * the same flag.
     */
    public boolean setUdiskEnable(boolean enable) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetUsbEnable(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setUdiskEnable(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Reports false both for a disabled state and for a remote failure.
     */
    public boolean getUdiskEnable() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetUsbEnable();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getUdiskEnable();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes time unchanged. The result is false if the remote call throws.
     */
    public boolean setSystemRuntime(long time) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetSystemRuntime(time);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setSystemRuntime(time);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns the backend's long unchanged. A remote failure gives 0.
     */
    public long getSystemRuntime() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetSystemRuntime();
        } else {
            long result = 0;
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getSystemRuntime();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    public void setTime(int year, int month, int day, int hour, int min, int second) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            Calendar calendar = Calendar.getInstance();
            // Calendar.set treats month as zero-based, so on this path month 0 means January,
            // while the remote path receives the raw month. The seconds come from the caller, but
            // the millisecond field keeps the current time's value from getInstance.
            calendar.set(year, month, day, hour, min, second);
            UNFSystem.getInstance().UNFSetTime(calendar.getTimeInMillis());
        } else {
            try {
                XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setTime(year, month, day, hour, min, second);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean setOTAServerCustomAddress(String address) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetOTAServerAddress(address);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setOTAServerCustomAddress(address);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public String getOTAServerCustomAddress() {
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetOTAServerCustomAddress();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getOTAServerCustomAddress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * On MW3 the server list arrives as one string and is split here. The remote path returns the
     * remote list directly.
     */
    public ArrayList<String> getFixedOTAServerList() {
        List<String> result = new ArrayList<>();
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            // servers are joined with '_'
            String address_string = UNFSystem.getInstance().UNFGetFixedOTAServerList();
            if (!address_string.isEmpty()) {
                // split("_") turns "a_b_c" into [a, b, c]. Trailing empty parts are dropped, so
                // "a_b_" gives [a, b], while "_a" gives ["", a]. An empty string skips the split
                // and leaves the list empty.
                result.addAll(Arrays.asList(address_string.split("_")));
            }
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getFixedOTAServerList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // On the MW3 path the list was created here as an ArrayList, so the cast matches it.
        return (ArrayList<String>) result;
    }

    /**
     * Works only on MW3. Otherwise it returns false.
     */
    public boolean getWOSStatus() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetWOSStatus();
        }
        return false;
    }

    /**
     * The result is false if the remote call throws.
     */
    public boolean gotoSleep() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGotoSleep();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .gotoSleep();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The result is false if the remote call throws.
     */
    public boolean wakeup() {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFWakeUP();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .wakeup();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * A remote failure returns 1, not 0, because res starts at 1.
     */
    public int getPowerStatus() {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetPowerStatus();
        } else {
            int res = 1;
            try {
                res = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getPowerStatus();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return res;
        }
    }

    /**
     * Registers the caller's own listener under the caller's flag, outside the internal list.
     * unregisterNotifyListener only passes mUNFSystemNotifyListener, so it does not remove a
     * listener added here.
     */
    public boolean setOnDatabaseChangeListenner(int flag, UNFSystemNotifyListener listener) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFRegisterNotifyListener(flag, listener);
        }
        return false;
    }

    /**
     * Passes id and code unchanged to the backend. The result is false if the remote call throws.
     */
    public boolean setScreenCastActivationCode(int id, String code) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().setScreenCastActivationCode(id, code);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setScreenCastActivationCode(id, code);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * Returns the backend's serial string, or "" if the remote call throws.
     */
    public String getSerialNumber() {
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetSerialNumber();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Passes the string unchanged. The result is false if the remote call throws.
     */
    public boolean setSerialNumber(String string) {
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetSerialNumber(string);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setSerialNumber(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取内联SOC ID
     * @return 成功返回字符串，失败返回空值
     * */
    public String getDeviceId() {
        // There is no remote path, so without MW3 the method returns "".
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetDeviceId();
        }
        return "";
    }

    /**
     * 设置内联SOC ID
     * @param id 待设置的 SOC ID 字符串
     * @return 1-执行设置命令成功，0-执行设置命令失败
     *
     * 注意：设置的原则为具有唯一性，暂无合法性校验，需要调用者自行判断字段的合理性
     * */
    public boolean setDeviceId(String id) {
        // There is no remote path, so without MW3 the method returns false without sending id
        // anywhere.
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFSetDeviceId(id);
        } else {
            return false;
        }
    }

    /**
     * 获取内联授权ID
     * @return 成功返回字符串，失败返回空值
     * */
    public String getAuthId() {
        // The MW3 path returns directly. auth_id is only used by the remote path and stays "" if
        // that call throws.
        String auth_id = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetAuthId();
        } else {
            try {
                auth_id = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getAuthId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return auth_id;
        }
    }

    /**
     * 设置内联授权ID
     * @param string 待设置的授权的ID字符串
     * @return  1-执行设置命令成功，0-执行设置命令失败
     *
     * 注意：设置的原则为具有唯一性，暂无合法性校验，需要调用者自行判断字段的合理性
     * */
    public boolean setAuthId(String string) {
        // Passes the string unchanged. The result is false if the remote call throws.
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetAuthId(string);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setAuthId(string);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取当前屏幕面板宽高
     * @return  成功则返回"m_wWidth x m_wHeight"格式的字符串（其中 m_wWidth 表示屏幕宽，m_wHeight表示屏幕高）
     * 失败则返回空值。
     * */
    public String getPanelResolution() {
        // Returns the backend's resolution string, or "" if the remote call throws.
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetPanelResolution();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 旋转屏幕
     * @param type 期望旋转到的角度（0/90/180/270）
     * @return 1-执行旋转成功，0-执行旋转失败
     * */
    public boolean rotate(EnumRotateType type) {
        // MW3 receives the enum's ordinal, while the remote interface receives an angle in degrees
        // computed below.
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFRotate(type.ordinal());
        } else {
            try {
                // ROTATION_180 maps to 180, and any other constant keeps 0. A null type gives
                // false for all three comparisons on this path, so 0 is sent, whereas on MW3 a
                // null type throws at type.ordinal().
                int angle = 0;
                if (type == EnumRotateType.ROTATION_90) angle = 90;
                else if (type == EnumRotateType.ROTATION_180) angle = 180;
                else if (type == EnumRotateType.ROTATION_270) angle = 270;
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .rotate(angle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 获取外联主板的屏幕面板宽高
     * @return  成功则返回"m_wWidth x m_wHeight"格式的字符串（其中 m_wWidth 表示屏幕宽，m_wHeight表示屏幕高）
     * 失败则返回空值。
     * */
    public String getExtPanelResolution() {
        // Returns the backend's resolution string for the external board, or "" if the remote call
        // throws.
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFGetExtPanelResolution();
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getExtPanelResolution();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 旋转外联主板屏幕
     * @param type 期望旋转到的角度（0/90/180/270）
     * @return 1-执行旋转成功，0-执行旋转失败
     * */
    public boolean extRotate(EnumRotateType type) {
        // Uses the same split as rotate: the ordinal goes to MW3, and degrees go to the remote
        // extRotate.
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFExtRotate(type.ordinal());
        } else {
            try {
                // ROTATION_270 maps to 270, and any other constant, including null here, sends 0.
                int angle = 0;
                if (type == EnumRotateType.ROTATION_90) angle = 90;
                else if (type == EnumRotateType.ROTATION_180) angle = 180;
                else if (type == EnumRotateType.ROTATION_270) angle = 270;
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .extRotate(angle);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return result;
    }

    /**
     * 设置系统的日志存取权限
     * @param enable true-打开系统日志权限，false-关闭系统日志权限
     * @return 1-接口调用成功，0-接口调用失败
     * */
    public boolean setSystemLog(boolean enable) {
        // Passes enable unchanged. The result is false if the remote call throws.
        boolean result = false;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            result = UNFSystem.getInstance().UNFSetSystemLog(enable);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setSystemLog(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void setTimingSwitchMachine(String startUpTime, String shutdownTime, String weekChoice) {
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {

        } else {
            try {
                // Passes the three strings unchanged to the remote interface. The method is void,
                // so the caller gets no result, and exceptions are only printed.
                XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .setTimingSwitchMachine(startUpTime, shutdownTime, weekChoice);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The MW3 path returns directly. The remote path returns "" if the call throws.
     */
    public String getScreenCastActivationCode(int type) {
        String result = "";
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().getScreenCastActivationCode(type);
        } else {
            try {
                result = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getScreenCastActivationCode(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The MW3 path returns the backend's index directly. The remote path returns 0 on failure, the
     * same as a real index 0.
     */
    public int getCurPanelIndex() {
        int index = 0;
        if (XbhManagerInf.isSupprotMW3(getApplicationContext())) {
            return UNFSystem.getInstance().UNFGetCurPanelIndex();
        } else {
            try {
                index = XbhManagerInf.getXbhManagerAPI(getApplicationContext())
                        .getCurPanelIndex();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    // 1-reboot, 2-power off, 3-sleep, 4-wake up
    public void setAPMCommand(int cmd) {
        // Each case calls this class's own method, so the MW3 check happens there. The boolean
        // results are discarded, so the caller cannot learn whether the action worked, and any
        // other value such as 0 or 5 does nothing.
        switch (cmd) {
            case 1:
                reboot();
                break;

            case 2:
                powerOff();
                break;

            case 3:
                gotoSleep();
                break;

            case 4:
                wakeup();
                break;

            default:
                break;
        }
    }

    /**
     * The parsed object is used only as a check and then discarded; the original configStr text is
     * what goes to the service. A null configStr makes the StringReader constructor throw
     * NullPointerException, which none of the catch clauses handle.
     */
    public boolean setLogConfiguration(Context context, String configStr) {
        // 校验JSON字符串
        try {
            // JsonReader reports malformed input as IOException, which is caught below. A known
            // key holding the wrong type, such as "switch":"on", raises IllegalStateException or
            // NumberFormatException, which are also caught below.
            LogConfiguration logConfig = LogConfiguration.fromJson(configStr);
            // Missing keys are allowed, so "{}" passes the check. Only wrong types for known keys
            // or broken JSON cause a rejection.
            if (null == logConfig) return false;
        } catch (IOException | IllegalStateException | NumberFormatException e) {
            return false;
        }

        // 启动XbhLogService服务
        Intent serviceIntent = new Intent();
        serviceIntent.setComponent(new ComponentName("com.talrarex.logservice", "com.talrarex.logservice.XbhLogService"));
        serviceIntent.setAction("ACTION_SET_LOG_CONFIG");
        serviceIntent.putExtra("EXTRA_JSON_CONFIG", configStr);
        // True is returned as soon as startService has been called, before the service has applied
        // anything.
        context.startService(serviceIntent);
        return true;
    }

    /**
     * Returns null, not "", both when the file is missing and when reading fails, so callers check
     * for null.
     */
    public String getLogConfiguartion() {
        File logConfigFile = new File(CONFIG_FILE_PATH);
        if (!logConfigFile.exists()) {
            Log.e(TAG, "File not found: " + CONFIG_FILE_PATH);
            return null;
        }

        StringBuilder builder = new StringBuilder();
        Log.i(TAG, "readSysfs path:" + CONFIG_FILE_PATH);
        try {
            FileReader fileReader = new FileReader(CONFIG_FILE_PATH);
            BufferedReader bufferedReader = new BufferedReader(fileReader);
            String str;
            try {
                // readLine strips line endings, so lines are joined with nothing between them. A
                // file with the lines {, "switch":true and } comes back as {"switch":true}.
                while ((str = bufferedReader.readLine()) != null) {
                    if (null != str) {
                        builder.append(str);
                    }
                }
                fileReader.close();
                bufferedReader.close();
                return builder.toString();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Plain holder filled by parse. A field whose key is missing keeps its default: false, 0 or
     * null.
     */
    static class LogConfiguration {
        public boolean enable;          // 日志开关
        /**
         * Holds the "sizeKb" number exactly as read from the JSON; parse does no unit conversion.
         */
        public long storageMaxBytes;    // 日志存储大小上限（千字节）
        public String storagePath;      // 存储路径
        public boolean radioEnable;     // 无线日志收集
        public String logLevel;         // 日志等级
        public String externalCommand;  // 外联指令

        /**
         * Parses a JSON string. Malformed input raises IOException, and wrong value types raise
         * the runtime exceptions that setLogConfiguration catches.
         */
        static LogConfiguration fromJson(String json) throws IOException {
            return parse(new JsonReader(new StringReader(json)));
        }

        /**
         * Applies the same rules to a file. A missing file surfaces as FileNotFoundException,
         * which is an IOException.
         */
        static LogConfiguration fromFile(String filePath) throws IOException {
            return parse(new JsonReader(new FileReader(filePath)));
        }

        /**
         * Expects one top-level object and copies six known keys into fields; every other key is
         * skipped. If a key repeats, the last value wins. For example,
         * {"switch":true,"sizeKb":2048,"x":[1,2]} gives enable true and storageMaxBytes 2048,
         * skips x, and leaves the rest at defaults.
         */
        static LogConfiguration parse(JsonReader reader) throws IOException {
            if (reader == null) {
                return null;
            }
            LogConfiguration logConfiguration = new LogConfiguration();
            // If the top-level value is not an object, for example "[]", beginObject throws
            // IllegalStateException.
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("switch")) {
                    logConfiguration.enable = reader.nextBoolean();
                } else if (name.equals("sizeKb")) {
                    // A number that is not whole, such as 1.5, makes nextLong throw
                    // NumberFormatException.
                    logConfiguration.storageMaxBytes = reader.nextLong();
                } else if (name.equals("path")) {
                    logConfiguration.storagePath = reader.nextString();
                } else if (name.equals("netSwitch")) {
                    logConfiguration.radioEnable = reader.nextBoolean();
                } else if (name.equals("level")) {
                    logConfiguration.logLevel = reader.nextString();
                } else if (name.equals("command")) {
                    logConfiguration.externalCommand = reader.nextString();
                } else {
                    // skipValue passes over the whole value, including nested arrays and objects,
                    // so unknown keys of any shape are ignored.
                    reader.skipValue();
                }
            }
            // Consumes the closing brace.
            reader.endObject();
            return logConfiguration;
        }
    }
}
