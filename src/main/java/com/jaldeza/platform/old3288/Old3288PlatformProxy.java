/*
 * Carries out platform settings on 3288 boards by writing system properties, Settings provider
 * values, backlight calls, recovery installs, alarm-service calls and shell installs. Sleep state
 * sits in a static flag: setPowerActions sets it and getPowerStatus reads it, so it reflects only
 * standby and wake requests made through this class in this process. Brightness is converted
 * between the 0-100 protocol scale and the 0-255 screen_brightness value. The observer that
 * addBrightnessContentObserver registers reports each change back through the APM setting service
 * as code 74, until removeBrightnessContentObserver detaches it. Package upgrade, NTP sync and the
 * old-firmware power-off each run on their own thread.
 */
package com.jaldeza.platform.old3288;

import android.app.ActivityManager;
import android.app.IAlarmManager;
import android.app.Instrumentation;
import android.app.XbhManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RecoverySystem;
import android.os.ServiceManager;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;

import com.android.internal.util.ArrayUtils;
import com.jaldeza.BaseApplication;
import com.jaldeza.platform.PlatformUtils;
import com.jaldeza.platform.oldMiddleware.OldMiddlewarePlatformProxy;
import com.jaldeza.system.about.utils.PackageInfoUtils;
import com.jaldeza.system.base.utils.PowerUtils;
import com.jaldeza.system.base.utils.SharedPreferencesUtils;
import com.jaldeza.system.setting.utils.LanguageUtil;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;
import com.jaldeza.system.setting.utils.ShellUtils;
import com.jaldeza.system.setting.utils.SntpClient;
import com.jaldeza.time.lib.TimeUtils;
import com.jaldeza.time.lib.db.SettingModeManager;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description 3288 的方法代理类
 */
public class Old3288PlatformProxy extends OldMiddlewarePlatformProxy {

    private static final String TAG = "Old3288PlatformProxy";
    /**
     * Intent action used both to test whether the ad app is installed and to launch it.
     */
    private static final String TV_ADVER_INTENT = "com.jaldeza.android.intent.action.TV_ADVER";

    /**
     * Static, so it is shared by every instance; it starts false, and getPowerStatus reports awake
     * until a standby request arrives.
     */
    private static boolean mIsSleepMode = false;

    /**
     * 该平台可见的设置项
     */
    private final String[] mV0SettingsVisibleItem = new String[]{
        "languageSetting",
        "powerOnStart",
        "appProtected",
        "touchAssitant",
        "screenRotation",
        "autoNetworkTime",
        "timeAndDate",
        "UDiskImagePlayTime",
    };

