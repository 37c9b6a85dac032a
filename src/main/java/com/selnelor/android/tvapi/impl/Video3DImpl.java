package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Video3D;

public class Video3DImpl extends Video3D {
    private static final String TAG = "Video3DImpl";
    private static final boolean DEBUG = false;
    private static Video3DImpl tv3Dinstance = null;
    @SuppressWarnings("unused")
    private int mNativeContext; /* accessed by native methods */

    private Video3DImpl() {
        // Native methods read mNativeContext, so it is copied from the HitvManager singleton when
        // the single instance is built.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * gets the sigleton instance of the Video3DImpl class.
     *
     * @return The sigleton instance of the Video3DImpl.
     */
    public static Video3DImpl getInstance() {
        // Only a caller that still finds no instance while holding the class lock creates it.
        // Every later call returns that same object.
        if (tv3Dinstance == null) {
            synchronized (Video3DImpl.class) {
                if (tv3Dinstance == null) {
                    tv3Dinstance = new Video3DImpl();
                }
            }
        }
        return tv3Dinstance;
    }

    /**
     * get whether 3D is enable of current video stream.
     *
     * @return true is yes, false is no.
     */
    public boolean is3dEnable() {
        return is3dEnableNative();
    };

    /**
     * set the 3D display mode.
     *
     * @param mode enumeration here.
     * @return 0 is success, otherwise is failed.
     */
    public int set3dMode(int mode) {
        return set3dModeNative(mode);
    };

    /**
     * get the 3D display mode.
     *
     * @return value enumeration here.
     */
    public int get3dMode() {
        return get3dModeNative();
    };

    /**
     * get switch L/R is yes or no.
     *
     * @return false no, else yes.
     */
    public boolean getSwitchLR() {
        return getSwitchLRNative();
    };

    /**
     * set switch L/R is yes or no.
     *
     * @param bSwitchEnable switch L or R.
     * @return 0 is success.
     */
    public int switchLR(boolean bSwitchEnable) {
        return switchLRNative(bSwitchEnable);
    };

    /**
     * get 3D depth.
     *
     * @return the depth value.
     */
    public int getDepth() {
        return getDepthNative();
    };

    /**
     * set 3d depth.
     *
     * @param depth depth value.
     * @return 0 is success.
     */
    public int setDepth(int depth) {
        return setDepthNative(depth);
    };

    /**
     * get 3d view.
     *
     * @return the view value.
     */
    public int getView() {
        return getViewNative();
    };

    /**
     * set 3d view.
     *
     * @param view  the view value.
     * @return 0 is success.
     */
    public int setView(int view) {
        return setViewNative(view);
    };

    /**
     * get 3d to 2d state.
     *
     * @return the 3d to 2d state.
     */
    public boolean get3dto2d() {
        return get3dto2dNative();
    };

    /**
     * set 3d to 2d.
     *
     * @param width 3d to 2d value.
     * @return 0 is success.
     */
    public int set3dto2d(int width) {
        // get3dto2d reports only an on/off state, not the int value passed here.
        return set3dto2dNative(width);
    };

    /*
     * Native method list
     */
    public native boolean is3dEnableNative();

    public native int set3dModeNative(int mode);

    public native int get3dModeNative();

    public native boolean getSwitchLRNative();

    public native int switchLRNative(boolean bSwitchEnable);

    public native int getDepthNative();

    public native int setDepthNative(int deviation);

    public native int getViewNative();

    public native int setViewNative(int deviation);

    public native boolean get3dto2dNative();

    public native int set3dto2dNative(int width);
}
