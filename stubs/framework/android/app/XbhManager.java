// Stand-in for the panel's framework addition android.app.XbhManager (system service "xbh_manager"):
// it keeps the values it is given and returns them, answers what this machine can answer (MAC address,
// display size); a device action logs and returns the neutral value.
package android.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemProperties;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance from getDefault holds all state in plain fields and maps, kept only in this
 * process's memory, with no locking beyond getDefault itself. Setters store what they are given
 * and report true, and getters return that value or a default of "", false or 0. Calls that would
 * act on hardware go through noDevice, which logs and returns false.
 */
public class XbhManager {
    private static final String TAG = "XbhManager";
    private static XbhManager sDefault;

    private final Map<String, String> mPermanentValues = new HashMap<>();
    private final Map<Integer, Boolean> mGpioData = new HashMap<>();
    private final Map<Integer, String> mScreenCastActivationCodes = new HashMap<>();
    private String mPowerProtect = "";
    private String mAppProtectPackageName = "";
    private String mPowerOnTime = "";
    private String mPowerOffTime = "";
    private String mSerialNumber = "";
    private String mAuthId = "";
    private String mOTAServerCustomAddress = "";
    private boolean mTouchControl;
    // a panel starts with its U-disks enabled and awake
    private boolean mUdiskEnable = true;
    private int mPowerStatus = 1;
    private boolean mCecEnable;
    private boolean mADBEnable;
    private boolean mSntpServerEnable;
    private boolean mUartDebugStatus;
    private boolean mPanelTconPower;
    private int mPowerOnMode;
    private int mSleepTime;
    private long mSystemRuntime;

    public static synchronized XbhManager getDefault() {
        if (sDefault == null) {
            sDefault = new XbhManager();
        }
        return sDefault;
    }

    public void savePermanentValue(String key, String value) {
        mPermanentValues.put(key, value);
    }

    public String getPermanentValue(String key, String def) {
        String value = mPermanentValues.get(key);
        return value == null ? def : value;
    }

    public void setPowerProtect(String value) {
        mPowerProtect = value;
    }

    public String getPowerProtect() {
        return mPowerProtect;
    }

    public void setAppProtect(String pkg, String time) {
        Log.d(TAG, "setAppProtect " + pkg + " idle " + time);
        if (pkg != null) {
            mAppProtectPackageName = pkg;
        }
    }

    public String getAppProtectPackageName() {
        return mAppProtectPackageName;
    }

    public boolean setPowerOnTime(int type, int vol, int dataSource, int channel, int sleepTime, boolean enable) {
        // Example: setPowerOnTime(1, 30, 2, 5, 10, true) stores "1-30-2-5-10", and enable false
        // clears the value to "".
        mPowerOnTime = enable ? String.format("%d-%d-%d-%d-%d", type, vol, dataSource, channel, sleepTime) : "";
        return true;
    }

    public String getPowerOnTime() {
        return mPowerOnTime;
    }

    public boolean setPowerOffTime(int type, int vol, int dataSource, int channel, int sleepTime, boolean enable) {
        mPowerOffTime = enable ? String.format("%d-%d-%d-%d-%d", type, vol, dataSource, channel, sleepTime) : "";
        return true;
    }

    public String getPowerOffTime() {
        return mPowerOffTime;
    }

