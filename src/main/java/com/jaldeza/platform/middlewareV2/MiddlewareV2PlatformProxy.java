/*
 * Exposes the platform operations through SDK helper objects: long-lived system, app-comm and
 * source helpers, plus fresh helpers created inside some methods. Protected-app and boot-up
 * settings arrive as protocol integers, which PlatformUtils turns into package names. When
 * isSourcePort accepts a name, it goes through executeSourceStrategy; otherwise it is written
 * straight to the helpers. Timed power-on turns a minute offset into year, month, day, hour and
 * minute fields by formatting the target timestamp and cutting substrings out of it, then hands
 * those fields to setPowerOnTime.
 */
package com.jaldeza.platform.middlewareV2;

import android.text.TextUtils;
import android.util.Log;

import com.jaldeza.BaseApplication;
import com.jaldeza.platform.PlatformUtils;
import com.jaldeza.platform.middlewareV1.MiddlewareV1PlatformProxy;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Audio.AudioHelper;
import com.talrarex.sdk3.Network.NetworkHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * V2 mid板的代理类
 */
public class MiddlewareV2PlatformProxy extends MiddlewareV1PlatformProxy {
    /**
     * Tag for the timed power-on logs only; the protected-app and boot-up logs use
     * "PlatformService" instead.
     */
    private static final String TAG = "V2PlatformProxy";

    /**
     * Shared by the APM command, device ID, rotation, power-on time and log configuration methods.
     */
    private final SystemHelper mSystemHelper = new SystemHelper();
    /**
     * Holds the protected-app package together with its idle time.
     */
    private final AppCommHelper mAppCommHelper = new AppCommHelper();
    /**
     * Holds the boot-up (power protect) package; setProtectedApp and executeSourceStrategy build
     * their own SourceHelper for reading and switching sources.
     */
    private final SourceHelper mSourceHelper = new SourceHelper();

    @Override
    public void setPowerActions(int powerActions) {
        // The protocol value goes to the APM command unchanged, with no mapping in this class.
        mSystemHelper.setAPMCommand(powerActions);
    }

    @Override
    public String getDeviceID() {
        return mSystemHelper.getDeviceId();
    }

    @Override
    public void setDeviceID(String deviceID) {
        mSystemHelper.setDeviceId(deviceID);
    }

    @Override
    public String getMacAddress() {
        NetworkHelper helper = new NetworkHelper();
        return helper.getEthernetMacAddr();
    }

