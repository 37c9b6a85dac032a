/*
 * Gives the app one shared entry point to the device backend and shields callers from backends
 * that lack a call. getInstance lazily creates the single instance, whose constructor asks
 * PlatformProxyProvide for the backend once, and every later call reuses that proxy. Most wrappers
 * forward to the proxy, catch NoSuchMethodException and NoSuchMethodError, print the stack trace
 * and return a fixed default. The defaults are "" for strings, 0 for ints, false for booleans, an
 * empty list, and ANDROID for the current source. getSettingItemVisibility catches Exception
 * instead, and the two source-listener methods catch nothing.
 */
package com.jaldeza.platform;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.jaldeza.common.BrightnessNotifyListener;

import java.util.ArrayList;
import java.util.List;

public class PlatformInterfaceManager {

    /**
     * Volatile so that a thread reading a non-null value in getInstance's unlocked first check
     * sees the instance another thread created.
     */
    private static volatile PlatformInterfaceManager mInstance;
    /**
     * Chosen once in the constructor and never replaced, so the backend is fixed for the life of
     * the process.
     */
    private final IPlatformProxy mPlatformProxy;

    //SourceView ID
    public static final String VGA = "VGA1";
    public static final String HDMI = "HDMI1";
    public static final String CVB = "AV";
    public static final String ANDROID = "ANDROID";

    //Setting ID
    public static final String SCREEN_ROTATION = "screenRotation";
    public static final String TOUCH_FLIP = "touchFlip";
    public static final String U_DISK_LOCK = "UDiskLock";
    public static final String TIME_AND_DATE = "timeAndDate";
    public static final String POWER_ON_START = "powerOnStart";
    public static final String APP_PROTECTED = "appProtected";
    public static final String RESTORE_FACTORY = "restoreFactory";
    public static final String SWITCH_NAV_STATUS_BAR = "switchNavStatusBar";
    public static final String TOUCH_ASSISTANT = "touchAssitant";
    public static final String PWD_PROTECTED = "pwdProtected";
    public static final String U_DISK_IMAGE_PLAY_TIME = "UDiskImagePlayTime";
    public static final String AUTO_NETWORK_TIME = "autoNetworkTime";
    public static final String LANGUAGE_SETTING = "languageSetting";

    /**
     * The unlocked check skips synchronization once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building an instance, which would
     * run the backend probe twice.
     */
    public static PlatformInterfaceManager getInstance() {
        if (mInstance == null) {
            synchronized (PlatformInterfaceManager.class) {
                if (mInstance == null) {
                    mInstance = new PlatformInterfaceManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Runs PlatformProxyProvide's selection, which may construct a second backend after a failed
     * probe, so it happens only on the first getInstance call.
     */
    private PlatformInterfaceManager(){
        PlatformProxyProvide platformProxyProvide = new PlatformProxyProvide();
        mPlatformProxy = platformProxyProvide.getPlatformProxy();
    }

    public void init(){
        try {
            mPlatformProxy.init();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Only View.VISIBLE or View.GONE is ever returned, never View.INVISIBLE. Catching Exception
     * hides the item on any exception the backend throws, runtime ones included. An Error,
     * NoSuchMethodError included, is not an Exception and passes through to the caller.
     */
    public int getSettingItemVisibility(String id){
        try{

            //0 VISIBLE
            //4 INVISIBLE
            //8 GONE
            return mPlatformProxy.getSettingItemVisibility(id)?View.VISIBLE:View.GONE;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return View.GONE;
    }


    public String getPanelResolution() {
        try {
            return mPlatformProxy.getPanelResolution();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        // Empty string rather than null on failure, so callers can use string methods on the
        // result without a null check.
        return "";
    }

    public void setPowerAction(int action) {
        try {
            mPlatformProxy.setPowerActions(action);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the caller's Context and Handler unchanged. If the backend lacks the call, the
     * failure is only logged and the caller gets no exception.
     */
    public void upgradeSystem(Context context, final String filePath, final Handler handler) {
        try {
            mPlatformProxy.upgradeSystem(context, filePath, handler);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public String getBootUpAppPackageName() {
        try {
            return mPlatformProxy.getBootUpAppPackageName();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getProtectedAppPackageName() {
        try {
            return mPlatformProxy.getProtectedAppPackageName();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setBootUpApp(String packageName) {
        try {
            mPlatformProxy.setBootUpApp(packageName);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void setProtectedApp(String packageName, String idleTime) {
        try {
            mPlatformProxy.setProtectedApp(packageName, idleTime);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public List<String> getAllSourceList() {
        try {
            return mPlatformProxy.getAllSourceList();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        // A new list on each failure, so a caller that adds to it cannot affect later results.
        return new ArrayList<>();
    }

    public boolean getUDiskEnable() {
        try {
            return mPlatformProxy.getUDiskEnable();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setUDiskEnable(boolean enable) {
        try {
            mPlatformProxy.setUDiskEnable(enable);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public int getNavBarShowStatus() {
        try {
            return mPlatformProxy.getNavBarShowStatus();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        // 0 is returned both when the backend reports 0 and when the call is unavailable, so
        // callers cannot tell the two apart; getRotation below behaves the same way.
        return 0;
    }

    public void setNavBarShowStatus(int status) {
        try {
            mPlatformProxy.setNavBarShowStatus(status);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void setRotation(String rotation) {
        try {
            mPlatformProxy.setRotation(rotation);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public int getRotation() {
        try {
            return mPlatformProxy.getRotation();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setSourcePort(String port) {
        try {
            mPlatformProxy.setSourcePort(port);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }


    public void registerBrightnessNotify(BrightnessNotifyListener listener) {
        try {
            mPlatformProxy.registerBrightnessNotify(listener);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }


    public String getCurSource() {
        try {
            return mPlatformProxy.getCurSource();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        // On failure the current source reads as ANDROID, so callers handle it as the ANDROID
        // source.
        return PlatformInterfaceManager.ANDROID;
    }

    public void setTimingPowerOn(int timingPowerOn) {
        try {
            mPlatformProxy.setTimingPowerOn(timingPowerOn);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void restoreSystemSettings() {
        try {
            mPlatformProxy.restoreSystemSettings();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public String getMacAddress() {
        try {
            return mPlatformProxy.getMacAddress();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        return "";
    }


    public void setAutoNetworkTimeEnable(boolean timeEnable) {
        try {
            mPlatformProxy.setAutoNetworkTimeEnable(timeEnable);
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public boolean isAutoNetworkTimeEnable() {
        try {
            return mPlatformProxy.isAutoNetworkTimeEnable();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
        // Returns false on failure, so auto network time reads as disabled when the backend cannot
        // answer.
        return false;
    }

    public void setRTCTimeBySystemTime() {
        try {
            mPlatformProxy.setRTCTimeBySystemTime();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void addBrightnessContentObserver() {
        try {
            mPlatformProxy.addBrightnessContentObserver();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    public void removeBrightnessContentObserver() {
        try {
            mPlatformProxy.removeBrightnessContentObserver();
        } catch (NoSuchMethodException | NoSuchMethodError e) {
            e.printStackTrace();
        }
    }

    /**
     * No try block because the interface declares no checked exception for this call. Any Error or
     * runtime exception from the backend reaches the caller.
     */
    public void registerSourceListener(final IPlatformProxy.SourceListener listener) {
        mPlatformProxy.registerSourceListener(listener);
    }

    /**
     * Forwarded the same way as registerSourceListener, without catching anything.
     */
    public void unregisterSourceListener() {
       mPlatformProxy.unregisterSourceListener();
    }

}
