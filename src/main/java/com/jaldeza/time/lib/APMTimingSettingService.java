/*
 * Exposes timing settings to other processes through a bound service. Every bind returns a new
 * binder implementing the IAPMTimingSetting AIDL stub. Each binder method hands its call straight
 * to the TimingSettingManager singleton. The setters forward JSON strings for volume, power and
 * port timing, and the getters return the manager's stored settings as strings. Binder calls
 * arrive on binder threads, so the manager receives them off the main thread.
 */
package com.jaldeza.time.lib;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.util.Log;

import com.jaldeza.system.setting.IAPMTimingSetting;
import com.jaldeza.time.lib.helper.TimingSettingManager;

public class APMTimingSettingService extends Service {

    private static final String TAG = "APMTimingSettingService";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        // A fresh binder is created on each bind, but all binders share state only through
        // TimingSettingManager.getInstance().
        return new TimingSettingBinder();
    }

    class TimingSettingBinder extends IAPMTimingSetting.Stub {
        @Override
        public void setVolumeTiming(String json) throws RemoteException {
            Log.d(TAG, "setVolumeTiming: " + json);
            // The JSON is logged and then passed through unparsed; any validation happens in
            // TimingSettingManager.
            TimingSettingManager.getInstance().saveVolumeTimingFromAPM(json);
        }

        @Override
        public void setPowerTiming(String json) throws RemoteException {
            Log.d(TAG, "setPowerTiming: " + json);
            TimingSettingManager.getInstance().savePowerTimingFromAPM(json);
        }

        @Override
        public void setPortTiming(String json) throws RemoteException {
            Log.d(TAG, "setPortTiming: " + json);
            TimingSettingManager.getInstance().savePortTimingFromAPM(json);
        }

        @Override
        public String getVolumeTimingSetting() throws RemoteException {
            String volumeTimingSetting = TimingSettingManager.getInstance().getVolumeTimingSetting();
            Log.d(TAG, "getVolumeTimingSetting: " + volumeTimingSetting);
            return volumeTimingSetting;
        }

        @Override
        public String getPowerTimingSetting() throws RemoteException {
            return TimingSettingManager.getInstance().getPowerTimingSetting();
        }

        @Override
        public String getOpenAndCloseTimingSetting(String rangeA, String rangeB) throws RemoteException {
            // The two range strings are passed through to the manager as received.
            return TimingSettingManager.getInstance().getOpenAndCloseTimingSetting(rangeA, rangeB);
        }
    }
}