    /**
     * 获取保护应用
     * @return
     */
    @Override
    public int getProtectedApp() {
        // Reads the package stored through setAppProtect and converts it back into the protocol
        // integer.
        String packageName = mAppCommHelper.getAppProtectPackageName();
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    /**
     * 设置保护应用
     * @param protectedApp
     */
    @Override
    public void setProtectedApp(int protectedApp) {
        String protectedPackage = PlatformUtils.covertProtocolIntToPackageName(protectedApp);
        // The previous package is read only for the log line below.
        String oldProtected = mAppCommHelper.getAppProtectPackageName();
        SourceHelper sourceHelper = new SourceHelper();
        Log.d("PlatformService", "dealWithBatchSetting AppGuardian:" + protectedPackage + " ,old protected is " + oldProtected);
        // 将可能设置源信号的过程 包装成白名单的形式
        if (isSourcePort(protectedPackage)) {
            // A source-port name is stored as protected, with idle "30", only if it matches a
            // source the device lists. When it matches, the device switches to that source unless
            // it is already current; with no match, nothing is stored and nothing switches.
            EnumSource enumSource = executeSourceStrategy(0, protectedPackage);
            if (enumSource != null && sourceHelper.getCurSourceId() != enumSource) {
                sourceHelper.changeToSource(enumSource);
            }
        } else {
            // An ordinary package is stored with a fixed idle time of "30". A non-empty name then
            // brings the Android side forward: startHome if ANDROID is already the current source,
            // otherwise a switch to ANDROID. An empty name only updates the stored protection.
            mAppCommHelper.setAppProtect(protectedPackage, "30");
            if (!TextUtils.isEmpty(protectedPackage)) {
                if (sourceHelper.getCurSourceId() == EnumSource.ANDROID) {
                    startHome();
                } else {
                    sourceHelper.changeToSource(EnumSource.ANDROID);
                }
            }
        }
    }

    /**
     * 获取启动应用
     * @return
     */
    @Override
    public int getBootUpApp() {
        String packageName = mSourceHelper.getPowerProtect();
        return PlatformUtils.covertPackageNameToProtocolInt(packageName);
    }

    /**
     * 设置启动应用
     * @param bootUpApp
     */
    @Override
    public void setBootUpApp(int bootUpApp) {
        String packageName = PlatformUtils.covertProtocolIntToPackageName(bootUpApp);
        Log.d("PlatformService", "dealWithBatchSetting BootUp:" + packageName);
        // For a source port, the boot-up package is stored only if executeSourceStrategy finds a
        // matching source; its returned source is ignored and no switch happens.
        if (isSourcePort(packageName)) {
            executeSourceStrategy(1, packageName);
        } else {
            mSourceHelper.setPowerProtect(packageName);
        }
    }


    @Override
    public void setRotation(String degree) {
        // "0" to "3" select 0, 90, 180 and 270 degrees. Any other string, null included, is
        // ignored, because equals is called on the literal.
        if ("0".equals(degree)) {
            mSystemHelper.rotate(EnumRotateType.ROTATION_0);
        } else if ("1".equals(degree)) {
            mSystemHelper.rotate(EnumRotateType.ROTATION_90);
        } else if ("2".equals(degree)) {
            mSystemHelper.rotate(EnumRotateType.ROTATION_180);
        } else if ("3".equals(degree)) {
            mSystemHelper.rotate(EnumRotateType.ROTATION_270);
        }
    }

    @Override
    public void setVolumeValue(int volumn) {
        AudioHelper audioHelper = new AudioHelper();
        audioHelper.setVolume(volumn);
    }

    @Override
    public String getBootUpAppPackageName() {
        return mSourceHelper.getPowerProtect();
    }

    @Override
    public String getProtectedAppPackageName() {
        return mAppCommHelper.getAppProtectPackageName();
    }

    @Override
    public void setProtectedApp(String packageName, String idleTime) {
        // Unlike the integer overload, there is no source-port handling, and the caller chooses
        // the idle time.
        mAppCommHelper.setAppProtect(packageName, idleTime);
    }

    @Override
    public void setBootUpApp(String packageName) {
        mSourceHelper.setPowerProtect(packageName);
    }

    @Override
    public void setSourcePort(String sourcePortStr) {
        EnumSource enumSource = null;
        try {
            // Uppercases the name and looks it up as an enum constant, so "android" becomes
            // ANDROID. An unknown name (IllegalArgumentException) or a null string
            // (NullPointerException) is caught, leaves enumSource null and changes nothing.
            enumSource = EnumSource.valueOf(sourcePortStr.toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (enumSource != null) {
            (new SourceHelper()).changeToSource(enumSource);
        }
    }

    //开机RTC时间
    @Override
    public void setTimingPowerOn(int timingPowerOn) {
        long startTime = System.currentTimeMillis();
        long timeInterval = timingPowerOn;
        long interval = 1000 * 60 * timeInterval;
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(startTime + interval);
        int mWeek = mCalendar.get(Calendar.DAY_OF_WEEK);
        int mMonth = mCalendar.get(Calendar.DAY_OF_MONTH);
        int mHour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = mCalendar.get(Calendar.MINUTE);
        // The offset is in minutes from now. For example, 90 minutes requested at 10:45 gives
        // fields for 12:15, rolling over into the next day or month through the date formatter.
        int[] updateTimes = getNearestPowerOnOffTime(timeInterval);
        String updateTimeLog = String.format("%d-%d-%d-%d-%d", updateTimes[0], updateTimes[1], updateTimes[2], updateTimes[3], updateTimes[4]);
        Log.i(TAG, "setPower=power_on=" + updateTimeLog + "===rtc");
        // Fields go in year, month (1-12), day, hour (0-23), minute order, the same order
        // getNearestPowerOnOffTime builds them.
        mSystemHelper.setPowerOnTime(updateTimes[0], updateTimes[1], updateTimes[2], updateTimes[3], updateTimes[4], true);
        Log.i(TAG, "================setPower=power_on=setPowerOnTime================rtc");
    }

    @Override
    public String getLogConfigure() throws NoSuchMethodError {
        return mSystemHelper.getLogConfiguartion();
    }

    @Override
    public void setLogConfigure(String result) throws NoSuchMethodError {
        // The application object is passed as the context for the helper.
        mSystemHelper.setLogConfiguration(BaseApplication.app, result);
    }

    /**
     * A cmdType of 0 stores a protected app and 1 stores a boot-up app. A match needs the
     * uppercased toString of a listed source to equal setName exactly, so a setName that is not
     * uppercase never matches. A null or empty source list gives null, and nothing is stored.
     */
    private EnumSource executeSourceStrategy(int cmdType, String setName) {
        boolean find = false;
        EnumSource findSource = null;
        SourceHelper sourceHelper = new SourceHelper();
        List<EnumSource> sourceList = sourceHelper.getAllSourceIdList();
        Log.i("PlatformService", " source List size is " + (sourceList == null ? 0 : sourceList.size()) + " setName is " + setName);
        // 根据当前源信息
        if (sourceList != null) {
            for (EnumSource enumSource : sourceList) {
                if (enumSource.toString().toUpperCase().equals(setName)) {
                    findSource = enumSource;
                    find = true;
                    break;
                }
            }
        }
        // Both paths return findSource, which is null when no source matched.
        if (find) {
            if (cmdType == 0) {
                mAppCommHelper.setAppProtect(setName, "30");
            } else if (cmdType == 1) {
                mSourceHelper.setPowerProtect(setName);
            }
            return findSource;
        }
        return findSource;
    }

    private int[] getNearestPowerOnOffTime(long timeInterval) {
        // Minutes become milliseconds; for example, 5 becomes 300000.
        long millisecond = 60 * timeInterval * 1000;
        long startTime = System.currentTimeMillis();
        long alarmTime = startTime + millisecond;
        int year = getYearByTimeStamp(alarmTime);
        int month = getMonthByTimeStamp(alarmTime);
        int day = getDayByTimeStamp(alarmTime);
        int hour = getHourByTimeStamp(alarmTime);
        int minite = getMinuteByTimeStamp(alarmTime);
        return new int[]{year, month, day, hour, minite};
    }

    /**
     * Each field helper formats the timestamp again and reads a fixed slice of "yyyy-MM-dd
     * HH:mm:ss": 0-4 year, 5-7 month, 8-10 day, 11-13 hour, 14-16 minute.
     */
    private int getYearByTimeStamp(long timeStamp) {
        String date = timeStampToDate(timeStamp);
        String year = date.substring(0, 4);
        return Integer.parseInt(year);
    }

    private int getMonthByTimeStamp(long timeStamp) {
        String date = timeStampToDate(timeStamp);
        // The month comes from "MM", so it runs 1-12, not 0-11 as Calendar.MONTH does.
        String month = date.substring(5, 7);
        return Integer.parseInt(month);
    }

    private int getDayByTimeStamp(long timeStamp) {
        String date = timeStampToDate(timeStamp);
        String day = date.substring(8, 10);
        return Integer.parseInt(day);
    }

    private int getHourByTimeStamp(long timeStamp) {
        String date = timeStampToDate(timeStamp);
        String hour = date.substring(11, 13);
        return Integer.parseInt(hour);
    }

    private int getMinuteByTimeStamp(long timeStamp) {
        String date = timeStampToDate(timeStamp);
        String minute = date.substring(14, 16);
        return Integer.parseInt(minute);
    }


    //用来将时间戳转换为时间
    private String timeStampToDate(long timeStamp) {
        Date date = new Date(timeStamp);
        // The pattern is fixed width with 24-hour HH in the default time zone, which keeps the
        // substring offsets above aligned.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

}
