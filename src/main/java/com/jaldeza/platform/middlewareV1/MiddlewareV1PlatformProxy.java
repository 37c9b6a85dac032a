/*
 * Adapts the platform interface to a vendor middleware SDK. Most calls go straight to a fresh
 * SourceHelper, SystemHelper, PictureHelper or AppCommHelper, or to the XbhManagerInf instance
 * from getInstant. Protected and boot-up app settings arrive as protocol ints and are turned into
 * package names by PlatformUtils. The names VGA1 and HDMI1 are handled as input sources and are
 * matched against upper-cased EnumSource names from the source list. A preview window is only
 * placed once ANDROID is the current source, so it may first poll on a single-thread scheduler.
 * The only state kept between calls is the application context and the last registered source
 * listener.
 */
package com.jaldeza.platform.middlewareV1;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.android.internal.util.ArrayUtils;
import com.jaldeza.BaseApplication;
import com.jaldeza.common.BrightnessNotifyListener;
import com.jaldeza.platform.IPlatformProxy;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.platform.PlatformUtils;
import com.jaldeza.platform.bean.MiddleSourceConfig;
import com.jaldeza.system.setting.utils.ScreenUtils;
import com.jaldeza.tvservice.ScreenShotUtil;
import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.EnumSourceStatus;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.System.SystemNotifyListener;
import com.talrarex.sdk3.client.UserAPI;
import com.talrarex.sdk3.database.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MiddlewareV1PlatformProxy implements IPlatformProxy {

    private static final String TAG = "V1PlatformProxy";
    /**
     * Taken from BaseApplication.app when the object is built, so that field must already be set;
     * it is used for system services, broadcasts and XbhManagerInf lookups.
     */
    private final Context mContext;

    //播放器支持功能,与ROM工程对接时，用于控制界面是否显示
    private final String[] mV1VisibleItem = {
            "pwdProtect"
    };

    //设置界面支持功能,与ROM工程对接时，用于控制界面是否显示
    private final String[] mV1SettingsVisibleItem = {
            "touchAssitant",
            "powerOnStart",
            "appProtected",
            "screenRotation",
            "switchNavStatusBar",
            "touchFlip",
            "UDiskLock"};

    /**
     * Kept so unregisterSourceListener can pass the same instance back; each registration
     * overwrites it, so only the latest listener can be unregistered through this object.
     */
    private SourceHelper.ISourceNotifyListener notifyListener;

    public MiddlewareV1PlatformProxy() {
        mContext = BaseApplication.app;
    }

    /*
     * 设置密码保护开关
     */
    @Override
    public void setPWDProtectedEnable(boolean enable) {
        // The flag is stored as the text "true" or "false", which is what String.valueOf gives for
        // a boolean.
        DatabaseHelper.setStringSystemProperties(EnumProperties.PERSIST_XBH_PWD_GUARD_ENABLE, String.valueOf(enable));

    }

    @Override
    public void executeCommand(String cmd) {
        new SystemHelper().executeCommand(cmd);
    }

    @Override
    public boolean silentInstallApp(String path) {
        return new AppCommHelper().silentInstallApp(path);
    }

    @Override
    public void setPowerActions(int mode) {
        XbhManagerInf.getInstant(mContext).setAPMCommand(mode);
    }

    @Override
    public void showSourceWindow(MiddleSourceConfig middleSource) {
        // Either places the preview at once or polls until the current source is ANDROID; see
        // judgeSourceToAndroid.
        judgeSourceToAndroid(middleSource);
    }

    @Override
    public void closeSourceWindow() {
        try {
            // Any exception from the deselect call is printed and swallowed, so callers never see
            // a failure here.
            new SourceHelper().xbhDeselectSource(0,true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPowerStatus() {
        return new SystemHelper().getPowerStatus();
    }

    @Override
    public String getDeviceID() {
        return XbhManagerInf.getInstant(mContext).getDeviceId();
    }

    @Override
    public void setDeviceID(String deviceId) {
        XbhManagerInf.getInstant(mContext).saveDeviceId(deviceId);
    }

    @Override
    public String getPanelResolution() {
        return new SystemHelper().getPanelResolution();
    }

    @Override
    public int getCurPanelIndex() {
        return new SystemHelper().getCurPanelIndex();
    }

    @Override
    public String getMacAddress() {
        return XbhManagerInf.getInstant(mContext).getMacAddress();
    }

    @Override
    public String getTouchControl() {
        // The SDK boolean becomes the string protocol: true gives "1" and false gives "0".
        return new SystemHelper().getTouchControl() ? "1" : "0";
    }

    @Override
    public void setTouchControl(String status) {
        // Only an exact "1" turns touch control on; null, "0" or any other text turns it off.
        new SystemHelper().setTouchControl(TextUtils.equals(status, "1"));
    }

    @Override
    public int getBackLight() {
        return new PictureHelper().getBacklight();
    }

    @Override
    public void setBackLight(int backLight) {
        new PictureHelper().setBacklight(backLight);
    }

    @Override
    public int getProtectedApp() {
        String protectedApp = XbhManagerInf.getInstant(mContext).getAppProtectPackageName();
        // The stored package name becomes the protocol int, the reverse of the mapping used in
        // setProtectedApp(int).
        return PlatformUtils.covertPackageNameToProtocolInt(protectedApp);
    }

    @Override
    public void setProtectedApp(int protectedApp) {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(protectedApp);
        String oldPackageName = XbhManagerInf.getInstant(mContext).getAppProtectPackageName();
        SourceHelper sourceHelper = new SourceHelper();
        Log.d("PlatformService", "dealWithBatchSetting AppGuardian:" + packageName + " ,old protected is " + oldPackageName);
        // Source names take a different path: the name is stored only if that source exists in the
        // SDK list, and the device then switches to it unless it is already current.
        if (isSourcePort(packageName)) {
            EnumSource protectedSource = executeSourceStrategy(0, packageName);
            // executeSourceStrategy returns null when the source list lacks the name, and then no
            // switch happens.
            if (protectedSource != null && sourceHelper.getCurSourceId() != protectedSource) {
                sourceHelper.changeToSource(protectedSource);
            }
        } else {
            // A plain package name is stored with the fixed time value "30", as the string
            // overload does with a caller-supplied time.
            XbhManagerInf.getInstant(mContext).setAppProtect(packageName, "30");
            // When an app is set, the device must be on the ANDROID source for it to show: if
            // already there it goes to the home screen, otherwise it switches source. An empty
            // name is stored without either step.
            if (!TextUtils.isEmpty(packageName)) {
                if (sourceHelper.getCurSourceId() == EnumSource.ANDROID) {
                    startHome();
                } else {
                    sourceHelper.changeToSource(EnumSource.ANDROID);
                }
            }
        }
    }

    @Override
    public int getBootUpApp() {
        String packageName = XbhManagerInf.getInstant(mContext).getPowerProtect();
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    @Override
    public void setBootUpApp(int bootUp) {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(bootUp);
        Log.d("PlatformService", "dealWithBatchSetting BootUp:" + packageName);
        // Mode 1 of executeSourceStrategy stores the source as the boot-up target, but only if the
        // source list holds it; the returned source is ignored and no switch happens.
        if (isSourcePort(packageName)) {
            executeSourceStrategy(1, packageName);
        } else {
            XbhManagerInf.getInstant(mContext).setPowerProtect(packageName);
        }
    }

    @Override
    public void setRotation(String rotation) {
        XbhManagerInf.getInstant(mContext).setRotate(rotation);
    }

    @Override
    public int getRotation() throws NoSuchMethodError {
        // A negative angle from ScreenUtils is treated as unknown, and the display rotation is
        // used instead. That value is a Surface ROTATION constant from 0 to 3, not an angle.
        int rotation = ScreenUtils.convertAngle();
        if (rotation < 0) {
            rotation = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        }
        return rotation;
    }

    @Override
    public void setVolumeValue(int volume) {
        XbhManagerInf.getInstant(mContext).setVolumeValue(volume);
    }

    @Override
    public void init() {
        UserAPI.getInstance().init(BaseApplication.app);
    }

    @Override
    public void upgradeSystem(Context context, String filePath, Handler refreshViewHandler) {
        try {
            String str = filePath;
            // Every "storage" in the path is rewritten to "mnt/media_rw", so
            // "/storage/ABCD/update.zip" becomes "/mnt/media_rw/ABCD/update.zip" before it goes to
            // the SDK.
            if (str.contains("storage")) {
                Log.d(TAG, "upgrade1 : str = " + str);
                str = str.replace("storage", "mnt/media_rw");
            }
            Log.d(TAG, "upgrade2 : str = " + str);
            SystemHelper systemHelper = new SystemHelper();
            // The listener is registered before updateSystem so it gets the check progress for
            // this update.
            systemHelper.registerNotifyListener(new SystemNotifyListener() {

                @Override
                public void onKeyEventCallBack(int type, int id) {

                }

                @Override
                public void onLocalOtaCheckProgress(int progress, List<String> errorList) {
                    Log.d(TAG, "onLocalOtaCheckProgress : Thread = " + Thread.currentThread().getName());
                    Log.d(TAG, "onLocalOtaCheckProgress : progress = " + progress);
                    // Only the first error is logged. Any non-empty error list sends one message
                    // with what set to 13 to the caller's handler, and the progress value is only
                    // logged.
                    if (errorList != null && errorList.size() > 0) {
                        Log.d(TAG, "onLocalOtaCheckProgress : errorList = " + errorList.get(0));
                        Message msg = new Message();
                        msg.what = 13;
                        refreshViewHandler.sendMessage(msg);
                    }
                }
            });
            systemHelper.updateSystem(str);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getBootUpAppPackageName() {
        return XbhManagerInf.getInstant(mContext).getPowerProtect();
    }

    @Override
    public String getProtectedAppPackageName() {
        return XbhManagerInf.getInstant(mContext).getAppProtectPackageName();
    }

    @Override
    public void setProtectedApp(String packageName, String time) {
        XbhManagerInf.getInstant(mContext).setAppProtect(packageName, time);
    }

    @Override
    public void setBootUpApp(String packageName) {
        XbhManagerInf.getInstant(mContext).setPowerProtect(packageName);
    }

    @Override
    public List<String> getAllSourceList() {
        List<String> sourceList = new ArrayList<>();
        SourceHelper sourceHelper = new SourceHelper();
        List<EnumSource> allSourceList = sourceHelper.getAllSourceIdList();
        // A null list from the SDK gives an empty list, never null.
        if (allSourceList == null) {
            return sourceList;
        }
        for (EnumSource item : allSourceList) {
            // Names are upper-cased so they match the form isSourcePort, executeSourceStrategy and
            // getCurSource use.
            String sourceName = item.toString().toUpperCase();
            sourceList.add(sourceName);
        }
        return sourceList;
    }

    @Override
    public boolean getUDiskEnable() {
        return new SystemHelper().getUdiskEnable();
    }

    @Override
    public int getNavBarShowStatus() {
        return new PictureHelper().getNavBar();
    }

    @Override
    public void setNavBarShowStatus(int show) {
        // Any positive value shows the navigation bar; zero or a negative value hides it.
        new PictureHelper().setNavBar((show > 0) ? true : false);
    }

    @Override
    public void setUDiskEnable(boolean enable) {
        new SystemHelper().setUdiskEnable(enable);
    }

    @Override
    public void setSourcePort(String sourceName) {
        XbhManagerInf.getInstant(BaseApplication.app).setSourcePort(sourceName);
    }

    @Override
    public void registerBrightnessNotify(final BrightnessNotifyListener listener) throws NoSuchMethodException, NoSuchMethodError {
        // The SDK listener is wrapped so each backlight change passes its value straight to
        // brightnessCallBack.
        new PictureHelper().registerNotifyListener(new PictureHelper.IPictrueNotifyListener() {
            @Override
            public void OnBacklightChanged(int i) {
                listener.brightnessCallBack(i);
            }
        });
    }

    @Override
    public String getCurSource() {
        // Upper-cased in the same way as getAllSourceList, so the two can be compared directly.
        return new SourceHelper().getCurSourceId().toString().toUpperCase();
    }


    @Override
    public void setTimingPowerOn(int timeStamp) {
        // The timestamp goes to setPower with the fixed arguments 1 and true.
        XbhManagerInf.getInstant(mContext).setPower(1, timeStamp, true);
    }

    @Override
    public String getLogConfigure() throws NoSuchMethodError {
        return XbhManagerInf.getInstant(mContext).getLogConfiguartion();
    }

    @Override
    public void setLogConfigure(String log) throws NoSuchMethodError {
        XbhManagerInf.getInstant(mContext).setLogConfiguration(log);
    }

    @Override
    public void restoreSystemSettings() throws NoSuchMethodException, NoSuchMethodError {
        // This platform has no restore, so the method always throws and callers must handle
        // NoSuchMethodException.
        throw new NoSuchMethodException();
    }

    @Override
    public String getScreenShot() throws NoSuchMethodError {
        // On success the fixed path screenshot.png under external storage is returned; on failure
        // the empty string is returned, never null.
        boolean result = ScreenShotUtil.screenShot();
        if (result) {
            File file = Environment.getExternalStorageDirectory();
            return file.getAbsolutePath() + "/screenshot.png";
        } else {
            return "";
        }

    }


    @Override
    public boolean getPlayerItemVisibility(String item) {
        // Exact, case-sensitive match against the player list; any item not listed, null included,
        // gives false.
        return ArrayUtils.contains(mV1VisibleItem, item);
    }

    @Override
    public boolean getSettingItemVisibility(String item) {
        // Same rule as getPlayerItemVisibility, against the settings list.
        return ArrayUtils.contains(mV1SettingsVisibleItem, item);
    }

    @Override
    public void setTimeZone(float timeZone) throws NoSuchMethodException, NoSuchMethodError {
        // AlarmManager takes only the zone IDs it knows, so a known zone with that offset is set.
        int offset = TimeZone.getTimeZone(calculateGMT(timeZone)).getRawOffset();
        ((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).setTimeZone(TimeZone.getAvailableIDs(offset)[0]);
    }

    @Override
    public void setAutoNetworkTimeEnable(boolean enable) {
        // AUTO_TIME is written as 1 or 0, then the RTC is set from the current system time either
        // way.
        Settings.Global.putInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME, enable ? 1 : 0);
        PlatformInterfaceManager.getInstance().setRTCTimeBySystemTime();
    }

    @Override
    public boolean isAutoNetworkTimeEnable() {
        try {
            // Only a stored value of 1 counts as enabled.
            return Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME) == 1;
        } catch (Settings.SettingNotFoundException e) {

        }
        // Reached when AUTO_TIME has never been written, so a missing setting reads as disabled.
        return false;
    }

    @Override
    public void addBrightnessContentObserver() throws NoSuchMethodError {

    }

    @Override
    public void removeBrightnessContentObserver() throws NoSuchMethodError {

    }

    @Override
    public void setRTCTimeBySystemTime() throws NoSuchMethodException, NoSuchMethodError {
        // Sends the local wall-clock time, split into fields, by broadcast rather than sending the
        // raw millisecond value.
        long time = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int _year = cal.get(Calendar.YEAR);
        // Calendar.MONTH starts at zero, so one is added: March is 2 in Calendar and is sent as 3.
        int _month = cal.get(Calendar.MONTH) + 1;
        int _monthDay = cal.get(Calendar.DAY_OF_MONTH);
        int _hour = cal.get(Calendar.HOUR_OF_DAY);
        int _minute = cal.get(Calendar.MINUTE);
        int _second = cal.get(Calendar.SECOND);
        Intent intent = new Intent("android.tvservice.intent.action.RTC_TIME_UPDATE");
        // The auto extra is always false here, whatever the network-time setting is.
        intent.putExtra("auto", false);
        intent.putExtra("rtcTime.year", _year);
        intent.putExtra("rtcTime.month", _month);
        intent.putExtra("rtcTime.monthDay", _monthDay);
        intent.putExtra("rtcTime.hour", _hour);
        intent.putExtra("rtcTime.minute", _minute);
        intent.putExtra("rtcTime.second", _second);
        mContext.sendBroadcast(intent);
    }

    @Override
    public void setSystemTime(long time) throws NoSuchMethodException, NoSuchMethodError {

        // The 24-hour format is written before the clock is set, and any exception from either
        // step is printed and swallowed.
        try {
            // set time format in 24hr.
            Settings.System.putString(mContext.getContentResolver(), Settings.System.TIME_12_24, "24");
            ((AlarmManager) BaseApplication.app.getSystemService(Context.ALARM_SERVICE)).setTime(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when setting the time failed, so the RTC then gets the unchanged system time.
        setRTCTimeBySystemTime();
    }


    /**
     * Builds a custom GMT ID from a decimal hour offset by splitting its text at the dot. For
     * example 5.5 gives "5" and "5", which become "GMT+5:30"; -3.0 gives "GMT-3:00"; a fraction of
     * .75 gives ":45"; any other fraction gives ":00".
     */
    private String calculateGMT(float timeZone) {
        // This exact input is mapped straight to "GMT+08:00" before any parsing.
        if (timeZone == 9.9f) {
            return "GMT+08:00";
        }
        String[] str = new String[]{"+08", ":00"};
        try {
            str = String.valueOf(timeZone).split("\\.");
            // A negative hour already carries its minus sign from String.valueOf, so only a
            // positive hour needs a "+".
            if (Float.parseFloat(str[0]) > 0) {
                str[0] = "+" + str[0];
            }
            if (str[1].equals("5")) {
                str[1] = ":30";
            } else if (str[1].equals("75")) {
                str[1] = ":45";
            } else {
                str[1] = ":00";
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "GMT" + str[0] + str[1];
    }


    @Override
    public boolean silentUnInstallApp(String appPackageName) throws NoSuchMethodException, NoSuchMethodError {
        return new AppCommHelper().silentUninstallApp(appPackageName);
    }

    protected void startHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Only VGA1 and HDMI1 count as source ports here; other names, CVBS1 included, are handled as
     * package names.
     */
    protected boolean isSourcePort(String name) {
        return (EnumSource.VGA1.toString().toUpperCase().equals(name) ||
                (EnumSource.HDMI1.toString().toUpperCase().equals(name)));
    }


    /**
     * Mode 0 stores the source name as the protected app with time "30", mode 1 stores it as the
     * boot-up target, and any other mode stores nothing. Either way the matching source is
     * returned, or null if the name is not in the list.
     */
    private EnumSource executeSourceStrategy(int mode, String setName) {
        SourceHelper sourceHelper = new SourceHelper();
        List<EnumSource> sourceList = sourceHelper.getAllSourceIdList();
        boolean isFind = false;
        EnumSource BOCurSourceMode = null;

        Log.i("PlatformService", " source List size is " + (sourceList == null ? 0 : sourceList.size()) + " setName is " + setName);
        if (sourceList != null) {
            for (EnumSource item : sourceList) {
                // Names are compared upper-cased, so setName must already be in the upper-case
                // form isSourcePort matches.
                if (item.toString().toUpperCase().equals(setName)) {
                    isFind = true;
                    BOCurSourceMode = item;
                    break;
                }
            }
        }

        if (isFind) {
            if (0 == mode) {
                XbhManagerInf.getInstant(mContext).setAppProtect(setName, "30");
            } else if (1 == mode) {
                XbhManagerInf.getInstant(mContext).setPowerProtect(setName);
            }
        }
        return BOCurSourceMode;
    }

    private void judgeSourceToAndroid(MiddleSourceConfig middleSourceConfig) {
        SourceHelper sourceHelper = new SourceHelper();
        // When ANDROID is already current the preview is placed at once; otherwise placement waits
        // for the poller.
        if (sourceHelper.getCurSourceId() == EnumSource.ANDROID) {
            Log.d("MiddlewarePlatformProxy", "initMediaPlayer source name is: " + pareSourceTypeToEnumSource(middleSourceConfig.sourceType) + ",x:" +
                    middleSourceConfig.x + middleSourceConfig.y + middleSourceConfig.w + middleSourceConfig.h);
            setSourceMedia(sourceHelper, middleSourceConfig);
        } else {
            // A new one-thread scheduler is made per call. It runs every second from no delay and
            // stops only when ANDROID becomes current.
            final ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
            scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
                int sourceTag = 0;

                @Override
                public void run() {
                    // The counter counts ticks. The first tick makes it 1, so a switch to ANDROID
                    // is first requested on the fifth tick, about four seconds in, and then on
                    // every fifth tick.
                    sourceTag++;
                    Log.d("MiddlewarePlatformProxy", "CurSourceId:" + sourceHelper.getCurSourceId() + "----" + EnumSource.ANDROID);
                    if (sourceHelper.getCurSourceId() == EnumSource.ANDROID) {

                        setSourceMedia(sourceHelper, middleSourceConfig);
                        // Resetting to zero makes the modulo check below true, so one more switch
                        // to ANDROID is requested in the same run as the placement; shutdown only
                        // stops later ticks.
                        sourceTag = 0;
                        scheduledExecutorService.shutdown();
                    }
                    // 每5次轮询重新切换一次安卓信源
                    if (sourceTag % 5 == 0) {
                        sourceHelper.changeToSource(EnumSource.ANDROID);
                    }
                }
            }, 0, 1, TimeUnit.SECONDS);

        }

    }

    /**
     * Maps the config's source type: 1 is HDMI1, 2 is VGA1, 3 is CVBS1, and any other value, zero
     * or negative included, is ANDROID.
     */
    private EnumSource pareSourceTypeToEnumSource(int type) {
        if (type == 1) {
            return EnumSource.HDMI1;
        } else if (type == 2) {
            return EnumSource.VGA1;
        } else if (type == 3) {
            return EnumSource.CVBS1;
        } else {
            return EnumSource.ANDROID;
        }
    }

    private void setSourceMedia(SourceHelper sourceHelper, MiddleSourceConfig middleSourceConfig) {
        // The preview goes to the mapped source at the config's x, y, width and height, which are
        // passed unchanged.
        sourceHelper.changePreViewSource(pareSourceTypeToEnumSource(middleSourceConfig.sourceType), middleSourceConfig.x
                , middleSourceConfig.y, middleSourceConfig.w, middleSourceConfig.h);
    }

    @Override
    public void registerSourceListener(final SourceListener listener) {
        Log.d(TAG, "registerSourceListener");
        this.notifyListener = new SourceHelper.ISourceNotifyListener() {
            @Override
            public void onSourcePlugIn(EnumSource enumSource) {

            }

            @Override
            public void onSourcePlugOut(EnumSource enumSource) {

            }

            @Override
            public void onSourceSelectComplete(EnumSource enumSource) {
                // The status bar is shown when selection ends on ANDROID and hidden for any other
                // source; a null listener makes both branches do nothing.
                if (enumSource == EnumSource.ANDROID) {
                    if (listener != null) {
                        listener.showStatusBar();
                    }
                } else {
                    if (listener != null) {
                        listener.hideStatusBar();
                    }

                }
            }

            @Override
            public void onSourceSignalChanged(EnumSourceStatus enumSourceStatus) {

            }
        };
        new SourceHelper().registerNotifyListener(notifyListener);
    }

    @Override
    public void unregisterSourceListener() {
        // Does nothing if registerSourceListener was never called; the field is not cleared
        // afterwards.
        if (notifyListener != null) {
            SourceHelper sourceHelper = new SourceHelper();
            sourceHelper.unregisterNotifyListener(this.notifyListener);
        }
    }

}