    /**
     * Runs on the main looper whenever screen_brightness changes, setBackLight's notifyChange
     * included. It reads the value back on the 0-100 scale and sends {"brightness":"NN"}, with the
     * number as a string, under code 74. Nothing is sent while the APM setting service is null.
     */
    private ContentObserver brightnessContentObserver =
            new ContentObserver(new Handler(Looper.getMainLooper())) {
                @Override
                public void onChange(boolean selfChange) {
                    Log.d(TAG, "brightnessContentObserver " + "onChange");
                    int brightness = 0;
                    try {
                        // If the read throws, brightness stays 0, and 0 is what gets reported.
                        brightness = getBackLight();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                    if (BaseApplication.app.getmApmSettingService() == null) {
                        return;
                    }
                    JSONObject upgradeInfoJson = new JSONObject();
                    try {
                        upgradeInfoJson.put("brightness", String.valueOf(brightness));
                        BaseApplication.app.getmApmSettingService().feedbackApmSetting(74, upgradeInfoJson.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

    @Override
    public void upgradeSystem(Context context, final String packagePath, Handler handler) {
        // Verification and install run off the calling thread. A missing file or a failed
        // verification ends the thread with no result reported.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File packageFile = new File(packagePath);
                if (packageFile.exists()) {
                    boolean verify = verifyPackage(packageFile);
                    if (verify) {
                        try {
                            // RecoverySystem.installPackage reboots into recovery to apply the
                            // package, so it normally does not return on success.
                            RecoverySystem.installPackage(BaseApplication.app, packageFile);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    private boolean verifyPackage(File packageFile) {
        boolean verify = false;
        try {
            // With no progress listener and no certificate zip, verification uses the default
            // system certificates. The method returns true only if this call completes without an
            // exception.
            RecoverySystem.verifyPackage(packageFile, null, null);
            verify = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return verify;
    }

    @Override
    public void setPowerActions(int type) {
        Log.d(TAG, "setPowerActions powerActions=" + type);
        // Codes: 1 reboots, 2 powers off, 3 turns the backlight off for standby, 4 turns it back
        // on; any other value is ignored.
        switch (type) {
            case 1:
                //重启
                PowerUtils.reboot();
                break;
            case 2:
                //关机
                powerOff();
                break;
            case 3:
                //待机
                XbhManager.getDefault().backLightOnOrOff(0);    // 待机操作，0-待机，1-开机
                mIsSleepMode = true;
                break;
            case 4:
                //唤醒
                XbhManager.getDefault().backLightOnOrOff(1);    // 开机操作，0-待机，1-开机
                mIsSleepMode = false;
                break;
            default:
                break;
        }
    }

    @Override
    public int getPowerStatus() {
        // Protocol values: 2 means standby, 1 means awake.
        return mIsSleepMode ? 2 : 1;
    }

    /**
     * 0~100
     *
     * @param lightNum
     */
    @Override
    public void setBackLight(int lightNum) throws NoSuchMethodException {
        // 范围为0 - 255
        BigDecimal decimal = (new BigDecimal(lightNum)).multiply(new BigDecimal(255)).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP);
        // Scales 0-100 to 0-255 with HALF_UP rounding: 50 gives 127.5, which becomes 128, and 100
        // gives 255. Input is not clamped, so 120 would store 306.
        int brightness = decimal.intValue();
        Uri brightnessUri = Settings.System.getUriFor("screen_brightness");
        ContentResolver resolver = mContext.getContentResolver();
        Settings.System.putInt(resolver, "screen_brightness", brightness);
        // The explicit notify makes registered observers, brightnessContentObserver among them,
        // see the new value.
        resolver.notifyChange(brightnessUri, null);
    }

    @Override
    public int getBackLight() throws NoSuchMethodException {
        // The inverse scaling: 128 gives 50.196, which rounds to 50, so 50 survives a set/get
        // round trip. If the setting is missing, -1 rounds to 0.
        int brightness = Settings.System.getInt(mContext.getContentResolver(), "screen_brightness", -1);
        BigDecimal decimal = (new BigDecimal(brightness)).multiply(new BigDecimal(100)).divide(new BigDecimal(255), 0, RoundingMode.HALF_UP);
        int lightNum = decimal.intValue();
        Log.d(TAG, "backLight = " + lightNum);
        return lightNum;
    }

    /**
     * 传入的是设置项对应的字段，例如 languageSetting。
     */
    @Override
    public boolean getSettingItemVisibility(String item) {
        // True only for an exact, case-sensitive match against mV0SettingsVisibleItem.
        return ArrayUtils.contains(mV0SettingsVisibleItem, item);
    }

    @Override
    public int getProtectedApp() throws NoSuchMethodException {
        // The protected package lives in a persistent system property; an empty string means none
        // is set.
        String packageName = SystemProperties.get("persist.lgo.nooperateStartPkg", "");
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    @Override
    public void setProtectedApp(int protectedApp) throws NoSuchMethodException {
        String protectedPackage = PlatformUtils.covertProtocolIntToPackageName(protectedApp);
        Log.d(TAG, "protected: " + protectedPackage);
        SystemProperties.set("persist.lgo.nooperateStartPkg", protectedPackage);//保护的包名
        // The idle time is fixed at 30 seconds for the integer overload, the same value the V2
        // proxy uses.
        SystemProperties.set("persist.lgo.nooperateTimeSec", "30");
    }

    @Override
    public int getBootUpApp() throws NoSuchMethodException {
        String packageName = SystemProperties.get("persist.sys.bootApk", "");
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    @Override
    public void setBootUpApp(int bootUpApp) throws NoSuchMethodException {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(bootUpApp);
        Log.d(TAG, "BootUp: " + packageName);
        SystemProperties.set("persist.sys.bootApk", packageName);
    }

    @Override
    public String getBootUpAppPackageName() throws NoSuchMethodException {
        return SystemProperties.get("persist.sys.bootApk", "");
    }

    @Override
    public String getProtectedAppPackageName() throws NoSuchMethodException {
        return SystemProperties.get("persist.lgo.nooperateStartPkg", "");
    }

    @Override
    public void setProtectedApp(String packageName, String idleTime) throws NoSuchMethodException {
        Log.d(TAG, "protected: " + packageName + " ,idleTime" + idleTime);
        SystemProperties.set("persist.lgo.nooperateStartPkg", packageName);//保护的包名
        SystemProperties.set("persist.lgo.nooperateTimeSec", idleTime);
    }

    @Override
    public void setBootUpApp(String packageName) throws NoSuchMethodException {
        Log.d(TAG, "setBootUpApp:" + packageName);
        SystemProperties.set("persist.sys.bootApk", packageName);
    }

    @Override
    public boolean silentInstallApp(String apkPath) {
        // Only a successful install whose path contains "LTvAdver" also launches the ad app; a
        // failure just returns false.
        boolean result = ShellUtils.installApp(apkPath);
        if (result) {
            if (apkPath.contains("LTvAdver")) {
                startTVAdver();
            }
        }
        Log.d(TAG, "silentInstallApp result=" + result);
        return result;
    }

    @Override
    public void setRTCTimeBySystemTime() throws NoSuchMethodError {
        // Always throws, so callers must treat this operation as unsupported on this board.
        throw new NoSuchMethodError();
    }

    //开机RTC时间
    @Override
    public void setTimingPowerOn(int timingPowerOn) throws NoSuchMethodException {
        long startTime = System.currentTimeMillis();
        long timeInterval = timingPowerOn;
        long interval = 1000 * 60 * timeInterval;
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTime + interval);
        // Subtracting the current seconds drops them, so 10:15:42 becomes 10:15:00; milliseconds
        // are kept.
        mCalendar.add(Calendar.SECOND, -mCalendar.get(Calendar.SECOND)); // 秒数清零
        long triggerTime = mCalendar.getTimeInMillis();
        // The alarm is set only when the trigger time in seconds fits in an int; otherwise the
        // call does nothing.
        if (triggerTime / 1000 < Integer.MAX_VALUE) {
            // Only IllegalAccessException and InvocationTargetException are caught, so a
            // NoSuchMethodException from getMethod reaches the caller through this method's throws
            // clause.
            IAlarmManager alarmManager = IAlarmManager.Stub.asInterface(ServiceManager.getService("alarm"));
            try {
                // setAlarmTime is the panel framework's; without it this throws NoSuchMethodException
                IAlarmManager.class.getMethod("setAlarmTime", long.class).invoke(alarmManager, triggerTime);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setAutoNetworkTimeEnable(boolean enable) {
        ContentResolver resolver = mContext.getContentResolver();
        int value = enable ? 1 : 0;
        // Stores the auto-time flag as 1 or 0.
        Settings.Global.putInt(resolver, "auto_time", value);

        if (enable) {
            // Enabling also runs a one-shot NTP query with a 10000 ms timeout. If it succeeds, the
            // system clock is set; if it fails, the flag stays enabled and the clock is unchanged.
            new Thread(() -> {
                SntpClient client = SntpClient.getInstance();
                if (client.requestTime(SntpClient.Ntp_Host_Name, 10000)) {
                    long time = SntpClient.getInstance().getNtpTime();
                    Log.d(TAG, "time = " + time);
                    SystemClock.setCurrentTimeMillis(time);
                    Log.d(TAG, "current= " + TimeUtils.timeStampToDate(System.currentTimeMillis()));
                }
            }).start();
        }
    }

    @Override
    public void addBrightnessContentObserver() throws NoSuchMethodError {
        // Passing true also watches descendant URIs; the same observer object is unregistered in
        // removeBrightnessContentObserver.
        mContext.getContentResolver().registerContentObserver(
                Settings.System.getUriFor("screen_brightness"), true,
                brightnessContentObserver);
    }

    @Override
    public void removeBrightnessContentObserver() throws NoSuchMethodError {
        mContext.getContentResolver().unregisterContentObserver(brightnessContentObserver);
    }

    @Override
    public void restoreSystemSettings() throws NoSuchMethodError {
        // Each default is written in turn, so an exception from one step skips every later step.
        LanguageUtil.switchLanguage(1);
        SettingModeManager.getInstance().setAssistantFlag(0); // 屏幕 点击 辅助默认关闭
        (new SharedPreferencesUtils(BaseApplication.app, "local_interval.pro")).put("interval", 5000L); // 两次按键间隔默认 5秒
        SharedPreferenceOperate.getInstance().closePassword(BaseApplication.app); // 删除开关机设置的密码信息
        Settings.Global.putInt(BaseApplication.app.getContentResolver(), "auto_time", 0); // 是否关闭自动获取网络时间
        BaseApplication.app.clearTimingSettings(); // 删除定时设置的开关机信息
        PackageInfoUtils.setProperty("persist.sys.displayrot", "0");//默认横屏
    }

    public static void powerOff() {
        // The firmware build date is read as a number. An empty or unparsable value leaves 0,
        // which selects the key-press path.
        String buildDate = SystemProperties.get("ro.build.date.ver", "");
        long buildDateLong = 0L;
        if (!"".equals(buildDate)) {
            try {
                buildDateLong = Long.valueOf(buildDate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 较新的固件通过广播关机，旧固件模拟电源键
        if (buildDateLong > 20190101000000L) {
            // Firmware newer than the threshold shuts down when it receives this broadcast.
            Intent intent2 = new Intent("android.intent.action.ACTION_TO_SHUTDOWN");
            BaseApplication.app.sendBroadcast(intent2);
        } else {
            // Key injection runs on its own thread because Instrumentation's synchronous key
            // methods cannot run on the main thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        Instrumentation inst = new Instrumentation();
                        inst.sendKeyDownUpSync(KeyEvent.KEYCODE_POWER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    /**
     * 部分产品没有这个应用，启动前先判断是否已安装
     */
    public void startTVAdver() {

        // Does nothing if the ad app is not installed or no top activity can be read.
        if (isInstalled(mContext, TV_ADVER_INTENT)) {
            ComponentName topAct = getTopActivity();
            if (topAct == null) {
                return;
            }
            String className = topAct.getClassName();
            // No relaunch happens when either ad screen is already in front.
            if (!className.equals("com.harison.adver.TVAd_MainActivity")
                    && !className.equals("com.harison.showProgramView.ShowProgramActivity")) {
                Intent intent = new Intent(TV_ADVER_INTENT);
                // NEW_TASK allows the start when mContext is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                Log.d(TAG, "TVService Send start TVAdver.");
            }
        }
    }

    public ComponentName getTopActivity() {
        ActivityManager manager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is asked for; an empty list gives null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);

        if (runningTaskInfos.size() == 0) {
            return null;
        }
        return (runningTaskInfos.get(0).topActivity);
    }
}
