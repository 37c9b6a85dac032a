/*
 * Implements the platform proxy for older middleware devices, mostly by delegating to the
 * application's bound service from BaseApplication.app.getmService(). It also uses Android
 * settings and system services, the TV manager singletons and a root shell. Features this platform
 * lacks call doWhenNoMethod, which throws NoSuchMethodException to signal an unsupported
 * operation. Most service calls catch RemoteException and NullPointerException, as a null service
 * would raise, and only print the trace. Setting the clock or automatic time ends by copying
 * system time to the RTC. Source window changes run only on chip types containing "358" and switch
 * inputs on a background thread.
 */
package com.jaldeza.platform.oldMiddleware;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.android.internal.util.ArrayUtils;
import com.jaldeza.BaseApplication;
import com.jaldeza.common.BrightnessNotifyListener;
import com.jaldeza.platform.IPlatformProxy;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.platform.bean.MiddleSourceConfig;
import com.jaldeza.system.about.utils.DeviceInfoUtils;
import com.jaldeza.system.base.utils.PowerUtils;
import com.jaldeza.system.setting.utils.ScreenUtils;
import com.jaldeza.system.setting.utils.ShellUtils;
import com.jaldeza.tvservice.ScreenShotUtil;
import com.telteren.android.tv.TvCommonManager;
import com.telteren.android.tv.TvPipPopManager;
import com.telteren.android.tvapi.common.PictureManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import xbh.platform.middleware.IUpgradeStatusListener;

/**
 * @FileDescription: MiddleWare 平台实现
 */

public class OldMiddlewarePlatformProxy implements IPlatformProxy {

    /**
     * Application context for the settings, alarm and broadcast calls. It is taken from
     * BaseApplication.app when the proxy is constructed, so the application object must exist by
     * then.
     */
    protected final Context mContext = BaseApplication.app;

    /**
     * 播放器源选择项控制
     */
    private final String[] mV1VisibleItem = new String[]{
            "pwdProtect"
    };

    /**
     * V0 设置界面显示和隐藏控制
     */
    private final String[] mV0SettingsVisibleItem = new String[]{
            "languageSetting", "touchAssitant", "screenRotation", "autoNetworkTime",
            "timeAndDate", "restoreFactory", "UDiskImagePlayTime", "switchNavStatusBar"
    };

    @Override
    public void executeCommand(String command) {
        // Runs the command through ShellUtils with root requested; the command result is
        // discarded.
        ShellUtils.execCommand(command, true);
    }

