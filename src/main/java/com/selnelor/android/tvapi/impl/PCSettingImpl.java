/*
 * Provides PCSetting's auto adjust, horizontal and vertical position, clock and phase controls
 * through one lazily created instance whose overrides forward to matching native methods and
 * return their int result unchanged. Setters and getters come in pairs with no Java-side cache, so
 * a getter reports what native holds at call time, not the last value passed in here. The native
 * context handle is copied from HitvManager once, when getInstance first builds the object.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.PCSetting;

public class PCSettingImpl extends PCSetting {
    private static final String TAG = "PCSettingImpl";
    private static final boolean DEBUG = false;
    private int mNativeContext;
    private static PCSettingImpl pcSettingImplinstance = null;

    /**
     * The first caller builds the instance under the class lock, and the second null check stops a
     * thread that waited on that lock from building another.
     */
    public static PCSettingImpl getInstance() {
        if (pcSettingImplinstance == null) {
            synchronized (PCSettingImpl.class) {
                if (pcSettingImplinstance == null) {
                    pcSettingImplinstance = new PCSettingImpl();
                }
            }
        }
        return pcSettingImplinstance;
    }
    private PCSettingImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    public native int autoAdjustNative();
    @Override
    public int autoAdjust() {
        return autoAdjustNative();
    }

    /**
     * Positions, clock and phase are passed on without clamping, so any range limit lies with the
     * native side.
     */
    public native int setHPositionNative(int HPostion);
    @Override
    public int setHPosition(int HPostion) {
        return setHPositionNative(HPostion);
    }

    public native int getHPositionNative();
    @Override
    public int getHPosition() {
        return getHPositionNative();
    }

    public native int setVPositionNative(int VPostion);
    @Override
    public int setVPosition(int VPostion) {
        return setVPositionNative(VPostion);
    }

    public native int getVPositionNative();
    @Override
    public int getVPosition() {
        return getVPositionNative();
    }

    public native int setClockNative(int clock);
    @Override
    public int setClock(int clock) {
        return setClockNative(clock);
    }

    public native int getClockNative();
    @Override
    public int getClock() {
        return getClockNative();
    }

    public native int setPhaseNative(int phase);
    @Override
    public int setPhase(int phase) {
        return setPhaseNative(phase);
    }

    public native int getPhaseNative();
    @Override
    public int getPhase() {
        return getPhaseNative();
    }
}
