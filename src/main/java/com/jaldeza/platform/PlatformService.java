/*
 * Runs a bound Android service whose binder forwards remote calls to an IPlatformProxy obtained
 * from PlatformProxyProvide. The calls cover device settings, app install and uninstall, power
 * actions, source windows and screenshots. Bulk property reads and writes travel as JSON:
 * getTerminalProperties and setTerminalProperties decode a TerminalProperty with Gson and route
 * each field through a private getter or setter. Sentinel values mark each field as either "fetch
 * the live value" or "leave unchanged". Every proxy call follows one error policy: a missing
 * method becomes UnsupportedOperationException, and any other exception is printed while the call
 * falls back to a default.
 */
package com.jaldeza.platform;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jaldeza.BaseApplication;
import com.jaldeza.platform.bean.MiddleSourceConfig;
import com.jaldeza.platform.bean.TerminalProperty;
import com.jaldeza.system.base.utils.AudioUtils;
import com.jaldeza.system.setting.IPlatformInterface;
import com.jaldeza.time.lib.db.SettingModeManager;

public class PlatformService extends Service {


    @Override
    public void onCreate() {
        super.onCreate();

        // Saving the settings APK info runs on a worker thread so onCreate returns at once;
        // nothing waits for it, so a binder created right afterwards may serve calls before it
        // finishes.
        new Thread(() -> {
            SettingModeManager.getInstance().saveSettingsApkInfo();
        }).start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is built on each onBind, and with it a new proxy and a new init call; no
        // binder instance is kept in a field of the service.
        return new PlatformServiceBinder();
    }


    /**
     * Binder implementation of IPlatformInterface; its only state is the Gson instance and the
     * proxy, and every call is answered directly against that proxy.
     */
    static class PlatformServiceBinder extends IPlatformInterface.Stub {
        private static final String TAG = "PlatformServiceBinder";

        /**
         * A string field equal to this in a get request asks for the live value from the proxy;
         * any other value is echoed back unchanged.
         */
        public final String GET_STRING_VALUE = "*_*";
        /**
         * A string field equal to this in a set request skips that setter, so a caller can change
         * some properties and leave the rest untouched.
         */
        public final String IGNORE_STRING_VALUE = "-_-";
        /**
         * Integer counterpart of GET_STRING_VALUE: a field holding Integer.MAX_VALUE is replaced
         * by the live value in getTerminalProperties.
         */
        public final int GET_INT_VALUE = Integer.MAX_VALUE;
        /**
         * Integer counterpart of IGNORE_STRING_VALUE; setSystemTime also compares the long time
         * and the float time zone against it after widening.
         */
        public final int IGNORE_INT_VALUE = Integer.MIN_VALUE;

        private final Gson mGson;
        private final IPlatformProxy mPlatformProxy;

        public PlatformServiceBinder() {
            mGson = new Gson();
            // init is called here, before any binder method can use the proxy; if the proxy has no
            // init method, the stack trace is printed and construction still completes.
            mPlatformProxy = new PlatformProxyProvide().getPlatformProxy();
            try {
                mPlatformProxy.init();
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
            }
        }