    @Override
    public void setSourcePort(String port) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public void setPowerActions(int status)  {
        // Statuses 1 to 4 are reboot, power off, backlight off and backlight on, and anything else
        // is ignored. Only reboot bypasses the service.
        switch (status) {
            case 1:
                PowerUtils.reboot();
                break;
            case 2:
                try {
                    BaseApplication.app.getmService().powerOff();
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                try {
                    BaseApplication.app.getmService().enableBacklight(false);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                try {
                    BaseApplication.app.getmService().enableBacklight(true);
                } catch (NullPointerException | RemoteException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    @Override
    public void setAutoNetworkTimeEnable(boolean isAutoNetwork) throws NoSuchMethodException {
        // Stores 1 or 0 in the global automatic-time setting, then copies the current system time
        // to the RTC through the platform manager singleton.
        Settings.Global.putInt(mContext.getContentResolver(),
                Settings.Global.AUTO_TIME, isAutoNetwork ? 1 : 0);
        PlatformInterfaceManager.getInstance().setRTCTimeBySystemTime();

    }

    @Override
    public boolean isAutoNetworkTimeEnable() throws NoSuchMethodException {
        try {
            // A missing setting throws SettingNotFoundException, which is reported as disabled.
            int status = Settings.Global.getInt(mContext.getContentResolver(), Settings.Global.AUTO_TIME);
            // status: 1 enable, 0 disable.
            return (status == 1);
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    /**
     * Source events are not supported here; registering and unregistering do nothing.
     */
    @Override
    public void registerSourceListener(SourceListener listener) {
    }

    @Override
    public void unregisterSourceListener() {
    }

    @Override
    public void init() {
    }

    @Override
    public void showSourceWindow(MiddleSourceConfig config) {
        try {
            // Chip type is read on each call; an unset property gives an empty string, so nothing
            // is shown.
            String chipType = SystemProperties.get("ro.product.chip.type", "");
            if (chipType.contains("358")) {
                doSwitch(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void closeSourceWindow() {
        try {
            String chipType = SystemProperties.get("ro.product.chip.type", "");
            if (chipType.contains("358")) {
                // Returns quietly when the TV manager is unavailable. Otherwise the fixed input id
                // is applied on the calling thread, unlike doSwitch, which works on a background
                // thread.
                if (TvCommonManager.getInstance() == null) {
                    return;
                }
                TvCommonManager.getInstance().setInputSource(34);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getPowerStatus()  {
        // Starts at 0, which is also what callers get if the service call throws.
        int power_Status = 0;
        try {
            boolean isBacklightEnable = BaseApplication.app.getmService().isBacklightEnable();
            if (!isBacklightEnable) {
                power_Status = 2; // Power Status Sleep
            } else {
                power_Status = -3; //No need to return power status
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return power_Status;
    }

    @Override
    public String getDeviceID() throws NoSuchMethodException {
        // Only dashes are removed: "00-1A-2B" becomes "001A2B", while colons or other separators
        // stay.
        return getMacAddress().replace("-", "");
    }

    @Override
    public void setDeviceID(String value) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public String getScreenShot() throws NoSuchMethodError {

        // Returns the fixed path of the saved image after a successful capture, or an empty string
        // when the capture fails.
        if (ScreenShotUtil.screenShot()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath() + "/screenshot.png";
        }
        return "";
    }

    @Override
    public String getPanelResolution() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) BaseApplication.app.getSystemService(
                Context.WINDOW_SERVICE);
        // getRealMetrics gives the full display size, including areas taken by system bars,
        // formatted as width then height, such as "1920x1080".
        wm.getDefaultDisplay().getRealMetrics(dm);
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    @Override
    public int getCurPanelIndex() {
        // Only that exact chip type reads the panel index from the panel list and the model ini
        // file; every other chip reports panel 0.
        String chipType = SystemProperties.get("ro.product.chip.type", "");
        if (chipType.equals("MSD358AXG")) {
            return ScreenUtils.checkPanelIndexFromPanelIndex("/system/usr/panelindex/",
                            "panelindex.txt", ScreenUtils.getPannelName("/tvconfig/config/model", "Customer_1.ini"));
        } else {
            return 0;
        }
    }

    @Override
    public String getMacAddress() {
        return DeviceInfoUtils.getLocalMacAddress();
    }

    @Override
    public String getTouchControl() throws NoSuchMethodException {
        doWhenNoMethod();
        return "";
    }

    @Override
    public void setTouchControl(String value) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public int getBackLight() throws NoSuchMethodException {
        // Stays 0 when the service call throws, so 0 can mean either a dark panel or a failure.
        int brightness = 0;
        try {
            brightness = BaseApplication.app.getmService().getBacklight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brightness;
    }

    @Override
    public void setBackLight(int value) throws NoSuchMethodException {
        try {
            // The value goes to the service unchanged; failures are only logged.
            BaseApplication.app.getmService().setBacklight(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getProtectedApp() throws NoSuchMethodException {
        doWhenNoMethod();
        return -1;
    }

    @Override
    public void setProtectedApp(int appId) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public int getBootUpApp() throws NoSuchMethodException {
        doWhenNoMethod();
        return -1;
    }

    @Override
    public void setBootUpApp(int appId) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public void setRotation(String rotation) {
        try {
            // rotation must be a decimal integer string. A non-numeric value throws
            // NumberFormatException, which is caught and leaves the rotation unchanged.
            ScreenUtils.setLandPortFunc(Integer.parseInt(rotation), BaseApplication.app);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRotation() throws NoSuchMethodError {

        return ScreenUtils.getRotateMode();
    }


    @Override
    public void setPWDProtectedEnable(boolean enable) {
    }

    @Override
    public void setVolumeValue(int value) {
        AudioManager mAudioManager = (AudioManager) BaseApplication.app.getSystemService(Context.AUDIO_SERVICE);
        // Nothing is done without an AudioManager.
        if (mAudioManager == null) return;
        Log.d("max", "max mAudioManager = " + mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Input is treated as a 0–100 percentage. A stream maximum of 100 takes it directly, and a
        // maximum of 15 scales it: 50 × 15 / 100 = 7.5, rounded half up to 8. Any other maximum
        // leaves the volume untouched, and flag 0 asks for no volume UI.
        if (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) == 100) {

            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        } else if (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) == 15) {
            int realValue = new BigDecimal(value).multiply(new BigDecimal(15)).divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).intValue();
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, realValue, 0);
        }
    }

    @Override
    public void upgradeSystem(Context context, String filepath, final Handler refreshViewHandler) {

        try {

            // The listener is registered before startLocalUpgrade, so status reports from the
            // start of the upgrade reach it.
            BaseApplication.app.getmService().registerUpgradeListener(new IUpgradeStatusListener() {
                @Override
                public void notifyMessage(int i, int pos, int pos_min) {

                    // Only status 1 is forwarded, as message 13 on the caller's handler; other
                    // statuses and both position arguments are dropped. refreshViewHandler must
                    // not be null once status 1 arrives.
                    if (i == 1) {
                        Message msg = new Message();
                        msg.what = 13;
                        refreshViewHandler.sendMessage(msg);

                    }
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }
            });

            BaseApplication.app.getmService().startLocalUpgrade(filepath);


        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getCurSource() {
        // This platform always reports the Android source.
        return "ANDROID";
    }

    @Override
    public String getBootUpAppPackageName() throws NoSuchMethodException {
        doWhenNoMethod();
        return "";
    }

    @Override
    public String getProtectedAppPackageName() throws NoSuchMethodException {
        doWhenNoMethod();
        return "";
    }

    @Override
    public void setProtectedApp(String packageName, String duration) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public void setBootUpApp(String packageName) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public List<String> getAllSourceList() throws NoSuchMethodException {
        doWhenNoMethod();
        return Collections.emptyList();
    }

    @Override
    public boolean silentInstallApp(String apkFilePath) {
        // Returns true once the broadcast is sent; the install result is not observed.
        Intent intent = new Intent("com.android.jaldeza.installapp");
        intent.putExtra("apppath", apkFilePath);
        BaseApplication.app.sendBroadcast(intent);
        return true;
    }

    @Override
    public boolean silentUnInstallApp(String packageName) throws NoSuchMethodException, NoSuchMethodError {
        // Null or empty names, and names with any character other than letters, digits, underscore
        // and dot, are rejected before any shell call.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        // only plain package names may reach the root shell
        if (!packageName.matches("[A-Za-z0-9_.]+")) {
            return false;
        }

        String cmd = "pm uninstall " + packageName;
        // Runs as root; success means the command's result code is 0.
        ShellUtils.CommandResult result = ShellUtils.execCommand(cmd, true);
        Log.d("OldMiddlewarePlatform", "silentUnInstallApp->" + result);

        return result.result == 0;
    }

    @Override
    public void addBrightnessContentObserver() throws NoSuchMethodError {
    }

    @Override
    public void registerBrightnessNotify(BrightnessNotifyListener listener) throws NoSuchMethodException, NoSuchMethodError {
        doWhenNoMethod();
    }

    @Override
    public boolean getUDiskEnable() throws NoSuchMethodException {

        doWhenNoMethod();
        return false;
    }

    @Override
    public int getNavBarShowStatus() throws NoSuchMethodException {
        try {
            // Any positive stored value counts as shown. A missing setting is logged and reported
            // as hidden (0).
            return Settings.Global.getInt(BaseApplication.app.getContentResolver(), "show_statusbar") > 0
                    ? 1 : 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void setNavBarShowStatus(int status) throws NoSuchMethodException {
        // status is stored as given, but only exactly 1 sends the show action; any other value
        // sends hide.
        Settings.Global.putInt(BaseApplication.app.getContentResolver(), "show_statusbar", status);
        Intent intent = new Intent();
        if (status == 1) {
            intent.setAction("xbh_show_statusbar");
        } else {
            intent.setAction("xbh_hide_statusbar");
        }
        BaseApplication.app.sendBroadcast(intent);
    }

    @Override
    public void setUDiskEnable(boolean isEnable) throws NoSuchMethodException {
        doWhenNoMethod();
    }

    @Override
    public void removeBrightnessContentObserver() throws NoSuchMethodError {
    }

    protected void doWhenNoMethod() throws NoSuchMethodException {
        // Every unsupported interface method calls this, so callers get NoSuchMethodException; the
        // values returned after the call are never reached.
        throw new NoSuchMethodException();
    }

    protected boolean isInstalled(Context context, String action) {
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent(action);
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category. The result is
        // true when at least one of them resolves for the action.
        List<ResolveInfo> list = manager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @Override
    public void setTimingPowerOn(int minutes) throws NoSuchMethodException {
        // The delay is added in milliseconds; 30 minutes puts the alarm 1,800,000 ms ahead.
        long power_on_time = System.currentTimeMillis() + minutes * 60 * 1000;
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(power_on_time);
        try {

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the subtraction gives 0 to
            // 6. Only weekday, day of month, hour and minute reach the alarm; month and year are
            // not sent.
            int week = c.get(Calendar.DAY_OF_WEEK) - 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            boolean isEnable = true;

            BaseApplication.app.getmService().setRTCAlamTime(week, day, hour, minute, isEnable);

        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTimeZone(float timeZone) throws NoSuchMethodException, NoSuchMethodError {
        // AlarmManager takes only the zone IDs it knows, so a known zone with that offset is set.
        int offset = TimeZone.getTimeZone(calculateGMT(timeZone)).getRawOffset();
        ((AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE)).setTimeZone(TimeZone.getAvailableIDs(offset)[0]);
    }

    @Override
    public void setRTCTimeBySystemTime() throws NoSuchMethodError {
        try {
            // The service writes the RTC first. The broadcast then reports the same system clock
            // time, split into fields, to any listeners.
            BaseApplication.app.getmService().setRTCTimeBySystemTime();

            long curSysTime = System.currentTimeMillis();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(curSysTime);
            int year = calendar.get(Calendar.YEAR);
            // The month is made 1-based, and the auto flag sent is always false.
            int month = calendar.get(Calendar.MONTH) + 1;
            int monthDay = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            int second = calendar.get(Calendar.SECOND);
            boolean auto = false;

            Intent _intent = new Intent("android.tvservice.intent.action.RTC_TIME_UPDATE");
            _intent.putExtra("auto", auto);
            _intent.putExtra("rtcTime.year", year);
            _intent.putExtra("rtcTime.month", month);
            _intent.putExtra("rtcTime.monthDay", monthDay);
            _intent.putExtra("rtcTime.hour", hour);
            _intent.putExtra("rtcTime.minute", minute);
            _intent.putExtra("rtcTime.second", second);

            mContext.sendBroadcast(_intent);


        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSystemTime(long time) throws NoSuchMethodException, NoSuchMethodError {
        AlarmManager am = (AlarmManager) BaseApplication.app.getSystemService(Context.ALARM_SERVICE);
        // Order matters: the wall clock is set first, so the following RTC sync copies the new
        // time and not the old one.
        am.setTime(time);
        setRTCTimeBySystemTime();
    }

    private String calculateGMT(float timeZone) {
        // This exact value maps straight to GMT+08:00 without parsing.
        if (timeZone == 9.9f) {
            return "GMT+08:00";
        }

        String[] timeArray = {"+08", ":00"};
        try {
            // String.valueOf gives whole and fractional digits: 5.5 splits into "5" and "5", and
            // -3.75 into "-3" and "75". Positive whole parts get an explicit plus, negative ones
            // keep their minus, and 0 gets no sign.
            timeArray = String.valueOf(timeZone).split("\\.");
            if (Float.parseFloat(timeArray[0]) > 0) {
                timeArray[0] = "+" + timeArray[0];
            }
            // Only fractions .5 and .75 become :30 and :45, and any other fraction, such as .25,
            // becomes :00. So 5.5 yields "GMT+5:30" and 8.0 yields "GMT+8:00".
            if (timeArray[1].equals("5")) {
                timeArray[1] = ":30";
            } else if (timeArray[1].equals("75")) {
                timeArray[1] = ":45";
            } else {
                timeArray[1] = ":00";
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return "GMT" + timeArray[0] + timeArray[1];
    }

    private void doSwitch(final MiddleSourceConfig config) {
        // The current source is read only for the log.
        int currentSourceId = TvCommonManager.getInstance().getCurrentTvInputSource();
        Log.i("OldMiddlewarePlatform", "doSwitch->DestSourceId[" + config.sourceType + "]");
        Log.i("OldMiddlewarePlatform", "doSwitch->CurrentSourceId[" + currentSourceId + "]");
        // The switch runs on a new thread, so showSourceWindow returns before the input changes.
        // Exceptions thrown on this thread are not caught by the caller's try block.
        new Thread(() -> {
            int sourceId = parseSourceTypeToSourceID(config.sourceType);
            // Unknown source types map to -1 and stop here, before anything changes.
            if (sourceId < 0) {
                return;
            }
            // move the focus back to the main window when PIP is active
            if (TvPipPopManager.getInstance() != null && TvPipPopManager.getInstance().isPipModeEnabled()
                    && TvPipPopManager.getInstance().getCurrentPipMode() == 1) {
                TvPipPopManager.getInstance().setPipDisplayFocusWindow(0);
            }
            Log.d("OldMiddlewarePlatform", "doSwitch->start... " + sourceId);
            // After switching input, the main scaler window is selected and resized to the
            // rectangle in config; a TvCommonException only skips the resize.
            TvCommonManager.getInstance().setInputSource(sourceId);
            try {
                PictureManager.getInstance().selectWindow(EnumScalerWindow.E_MAIN_WINDOW);
                PictureManager.getInstance().setDisplayWindow(getSmallVideoWindowType(config));
                PictureManager.getInstance().scaleWindow();
            } catch (TvCommonException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private VideoWindowType getSmallVideoWindowType(MiddleSourceConfig config) {
        VideoWindowType windowType = new VideoWindowType();
        // Copies the configured position and size field by field, with no bounds check.
        windowType.x = config.x;
        windowType.y = config.y;
        windowType.width = config.w;
        windowType.height = config.h;
        return windowType;
    }

    private int parseSourceTypeToSourceID(int sourceType) {
        int sourceId;
        // Only types 1, 2 and 3 have source ids; anything else gives -1, which doSwitch treats as
        // no switch.
        switch (sourceType) {
            case 1:
                sourceId = 23;
                break;
            case 2:
                sourceId = 0;
                break;
            case 3:
                sourceId = 2;
                break;
            default:
                sourceId = -1;
                break;
        }
        return sourceId;
    }

    @Override
    public String getLogConfigure() throws NoSuchMethodException, NoSuchMethodError {
        doWhenNoMethod();
        return "";
    }

    @Override
    public void setLogConfigure(String arg) throws NoSuchMethodException, NoSuchMethodError {
        doWhenNoMethod();
    }

    @Override
    public void restoreSystemSettings() throws NoSuchMethodError {
        try {
            // The reset is left entirely to the service, and only RemoteException is handled here.
            BaseApplication.app.getmService().restoreSystemSettings();
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean getPlayerItemVisibility(String item) {
        // The item must match "pwdProtect" exactly, case included.
        return ArrayUtils.contains(mV1VisibleItem, item);
    }

    @Override
    public boolean getSettingItemVisibility(String item) {
        // An exact lookup in the V0 list: an item shows only if its key is listed.
        return ArrayUtils.contains(mV0SettingsVisibleItem, item);
    }
}
