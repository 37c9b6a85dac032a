/*
 * Adapts the base old-middleware proxy to a device family where many operations go through
 * broadcasts and persistent system properties instead of the bound service. Power actions, silent
 * install, system time and the timed power-on are sent as intents for another component to carry
 * out, so each of these methods returns before any effect is known. The boot-up and protected app
 * choices live in system properties. They are read back either as raw package names or as protocol
 * numbers through PlatformUtils. Navigation bar state is kept in its own property and announced by
 * broadcast, and both visibility lists replace those of the base class.
 */
package com.jaldeza.platform.old811;

import android.content.Intent;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.android.internal.util.ArrayUtils;
import com.jaldeza.BaseApplication;
import com.jaldeza.platform.PlatformUtils;
import com.jaldeza.platform.oldMiddleware.OldMiddlewarePlatformProxy;
import com.jaldeza.system.about.utils.PackageInfoUtils;

import java.util.Calendar;

/**
 * Any method not overridden here falls back to the base class, including those that throw
 * NoSuchMethodException for unsupported features.
 */
public class Old811MiddlewarePlatformProxy extends OldMiddlewarePlatformProxy {

    /**
     * Holds "true" or "false"; setNavBarShowStatus writes it and getNavBarShowStatus reads it.
     */
    public static final String PROPERTY_SHOWNAVIGATIONBAR = "persist.xbh.showNavigationBar";

    @Override
    public void setPowerActions(int status) {
        // Statuses 1 to 4 each map to one broadcast action, and any other value sends nothing.
        // Unlike the base class, no service is contacted, so no remote failure can surface here.
        switch (status) {
            case 1:
                BaseApplication.app.sendBroadcast(new Intent("android.intent.action.reboot"));
                break;
            case 2:
                BaseApplication.app.sendBroadcast(new Intent("android.intent.action.shutdown"));
                break;
            case 3:
                BaseApplication.app.sendBroadcast(new Intent("android.intent.action.gotosleep"));
                break;
            case 4:
                BaseApplication.app.sendBroadcast(new Intent("android.intent.action.exitsleep"));
                break;
            default:
                break;
        }
    }

    @Override
    public void setBackLight(int value) throws NoSuchMethodException {
        // The value is written to the system brightness setting as given, with no clamping,
        // instead of going to the service as in the base class.
        Settings.System.putInt(BaseApplication.app.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, value);
    }

    /**
     *播放器源选择项控制
     */
    private final String[] mV1VisibleItem = new String[]{
            "pwdProtect"
    };

    @Override
    public boolean getPlayerItemVisibility(String item) {
        // Only "pwdProtect" matches, through an exact, case-sensitive array lookup.
        return ArrayUtils.contains(mV1VisibleItem, item);
    }

    /**
     * V0 设置界面显示和隐藏控制
     */
    private final String[] mV0SettingsVisibleItem = new String[]{
            "languageSetting", "powerOnStart", "appProtected", "touchAssitant", "screenRotation",
            "autoNetworkTime", "timeAndDate", "restoreFactory", "UDiskImagePlayTime"
    };

    @Override
    public boolean getSettingItemVisibility(String item) {
        // Compared with the base list, this one adds "powerOnStart" and "appProtected" and omits
        // "switchNavStatusBar", so those settings show or hide differently on this device family.
        return ArrayUtils.contains(mV0SettingsVisibleItem, item);
    }