        @Override
        public void setPWDProtectedEnable(boolean enable) {
            // Pattern shared by the proxy calls below: NoSuchMethodException or NoSuchMethodError
            // means the proxy lacks the operation and is rethrown as
            // UnsupportedOperationException, while any other exception is only printed, so the
            // caller sees a silent no-op or a default return value.
            try {
                mPlatformProxy.setPWDProtectedEnable(enable);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void executeCommand(String shellScript) {
            try {
                // The shell script string goes to the proxy unchanged; no output or exit status
                // comes back to the caller.
                mPlatformProxy.executeCommand(shellScript);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public String getTerminalProperties(String propertiesJson) {
            // The incoming JSON is a request template: each field either holds the get sentinel,
            // asking for the live value, or any other value, which is copied into the reply as is.
            TerminalProperty inProperty = mGson.fromJson(propertiesJson, TerminalProperty.class);
            // A fresh TerminalProperty is filled rather than the parsed input, so only the fields
            // assigned below carry over; system time and time zone are not read here.
            TerminalProperty properties = new TerminalProperty();
            // Example: a request with device ID "*_*" and backlight 50 returns the proxy's device
            // ID and 50; if the proxy throws an ordinary exception for the device ID, the reply
            // carries "*_*" back. An UnsupportedOperationException from any getter stops the later
            // getters, and no JSON is returned.
            properties.mPowerStatus = getPowerStatus(inProperty.mPowerStatus);
            properties.mDeviceID = getDeviceID(inProperty.mDeviceID);
            properties.mPanelResolution = getPanelResolution(inProperty.mPanelResolution);
            properties.mCurPanelIndex = getCurPanelIndex(inProperty.mCurPanelIndex);
            properties.mMacAddress = getMacAddress(inProperty.mMacAddress);
            properties.mTouchControl = getTouchControl(inProperty.mTouchControl);
            properties.mBackLight = getBackLight(inProperty.mBackLight);
            properties.mProtectedApp = getProtectedApp(inProperty.mProtectedApp);
            properties.mBootUpApp = getBootUpApp(inProperty.mBootUpApp);
            properties.mRotation = getRotation(inProperty.mRotation);
            properties.mVolumeValue = getVolumeValue(inProperty.mVolumeValue);
            properties.mLogConfigure = getLogConfigure(inProperty.mLogConfigure);
            properties.mNavBarStatus = getNavBarStatus(inProperty.mNavBarStatus);
            String json = mGson.toJson(properties);
            Log.d(TAG, "getTerminalProperties: " + json);
            return json;
        }

        @Override
        public void setTerminalProperties(String propertiesJson) {
            // The raw request is logged before parsing, so malformed JSON that makes Gson throw
            // still leaves a trace in the log.
            Log.d(TAG, "setTerminalProperties: " + propertiesJson);
            // Setters run in this fixed order, and each one skips its field when that field holds
            // the ignore sentinel; an UnsupportedOperationException from one stops all later ones,
            // while other failures are printed and the rest continue.
            TerminalProperty properties = mGson.fromJson(propertiesJson, TerminalProperty.class);
            setPowerStatus(properties.mPowerStatus);
            setDeviceID(properties.mDeviceID);
            setPanelResolution(properties.mPanelResolution);
            setCurPanelIndex(properties.mCurPanelIndex);
            setMacAddress(properties.mMacAddress);
            setTouchControl(properties.mTouchControl);
            setBackLight(properties.mBackLight);
            setProtectedApp(properties.mProtectedApp);
            setBootUpApp(properties.mBootUpApp);
            setRotation(properties.mRotation);
            setVolumeValue(properties.mVolumeValue);
            setLogConfigure(properties.mLogConfigure);
            setNavBarStatus(properties.mNavBarStatus);
            // Time and time zone are applied together on a background thread, so this method
            // returns before they take effect and their failures never reach the caller.
            setSystemTime(properties.mSystemTime, properties.mTimeZone);

        }

        @Override
        public boolean silentInstallApp(String apkPath) {
            try {
                // Returns the proxy's install result; false also stands for an ordinary exception
                // during the install.
                return mPlatformProxy.silentInstallApp(apkPath);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void setPowerActions(int action) {
            try {
                // The action code is passed to the proxy as is, with no range check here.
                mPlatformProxy.setPowerActions(action);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void showSourceWindow(String sourceConfig) {

            // The source window configuration arrives as JSON and is decoded into
            // MiddleSourceConfig before reaching the proxy.
            MiddleSourceConfig middleSourceConfig = mGson.fromJson(sourceConfig,
                    MiddleSourceConfig.class);
            try {
                mPlatformProxy.showSourceWindow(middleSourceConfig);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void closeSourceWindow() {
            try {
                mPlatformProxy.closeSourceWindow();
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean getItemVisibility(String itemName) {
            try {
                // Only Exception is caught here, so no UnsupportedOperationException is produced:
                // a NoSuchMethodException yields false, and a NoSuchMethodError, being an Error,
                // propagates.
                return mPlatformProxy.getPlayerItemVisibility(itemName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public String getScreenShot() {
            try {
                // An ordinary failure returns an empty string, so callers cannot tell it apart
                // from an empty screenshot result.
                return mPlatformProxy.getScreenShot();
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        public boolean silentUnInstallApp(String packageName) throws RemoteException {
            try {
                // false covers both a false result from the proxy and an ordinary exception.
                return mPlatformProxy.silentUnInstallApp(packageName);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        private void setPowerStatus(int itemName) {

        }

        /**
         * Shared shape of the int getters: only Integer.MAX_VALUE triggers a proxy read; any other
         * input, and the sentinel itself after an ordinary exception, is returned unchanged.
         */
        private int getPowerStatus(int inValue) {
            if (inValue == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getPowerStatus();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setDeviceID(String deviceID) {
            // Shared shape of the setters: the ignore sentinel returns early without touching the
            // proxy; null or any other string, the get sentinel included, is passed on.
            if (TextUtils.equals(deviceID, IGNORE_STRING_VALUE)) {
                return;
            }
            try {
                mPlatformProxy.setDeviceID(deviceID);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String getDeviceID(String inValue) {
            // TextUtils.equals accepts null, so a null field is returned as null rather than
            // fetched.
            if (TextUtils.equals(inValue, GET_STRING_VALUE)) {
                try {
                    return mPlatformProxy.getDeviceID();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setPanelResolution(String deviceID) {
        }

        private String getPanelResolution(String inValue) {
            if (TextUtils.equals(inValue, GET_STRING_VALUE)) {
                try {
                    return mPlatformProxy.getPanelResolution();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setCurPanelIndex(int panelIndex) {

        }

        private int getCurPanelIndex(int inValue) {
            if (inValue == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getCurPanelIndex();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setMacAddress(String macAddress) {

        }

        private String getMacAddress(String inValue) {

            if (TextUtils.equals(inValue, GET_STRING_VALUE)) {
                try {
                    return mPlatformProxy.getMacAddress();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private String getTouchControl(String inValue) {

            // Touch control travels as a string, so it uses the string sentinels "*_*" and "-_-"
            // rather than the integer ones.
            if (TextUtils.equals(inValue, GET_STRING_VALUE)) {
                try {
                    return mPlatformProxy.getTouchControl();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setTouchControl(String touchControl) {

            if (TextUtils.equals(touchControl, IGNORE_STRING_VALUE)) {
                return;
            }

            try {
                mPlatformProxy.setTouchControl(touchControl);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getBackLight(int inValue) {
            if (inValue == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getBackLight();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setBackLight(int backLight) {

            // Only Integer.MIN_VALUE is skipped; a backlight of Integer.MAX_VALUE, the get
            // sentinel, is still sent to the proxy.
            if (backLight == IGNORE_INT_VALUE) {
                return;
            }

            try {
                mPlatformProxy.setBackLight(backLight);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getProtectedApp(int inValue) {
            // Protected and boot-up apps travel as int codes; 0 and any value other than the two
            // sentinels are echoed back on reads or forwarded on writes.
            if (inValue == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getProtectedApp();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setProtectedApp(int app) {

            if (app == IGNORE_INT_VALUE) {
                return;
            }

            try {
                mPlatformProxy.setProtectedApp(app);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getBootUpApp(int inValue) {
            if (inValue == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getBootUpApp();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setBootUpApp(int app) {

            if (app == IGNORE_INT_VALUE) {
                return;
            }

            try {
                mPlatformProxy.setBootUpApp(app);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String getRotation(String rotation) {
            if (TextUtils.equals(rotation, GET_STRING_VALUE)) {
                try {
                    // The proxy's rotation is turned into text with String.valueOf so it fits the
                    // string field; an ordinary failure returns "*_*" unchanged.
                    return String.valueOf(mPlatformProxy.getRotation());
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return rotation;
        }

        private void setRotation(String rotation) {

            if (TextUtils.equals(rotation, IGNORE_STRING_VALUE)) {
                return;
            }

            try {
                mPlatformProxy.setRotation(rotation);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getVolumeValue(int volumeValue) {
            if (volumeValue == GET_INT_VALUE) {
                // Volume comes from AudioUtils with the application context rather than from the
                // proxy, so no exception handling or UnsupportedOperationException applies on this
                // read.
                return AudioUtils.getCurrentVolume(BaseApplication.app);
            }
            return volumeValue;
        }

        private void setVolumeValue(int volumeValue) {

            if (volumeValue == IGNORE_INT_VALUE) {
                return;
            }

            try {
                // Writes go through the proxy even though reads use AudioUtils, so a value set
                // here is read back through a different path.
                mPlatformProxy.setVolumeValue(volumeValue);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String getLogConfigure(String inValue) {

            if (TextUtils.equals(inValue, GET_STRING_VALUE)) {
                try {
                    return mPlatformProxy.getLogConfigure();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inValue;
        }

        private void setLogConfigure(String inValue) {
            if (TextUtils.equals(inValue, IGNORE_STRING_VALUE)) {
                return;
            }
            try {
                mPlatformProxy.setLogConfigure(inValue);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private void setNavBarStatus(int status) {
            if (status == IGNORE_INT_VALUE) {
                return;
            }

            try {
                // The nav bar status maps to the proxy's setNavBarShowStatus and
                // getNavBarShowStatus methods.
                mPlatformProxy.setNavBarShowStatus(status);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private int getNavBarStatus(int inStatus) {
            if (inStatus == GET_INT_VALUE) {
                try {
                    return mPlatformProxy.getNavBarShowStatus();
                } catch (NoSuchMethodException | NoSuchMethodError e) {
                    e.printStackTrace();
                    throw new UnsupportedOperationException();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return inStatus;
        }

        /**
         * Returns early only when both the time and the time zone hold the ignore sentinel; if
         * just one does, the thread still starts and the helper for that field skips it.
         */
        private void setSystemTime(long systemTime, float timeZone) {

            // IGNORE_INT_VALUE - 0.0f is Integer.MIN_VALUE converted to float, -2147483648.0f,
            // which is exact because it is a power of two; systemTime is compared after the int is
            // widened to long.
            if (systemTime == IGNORE_INT_VALUE && timeZone == (IGNORE_INT_VALUE - 0.0f)) {
                return;
            }

            // A named thread keeps the proxy calls off the binder thread; its catch of Exception
            // also swallows any UnsupportedOperationException thrown by setTimeZone or setTime.
            new Thread("setSystemTime") {
                @Override
                public void run() {
                    try {
                        // The time zone is applied before the time, and the one-second pause runs
                        // only when setTimeZone returns true.
                        if (setTimeZone(timeZone)) {
                            Thread.sleep(1000);
                        }
                        setTime(systemTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();

        }

        private void setTime(long systemTime) {

            // Its own sentinel check means a request that changes only the time zone leaves the
            // clock alone.
            if (systemTime == IGNORE_INT_VALUE) {
                return;
            }

            try {
                mPlatformProxy.setSystemTime(systemTime);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private boolean setTimeZone(float timeZone) {
            // Float equality with the converted sentinel; a time zone of 0.0 or any other value,
            // negative offsets included, goes to the proxy.
            if (timeZone == (IGNORE_INT_VALUE - 0.0f)) {
                return false;
            }

            try {
                mPlatformProxy.setTimeZone(timeZone);
            } catch (NoSuchMethodException | NoSuchMethodError e) {
                e.printStackTrace();
                throw new UnsupportedOperationException();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}
