/*
 * Declares the device operations that each board-specific backend implements: identity, backlight,
 * power, time, boot and protected apps, input sources, rotation, touch and app installs.
 * PlatformProxyProvide picks one implementation at runtime, and PlatformInterfaceManager holds it
 * and forwards calls to it. Most methods declare NoSuchMethodException and NoSuchMethodError so
 * that a backend whose underlying middleware lacks a call can report it. The manager catches both
 * and returns a default instead. The two visibility queries and the source-listener methods
 * declare neither.
 */
package com.jaldeza.platform;

import android.content.Context;
import android.os.Handler;

import com.jaldeza.common.BrightnessNotifyListener;
import com.jaldeza.platform.bean.MiddleSourceConfig;

import java.util.List;

public interface IPlatformProxy {
    /**
     * PlatformProxyProvide calls this on the V1 backend as a probe right after constructing it. If
     * it throws one of the declared types, the provider drops V1 and falls back to a chip-specific
     * backend.
     */
    String getDeviceID() throws NoSuchMethodException, NoSuchMethodError;

    void setDeviceID(String deviceID) throws NoSuchMethodException, NoSuchMethodError;

    void init() throws NoSuchMethodException, NoSuchMethodError;

    void executeCommand(String command) throws NoSuchMethodException, NoSuchMethodError;

    int getBackLight() throws NoSuchMethodException, NoSuchMethodError;

    void setBackLight(int backLight) throws NoSuchMethodException, NoSuchMethodError;

    String getLogConfigure() throws NoSuchMethodException, NoSuchMethodError;

    void setLogConfigure(String logType) throws NoSuchMethodException, NoSuchMethodError;

    String getScreenShot() throws NoSuchMethodException, NoSuchMethodError;

    int getCurPanelIndex() throws NoSuchMethodException, NoSuchMethodError;

    String getPanelResolution() throws NoSuchMethodException, NoSuchMethodError;

    /**
     * Declares no checked exception. PlatformInterfaceManager turns true into View.VISIBLE and
     * false into View.GONE.
     */
    boolean getSettingItemVisibility(String settingItem);

    boolean getPlayerItemVisibility(String playerItem);

    String getMacAddress() throws NoSuchMethodException, NoSuchMethodError;

    void  setSystemTime(long currTimeMills) throws NoSuchMethodException, NoSuchMethodError;

    void  setTimeZone(float offsetLevel) throws NoSuchMethodException, NoSuchMethodError;

    void setPowerActions(int action) throws NoSuchMethodException, NoSuchMethodError;

    int getPowerStatus() throws NoSuchMethodException, NoSuchMethodError;

    void setTimingPowerOn(int timingPowerOn) throws NoSuchMethodException, NoSuchMethodError;

    void upgradeSystem(Context context, final String filePath, final Handler handler) throws NoSuchMethodException, NoSuchMethodError;

    /**
     * PlatformInterfaceManager does not use the int-returning getters here or the int overloads of
     * setBootUpApp and setProtectedApp. It goes through the package-name forms instead.
     */
    int getProtectedApp() throws NoSuchMethodException, NoSuchMethodError;

    int getBootUpApp() throws NoSuchMethodException, NoSuchMethodError;

    /**
     * Overloaded with setBootUpApp(int) below. The call is resolved by argument type at compile
     * time, so passing an int picks the index form.
     */
    void setBootUpApp(String packageName) throws NoSuchMethodException, NoSuchMethodError;

    public String getBootUpAppPackageName() throws NoSuchMethodException, NoSuchMethodError;

    public String getProtectedAppPackageName() throws NoSuchMethodException, NoSuchMethodError;

    void setBootUpApp(int index) throws NoSuchMethodException, NoSuchMethodError;

    void setProtectedApp(int index) throws NoSuchMethodException, NoSuchMethodError;

    void restoreSystemSettings() throws NoSuchMethodException, NoSuchMethodError;

    void setPWDProtectedEnable(boolean enable) throws NoSuchMethodException, NoSuchMethodError;

    /**
     * When this call is unavailable, the manager substitutes a fresh empty list, so its callers
     * get an empty list in that case.
     */
    List<String> getAllSourceList() throws NoSuchMethodException, NoSuchMethodError;

    boolean getUDiskEnable() throws NoSuchMethodException, NoSuchMethodError;

    void setUDiskEnable(boolean enable) throws NoSuchMethodException, NoSuchMethodError;

    void setNavBarShowStatus(int status) throws NoSuchMethodException, NoSuchMethodError;

    int getNavBarShowStatus() throws NoSuchMethodException, NoSuchMethodError;

    void setRotation(String rotation) throws NoSuchMethodException, NoSuchMethodError;

    int getRotation() throws NoSuchMethodException, NoSuchMethodError;

    /**
     * Overload of setProtectedApp(int) that takes a package name and an idle time instead of an index.
     */
    void setProtectedApp(String packageName, String idleTime) throws NoSuchMethodException, NoSuchMethodError;

    void setSourcePort(String port) throws NoSuchMethodException, NoSuchMethodError;

    void registerBrightnessNotify(BrightnessNotifyListener listener) throws NoSuchMethodException, NoSuchMethodError;

    void setVolumeValue(int volume) throws NoSuchMethodException, NoSuchMethodError;

    void setTouchControl(String touchControl) throws NoSuchMethodException, NoSuchMethodError;

    String getTouchControl() throws NoSuchMethodException, NoSuchMethodError;

    /**
     * The manager reports PlatformInterfaceManager.ANDROID when this call is unavailable.
     */
    String getCurSource() throws NoSuchMethodException, NoSuchMethodError;

    void setAutoNetworkTimeEnable(boolean timeEnable) throws NoSuchMethodException, NoSuchMethodError;

    boolean isAutoNetworkTimeEnable() throws NoSuchMethodException, NoSuchMethodError;

    void setRTCTimeBySystemTime() throws NoSuchMethodException, NoSuchMethodError;

    void showSourceWindow(MiddleSourceConfig middleSourceConfig)throws NoSuchMethodException, NoSuchMethodError;

    void closeSourceWindow()throws NoSuchMethodException, NoSuchMethodError;

    boolean silentInstallApp(String apkPath)throws NoSuchMethodException, NoSuchMethodError;

    boolean silentUnInstallApp(String packageName)throws NoSuchMethodException, NoSuchMethodError;

    void addBrightnessContentObserver()throws NoSuchMethodException, NoSuchMethodError;

    void removeBrightnessContentObserver()throws NoSuchMethodException, NoSuchMethodError;

    /**
     * Not declared to throw, so PlatformInterfaceManager forwards it without a try block.
     */
    void registerSourceListener(final SourceListener listener);

    /**
     * Takes no listener argument, so it cannot single out one listener among several; how many
     * listeners are kept is up to each backend.
     */
    void unregisterSourceListener();


    /**
     * Callback pair handed to registerSourceListener; the backend implementation decides when each
     * method runs.
     */
    interface SourceListener{

        void hideStatusBar();

        void showStatusBar();
    }

}