    @Override
    public void setTimingPowerOn(int minutes) {
        // The target is now plus the delay; for 90 minutes that is 90 × 60 × 1000 = 5,400,000 ms
        // ahead.
        long power_on_time = System.currentTimeMillis() + minutes * 60 * 1000;
        final Calendar c = Calendar.getInstance();
        c.setTimeInMillis(power_on_time);
        try {

            int year = c.get(Calendar.YEAR);
            // Calendar months start at 0, so one is added to send January as 1.
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            // The receiver gets local wall-clock fields in the order year, month, day, hour,
            // minute; seconds are dropped.
            int timeOn[] = {year, month, day, hour, minute};
            Intent confIntent = new Intent();
            confIntent.setAction("android.intent.action.setpoweronoff");
            confIntent.putExtra("timeon", timeOn);
            confIntent.putExtra("enable", true);
            BaseApplication.app.sendBroadcast(confIntent);
            Log.e("811Middleware", year + ", " + month + ", " + day + ", " + hour + ", "
                    + minute);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getProtectedApp() throws NoSuchMethodException {
        // An unset property gives an empty string, which is handed to the converter as is.
        String packageName = SystemProperties.get("persist.lgo.nooperateStartPkg", "");
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    @Override
    public void setProtectedApp(int appId) throws NoSuchMethodException {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(appId);
        Log.d("Old811PlatformProxy", "protected: " + packageName);
        SystemProperties.set("persist.lgo.nooperateStartPkg", packageName);
        // This integer overload always sets the idle time to 30 seconds, while the string overload
        // below lets the caller choose it.
        SystemProperties.set("persist.lgo.nooperateTimeSec", "30");
    }

    @Override
    public int getBootUpApp() throws NoSuchMethodException {
        String packageName = SystemProperties.get("persist.sys.autostart.apk", "");
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    @Override
    public void setBootUpApp(int appId) throws NoSuchMethodException {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(appId);
        Log.d("Old811PlatformProxy", "BootUp: " + packageName);
        SystemProperties.set("persist.sys.autostart.apk", packageName);
    }

    @Override
    public String getBootUpAppPackageName() throws NoSuchMethodException {
        // Returns the stored package name directly, with no protocol conversion, or an empty
        // string when none is set.
        return SystemProperties.get("persist.sys.autostart.apk", "");
    }

    @Override
    public String getProtectedAppPackageName() throws NoSuchMethodException {
        return SystemProperties.get("persist.lgo.nooperateStartPkg", "");
    }

    @Override
    public void setProtectedApp(String packageName, String duration) throws NoSuchMethodException {
        Log.d("Old811PlatformProxy", "protected: " + packageName + " ,idleTime" + duration);
        SystemProperties.set("persist.lgo.nooperateStartPkg", packageName);
        // duration is stored unchecked, exactly as the caller passes it.
        SystemProperties.set("persist.lgo.nooperateTimeSec", duration);
    }

    @Override
    public void setBootUpApp(String packageName) throws NoSuchMethodException {
        Log.d("Old811PlatformProxy", "setBootUpApp:" + packageName);
        SystemProperties.set("persist.sys.autostart.apk", packageName);
    }

    @Override
    public boolean silentInstallApp(String apkFilePath) {
        Intent intent = new Intent("com.android.jaldeza.installapp");
        intent.putExtra("apppath", apkFilePath);
        intent.putExtra("autostart", false);
        BaseApplication.app.sendBroadcast(intent);
        // The result only reports that the broadcast was sent; the install outcome is not observed
        // here.
        return true;
    }

    @Override
    public void setSystemTime(long time) throws NoSuchMethodException, NoSuchMethodError {
        Intent intent = new Intent("com.android.jaldeza.setsystemtime");
        // The time in milliseconds is sent as its decimal string, not as a long extra.
        intent.putExtra("time", String.valueOf(time));
        BaseApplication.app.sendBroadcast(intent);
    }

    @Override
    public void setNavBarShowStatus(int status) throws NoSuchMethodException {
        // Only a status of exactly 1 means show; any other value stores "false" and sends the hide
        // action.
        PackageInfoUtils.setProperty(PROPERTY_SHOWNAVIGATIONBAR, status == 1 ? "true" : "false");
        //发送广播更新状态
        Intent intent = new Intent();
        intent.setAction(status == 1 ? "android.intent.action.XBH_SHOW_NAVIGATION_BAR" : "android.intent.action.XBH_HIDE_NAVIGATION_BAR");
        BaseApplication.app.sendBroadcast(intent);
    }

    @Override
    public int getNavBarShowStatus() throws NoSuchMethodException {
        String res = PackageInfoUtils.getProperty(PROPERTY_SHOWNAVIGATIONBAR, "true");
        // An unset property defaults to "true", so the bar counts as shown (1) until something
        // hides it.
        return TextUtils.equals(res, "true") ? 1 : 0;
    }

}