    public boolean setSerialNumber(String serialNumber) {
        mSerialNumber = serialNumber;
        return true;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public boolean setAuthId(String authId) {
        mAuthId = authId;
        return true;
    }

    public String getAuthId() {
        return mAuthId;
    }

    public boolean setOTAServerCustomAddress(String address) {
        mOTAServerCustomAddress = address;
        return true;
    }

    public String getOTAServerCustomAddress() {
        return mOTAServerCustomAddress;
    }

    public boolean setScreenCastActivationCode(int type, String code) {
        mScreenCastActivationCodes.put(type, code);
        return true;
    }

    public String getScreenCastActivationCode(int type) {
        String code = mScreenCastActivationCodes.get(type);
        return code == null ? "" : code;
    }

    public boolean setTouchControl(boolean on) {
        mTouchControl = on;
        return true;
    }

    public boolean getTouchControl() {
        return mTouchControl;
    }

    public boolean setUdiskEnable(boolean enable) {
        mUdiskEnable = enable;
        return true;
    }

    public boolean getUdiskEnable() {
        return mUdiskEnable;
    }

    public boolean setCecEnable(boolean enable) {
        mCecEnable = enable;
        return true;
    }

    public boolean getCecEnable() {
        return mCecEnable;
    }

    public boolean enableADB(boolean enable) {
        mADBEnable = enable;
        return true;
    }

    public boolean isADBEnable() {
        return mADBEnable;
    }

    public boolean setSntpServerEnable(boolean enable) {
        mSntpServerEnable = enable;
        return true;
    }

    public boolean getSntpServerEnable() {
        return mSntpServerEnable;
    }

    public boolean setUartDebugStatus(boolean enable) {
        mUartDebugStatus = enable;
        return true;
    }

    public boolean getUartDebugStatus() {
        return mUartDebugStatus;
    }

    public void setPanelTconPower(boolean on) {
        mPanelTconPower = on;
    }

    public boolean getPanelTconPower() {
        return mPanelTconPower;
    }

    public boolean setPowerOnMode(int mode) {
        mPowerOnMode = mode;
        return true;
    }

    public int getPowerOnMode() {
        return mPowerOnMode;
    }

    public boolean setSleepTime(int value) {
        mSleepTime = value;
        return true;
    }

    public int getSleepTime() {
        return mSleepTime;
    }

    public boolean setSystemRuntime(long time) {
        mSystemRuntime = time;
        return true;
    }

    public long getSystemRuntime() {
        return mSystemRuntime;
    }

    public void setGpioData(int gpio, boolean data) {
        mGpioData.put(gpio, data);
    }

    public boolean getGpioData(int gpio) {
        Boolean data = mGpioData.get(gpio);
        // A GPIO that was never set reads as false, the same as one set to false.
        return data != null && data;
    }

    // Device actions and device facts: nothing here to act on or read.

    private boolean noDevice(String call) {
        Log.d(TAG, call + ": no panel hardware here");
        return false;
    }

    public void backLightOnOrOff(int on) {
        noDevice("backLightOnOrOff " + on);
    }

    /** Keeps a timed power-on (type 1) or power-off, due in the given minutes, as year-month-day-hour-minute. */
    public void setPower(int type, long minutes, boolean enable) {
        // This writes the same fields as setPowerOnTime and setPowerOffTime, so those getters
        // return whichever call came last. The pattern has no zero padding, so 90 minutes from
        // 9:05 ends the string in "-10-35". Enable false stores "".
        String time = enable ? DateFormat.format("yyyy-M-d-H-m", System.currentTimeMillis() + minutes * 60000).toString() : "";
        if (type == 1) {
            mPowerOnTime = time;
        } else {
            mPowerOffTime = time;
        }
    }

    public boolean setBacklight(int value) {
        return noDevice("setBacklight " + value);
    }

    public boolean reboot() {
        return noDevice("reboot");
    }

    public boolean powerOff() {
        return noDevice("powerOff");
    }

    public boolean gotoSleep() {
        // Only gotoSleep and wakeup change mPowerStatus, which getPowerStatus returns and which
        // starts at 1.
        mPowerStatus = 0;
        return true;
    }

    public boolean wakeup() {
        mPowerStatus = 1;
        return true;
    }

    public boolean restoreSystemSettings() {
        return noDevice("restoreSystemSettings");
    }

    public boolean restoreUserSettings() {
        return noDevice("restoreUserSettings");
    }

    public boolean updateSystem(String path) {
        return noDevice("updateSystem " + path);
    }

    public String executeCommand(String command) {
        noDevice("executeCommand " + command);
        return "";
    }

    public boolean silentInstallApp(String path, boolean start) {
        return noDevice("silentInstallApp " + path);
    }

    public boolean silentUninstallApp(String packageName) {
        return noDevice("silentUninstallApp " + packageName);
    }

    public boolean killRunningApp(String packageName) {
        return noDevice("killRunningApp " + packageName);
    }

    public boolean clearApplicationCacheData(String packageName) {
        return noDevice("clearApplicationCacheData " + packageName);
    }

    public boolean clearApplicationUserData(String packageName) {
        return noDevice("clearApplicationUserData " + packageName);
    }

    /** The panel keeps the angle in persist.hwc.rotation.angle. */
    public boolean rotate(int degrees) {
        SystemProperties.set("persist.hwc.rotation.angle", String.valueOf(degrees));
        return true;
    }

    public boolean extRotate(int degrees) {
        return noDevice("extRotate " + degrees);
    }

    public boolean setPowerOnOffWithWeekly(int[] onTime, int[] offTime, int[] weekdays) {
        return noDevice("setPowerOnOffWithWeekly");
    }

    public boolean addPowerOnOffWithDate(int[] time1, int[] time2) {
        return noDevice("addPowerOnOffWithDate");
    }

    public void setTimingSwitchMachine(String startUpTime, String shutdownTime, String weekChoice) {
        noDevice("setTimingSwitchMachine " + startUpTime + " " + shutdownTime + " " + weekChoice);
    }

    public void setTime(int year, int month, int day, int hour, int min, int second) {
        noDevice("setTime");
    }

    public boolean setSystemLog(boolean enable) {
        return noDevice("setSystemLog " + enable);
    }

    public Bitmap screenShot() {
        noDevice("screenShot");
        return null;
    }

    public String screenShotWithDirectory(String directory) {
        noDevice("screenShotWithDirectory " + directory);
        return "";
    }

    public boolean cleanScreenShot(String path) {
        return noDevice("cleanScreenShot " + path);
    }

    public void setI2CData(int channel, int[] address, int[] data) {
        noDevice("setI2CData");
    }

    public int[] getI2CData(int channel, int[] address, int length) {
        noDevice("getI2CData");
        return null;
    }

    public boolean setGpioDirection(int channel, int gpio, int direction) {
        return noDevice("setGpioDirection " + gpio);
    }

    public boolean setUsbPower(int usb, int channel, int data) {
        return noDevice("setUsbPower " + usb);
    }

    public boolean set12VOutPower(boolean on) {
        return noDevice("set12VOutPower " + on);
    }

    public boolean set4gModulePower(boolean on) {
        return noDevice("set4gModulePower " + on);
    }

    public boolean set4gModuleReset(boolean on) {
        return noDevice("set4gModuleReset " + on);
    }

    public int setDeviceControl(int control, int channel, int data) {
        noDevice("setDeviceControl " + control);
        return 0;
    }

    public boolean setHwWatchDogEnable(boolean enable) {
        return noDevice("setHwWatchDogEnable " + enable);
    }

    public boolean hwWatchDogFeed() {
        return noDevice("hwWatchDogFeed");
    }

    public boolean setSoftWatchDogEnable(int id, boolean enable) {
        return noDevice("setSoftWatchDogEnable " + id);
    }

    public boolean setSoftWatchDogTime(int id, int time) {
        return noDevice("setSoftWatchDogTime " + id);
    }

    public boolean softWatchDogFeed(int id) {
        return noDevice("softWatchDogFeed " + id);
    }

    public boolean getHeadset() {
        return false;
    }

    /** The first hardware address of this machine's network interfaces, "" when it has none. */
    public String getEthMac() {
        try {
            for (NetworkInterface network : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = network.getHardwareAddress();
                // Interfaces are checked in the order NetworkInterface reports them, and any
                // without a six-byte address is skipped.
                if (mac != null && mac.length == 6) {
                    return String.format("%02x:%02x:%02x:%02x:%02x:%02x", mac[0], mac[1], mac[2], mac[3], mac[4], mac[5]);
                }
            }
        } catch (SocketException e) {
            Log.w(TAG, "getEthMac", e);
        }
        return "";
    }

    public int getPowerStatus() {
        return mPowerStatus;
    }

    public String getPanelResolution() {
        // This reads the full physical size of the running application's default display,
        // including any system bars, in its current orientation.
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) ActivityThread.currentApplication().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public String getExtPanelResolution() {
        return "";
    }

    public int getCurPanelIndex() {
        return 0;
    }

    public String getAPIVersion() {
        return "";
    }

    public String getAndroidModel() {
        return "";
    }

    public String getAndroidVersion() {
        return "";
    }

    public String getAndroidDisplayId() {
        return "";
    }

    public String getKernelVersion() {
        return "";
    }

    public String getCurrentBuildTime() {
        return "";
    }

    public String getCurrentModelName() {
        return "";
    }

    public String getCurrentUserCode() {
        return "";
    }

    public int getCPUUsage() {
        return 0;
    }

    public int getCpuTemperature() {
        return 0;
    }

    public float getMemoryUsage() {
        return 0;
    }

    public String getRunningMemory() {
        return "";
    }

    public String getInternalStorageMemory() {
        return "";
    }

    public float getFreeStorageCapacity() {
        return 0;
    }

    public List<String> getFixedOTAServerList() {
        return new ArrayList<>();
    }
}
