/*
 * Exposes the HdmiCEC operations through one lazily created instance whose overrides each hand
 * their arguments to a native method of the same name with a Native suffix and return that result
 * untouched. The constructor copies the native context handle from the HitvManager singleton, so
 * HitvManager must be obtainable before getInstance is first called. Java keeps no other state, so
 * any call order comes from the native side.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HdmiCEC;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;

import java.util.ArrayList;

public class HdmiCECImpl extends HdmiCEC {
    private static final String TAG = "HdmiCECImpl";
    private static final boolean DEBUG = false;
    private int mNativeContext;
    private static HdmiCECImpl hdmiCECImplinstance = null;

    /**
     * The field is checked once without the lock and again inside it, so concurrent first callers
     * build only one instance and later calls return the stored object without locking.
     */
    public static HdmiCECImpl getInstance() {
        if (hdmiCECImplinstance == null) {
            synchronized (HdmiCECImpl.class) {
                if (hdmiCECImplinstance == null) {
                    hdmiCECImplinstance = new HdmiCECImpl();
                }
            }
        }
        return hdmiCECImplinstance;
    }
    private HdmiCECImpl() {
        // The int handle is copied once here and never refreshed, so a later change to
        // HitvManager's context does not reach this instance.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    @Override
    public boolean getUIStatus(int stat) {
	return getUIStatusNative(stat);
    }
    public native boolean getUIStatusNative(int stat);

    @Override
    public int setUIStatus(int stat,boolean enable) {
	return setUIStatusNative(stat,enable);
    }
    public native int setUIStatusNative(int stat,boolean enable);

    @Override
    public int setUICommand(int para) {
	return setUICommandNative(para);
    }
    public native int setUICommandNative(int para);

    /**
     * The list comes straight from the native call, with no copy or null check in Java.
     */
    @Override
    public ArrayList<HdmiCecDeviceInfo> getDeviceList() {
	return getDeviceListNative();
    }
    public native ArrayList<HdmiCecDeviceInfo> getDeviceListNative();

    @Override
    public int requestMenuStat(int para,boolean enable) {
	return requestMenuStatNative(para,enable);
    }
    public native int requestMenuStatNative(int para,boolean enable);

    @Override
    public int selectDevice(int para) {
	return selectDeviceNative(para);
    }
    public native int selectDeviceNative(int para);

    @Override
    public int setMenuLag(int para) {
	return setMenuLagNative(para);
    }
    public native int setMenuLagNative(int para);

    @Override
    public int broadcastVendorID(int para) {
	return broadcastVendorIDNative(para);
    }
    public native int broadcastVendorIDNative(int para);
}
