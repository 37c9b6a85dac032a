// Stand-in for the panel SDK's middleware client com.talrarex.unf.Device.UNFDevice (3.x middleware): it keeps
// the GPIO outputs, panel TCON power and screen on/off it is given and returns them; the other hardware calls
// log and return the neutral value.
package com.talrarex.unf.Device;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UNFDevice {
    private static final String TAG = "UNFDevice";
    private static UNFDevice sInstance;

    private final Map<Integer, Boolean> mGpioData = new HashMap<>();
    private boolean mPanelTconPower;
    // the panel starts with its screen on
    private boolean mScreenOn = true;

    public static synchronized UNFDevice getInstance() {
        if (sInstance == null) {
            sInstance = new UNFDevice();
        }
        return sInstance;
    }

    public void UNFSetGpioData(int gpio, boolean data) {
        mGpioData.put(gpio, data);
    }

    public boolean UNFGetGpioData(int gpio) {
        Boolean data = mGpioData.get(gpio);
        return data != null && data;
    }

    public void UNFSetPanelTconPower(boolean on) {
        mPanelTconPower = on;
    }

    public boolean UNFGetPanelTconPower() {
        return mPanelTconPower;
    }

    public void UNFSetScreenOnOff(boolean on) {
        mScreenOn = on;
    }

    public boolean UNFGetScreenStatus() {
        return mScreenOn;
    }

    // Hardware with no state here: nothing to act on or read.

    private boolean noDevice(String call) {
        Log.d(TAG, call + ": no panel hardware here");
        return false;
    }

    public boolean UNFIsSupport(int hardwareInterface) {
        return noDevice("UNFIsSupport " + hardwareInterface);
    }

    public boolean UNFGetGpioInputData(int gpio) {
        return noDevice("UNFGetGpioInputData " + gpio);
    }

    public boolean UNFsetGpioDirection(int channel, int gpio, int direction) {
        return noDevice("UNFsetGpioDirection " + gpio);
    }

    public void UNFSetI2CData(int channel, int[] address, int[] data) {
        noDevice("UNFSetI2CData");
    }

    public int[] UNFGetI2CData(int channel, int[] address, int length) {
        noDevice("UNFGetI2CData");
        return null;
    }

    public boolean UNFSetUsbPower(int usb, int channel, int data) {
        return noDevice("UNFSetUsbPower " + usb);
    }

    public boolean UNFSet12VOutPower(boolean on) {
        return noDevice("UNFSet12VOutPower " + on);
    }

    public boolean UNFSet4gModulePower(boolean on) {
        return noDevice("UNFSet4gModulePower " + on);
    }

    public boolean UNFSet4gModuleReset(boolean on) {
        return noDevice("UNFSet4gModuleReset " + on);
    }

    public boolean UNFSetDeviceControl(int control, int channel, int data) {
        return noDevice("UNFSetDeviceControl " + control);
    }

    public boolean UNFSetHwWatchDogEnable(boolean enable) {
        return noDevice("UNFSetHwWatchDogEnable " + enable);
    }

    public boolean UNFSetHwWatchDogTimeOut(int timeout) {
        return noDevice("UNFSetHwWatchDogTimeOut " + timeout);
    }

    public boolean UNFSetHwWatchDogManualMode(boolean manual) {
        return noDevice("UNFSetHwWatchDogManualMode " + manual);
    }

    public boolean UNFHwWatchDogFeed() {
        return noDevice("UNFHwWatchDogFeed");
    }

    public boolean UNFSetSoftWatchDogEnable(int id, boolean enable) {
        return noDevice("UNFSetSoftWatchDogEnable " + id);
    }

    public boolean UNFSetSoftWatchDogTime(int id, int time) {
        return noDevice("UNFSetSoftWatchDogTime " + id);
    }

    public boolean UNFSoftWatchDogFeed(int id) {
        return noDevice("UNFSoftWatchDogFeed " + id);
    }
}
