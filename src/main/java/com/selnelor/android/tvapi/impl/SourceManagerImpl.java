package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.SourceManager;
import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

public class SourceManagerImpl extends SourceManager {
    private static final String TAG = "SoureceManagerImpl";
    private static final boolean DEBUG = false;
    private static SourceManagerImpl soureceManagerImplinstance = null;
    @SuppressWarnings("unused")
    private int mNativeContext; /* accessed by native methods */

    /* RCP key values sent to the device */
    static final int RCP_KEY_SELECT = 0;
    static final int RCP_KEY_UP = 1;
    static final int RCP_KEY_DOWN = 2;
    static final int RCP_KEY_LEFT = 3;
    static final int RCP_KEY_RIGHT = 4;
    static final int RCP_KEY_ROOT_MENU = 5;
    static final int RCP_KEY_EXIT = 6;
    static final int RCP_KEY_PLAY = 7;
    static final int RCP_KEY_STOP = 8;
    static final int RCP_KEY_PAUSE = 9;
    static final int RCP_KEY_REWIND = 10;
    static final int RCP_KEY_FAST_FWD = 11;
    /**
     * RCP_KEY_BUTT follows the last real key. sendRcpKey sends it for every key code it does not
     * map.
     */
    static final int RCP_KEY_BUTT = 12;

    /*DeskTop invoke Table*/
    private static final int CMD_SOURCE_GETSOURCELIST = 28680;
    private static final int CMD_SOURCE_GETAVAILSOURCELIST = 28681;
    private static final int CMD_SOURCE_SETTELETEXTSURFACE = 28695;
    private static final int CMD_SOURCE_SETCCSURFACE = 28705;
    private static final int CMD_SOURCE_GETCCVCHIP = 28706;

    /**
     * gets the sigleton instance of the SourceManagerImpl class.
     *
     * @return The sigleton instance of the SourceManagerImpl.
     */
    public static SourceManagerImpl getInstance() {
        // Double-checked creation: only a caller that still finds no instance while holding the
        // class lock constructs one. Every later call returns that same object.
        if (soureceManagerImplinstance == null) {
            synchronized (SourceManagerImpl.class) {
                if (soureceManagerImplinstance == null) {
                    soureceManagerImplinstance = new SourceManagerImpl();
                }
            }
        }
        return soureceManagerImplinstance;
    };

    private SourceManagerImpl() {
        // Native methods read mNativeContext, so it is copied from the HitvManager singleton once,
        // at construction. HitvManager must therefore be obtainable before the first getInstance
        // call.
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * select current window source.
     *
     * @param inputSrc, the source to select,optional parameters are
     *                  SOURCE_ATV, SOURCE_DTV, SOURCE_DTMB,
     *                  SOURCE_YPbPr, SOURCE_AV, SOURCE_SVIDEO,
     *                  SOURCE_HDMI, SOURCE_USB, SOURCE_VGA,
     *                  SOURCE_IPTV, SOURCE_DVB_C_MIX,SOURCE_DVB_C_CABLE_R
     *                  SOURCE_DVB_C_CABLE_S,SOURCE_DVB_C_TERR_RS.
     * @param windowId, the special window id.
     * @return zero is success, otherwise is failed.
     */
    public int selectSource(int inputSrc, int windowId) {
        return selectSourceNative(inputSrc, windowId);
    };

    /**
     * deselect current window source.
     *
     * @param windowId the special window id .
     * @param repaint  is 0 may not execute drawDefLogo,otherwise it will be executed.
     * @return zero is success, otherwise is failed.
     */
    public int deselectSource(int windowId, boolean repaint) {
        return deselectSourceNative(windowId, repaint);
    };

    /**
     * set window rect
     *
     * @param rectInfo the special windows rect info.
     * @param windowId the special window id.
     * @return zero is success, otherwise is failed.
     */
    public int setWindowRect(RectInfo rectInfo, int windowId) {
        return setWindowRectNative(rectInfo, windowId);
    };

    /**
     * open or close 2+2 window.
     *
     * @param open , open or close 2+2 window.
     * @return zero is success, otherwise is failed.
     */
    public int enableDualDisplay(boolean open) {
        return enableDualDisplayNative(open);
    };

    /**
     * set that window is on the left or not.
     *
     * @param isLeft , set that window is on the left or not.
     * @return zero is success, otherwise is failed.
     */
    public int setDisplayOnLeft(boolean isLeft, int windId) {
        return setDisplayOnLeftNative(isLeft, windId);
    };

    /**
     * set which window is focus.
     *
     * @param windowId, set which window is focus.
     * @return zero is success, otherwise is failed.
     */
    public int setFocusWindow(int windowId) {
        return setFocusWindowNative(windowId);
    };

    /**
     * get current windows source.
     *
     * @param windowId , get current window source.
     * @return the current source id.
     */
    public int getCurSourceId(int windowId) {
        return getCurSourceIdNative(windowId);
    };

    /**
     * get current window source.
     *
     * @return the selected source id.
     */
    public int getSelectSourceId() {
        return getSelectSourceIdNative();
    };

    /**
     * set boot source.
     *
     * @param inputSrc, set boot source.
     * @return zero is success, otherwise is failed.
     */
    public int setBootSource(int inputSrc) {
        return setBootSourceNative(inputSrc);
    };

    /**
     * get boot source.
     *
     * @return the boot source.
     */
    public int getBootSource() {
        return getBootSourceNative();
    };

    /**
     * gets the source list.
     *
     * @return the source list.
     */
    public ArrayList<Integer> getSourceList() {
        ArrayList<Integer> sourceList = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Each Parcel request starts with its CMD_SOURCE_* code. Its value must match what the
        // receiving side of HitvManager.invoke expects, and this query writes nothing after it.
        request.writeInt(CMD_SOURCE_GETSOURCELIST);
        HitvManager.getInstance().invoke(request, reply);
        // The reply starts with an element count, followed by that many ints. A count of zero or
        // less yields an empty list.
        int listsize = reply.readInt();
        for (int i = 0; i < listsize; i++) {
            sourceList.add(reply.readInt());
        }
        // Both Parcels come from the shared pool. They are recycled only after the reply has been
        // fully read, because a recycled Parcel may be handed out and overwritten.
        request.recycle();
        reply.recycle();
        return sourceList;
    };

    /**
     * gets the availiable source list.
     *
     * @return the available source list.
     */
    public ArrayList<Integer> getAvailSourceList() {
        ArrayList<Integer> availSourceList = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(CMD_SOURCE_GETAVAILSOURCELIST);
        HitvManager.getInstance().invoke(request, reply);
        // Same layout as the full source list: the count first, then one int per available source.
        int listsize = reply.readInt();
        for (int i = 0; i < listsize; i++) {
            availSourceList.add(reply.readInt());
        }
        request.recycle();
        reply.recycle();
        return availSourceList;
    };

    /**
     * gets the timing information.
     *
     * @return the timing information.
     */
    public TimingInfo getTimingInfo() {
        return getTimingInfoNative();
    };

    /**
     * get signal status information
     *
     * @return the signal information.
     */
    public int getSignalStatus() {
        return getSignalStatusNative();
    };

    /**
     * get is DVI mode or not now.
     *
     * @return true DVI, else false.
     */
    public boolean isDVIMode() {
        return isDVIModeNative(); // true DVI, else false
    };

    /**
     * get is MHL mode or not now.
     *
     * @return true MHL, else false.
     */
    public boolean isMHLStatus() {
        return isMHLStatusNative(); // true MHL, else false
    };

    /**
     * get MHL port in use or not.
     *
     * @return true in use, else false.
     */
    public boolean isMHLPortInUse() {
        return isMHLPortInUseNative(); // true in use, else false
    };

    /**
     * key to device.
     *
     * @param keyCode   Enter key ,just define what we need,
     * @param isPressed isPressed or not.
     * @return zero is success, otherwise is failed.
     */
    public int sendRcpKey(int keyCode, boolean isPressed) {
        int key;
        // Translates Android KeyEvent codes into the RCP values above. Any other key code becomes
        // RCP_KEY_BUTT and is still sent.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                key = RCP_KEY_UP;
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                key = RCP_KEY_DOWN;
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                key = RCP_KEY_LEFT;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                key = RCP_KEY_RIGHT;
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                key = RCP_KEY_SELECT;
                break;
            case KeyEvent.KEYCODE_MENU:
                key = RCP_KEY_ROOT_MENU;
                break;
            case KeyEvent.KEYCODE_BACK:
                key = RCP_KEY_EXIT;
                break;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                key = RCP_KEY_FAST_FWD;
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                key = RCP_KEY_REWIND;
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                // PLAY_PAUSE maps to RCP_KEY_PLAY, so no key in this switch produces
                // RCP_KEY_PAUSE.
                key = RCP_KEY_PLAY;
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                key = RCP_KEY_STOP;
                break;
            default:
                key = RCP_KEY_BUTT;
                break;
        }
        return sendRcpKeyNative(key);
    };

    /**
     * TTX Control
     * Show or hide
     *
     * @param isShow 0:hide others:show
     * @return zero is success, otherwise is failed.
     */
    public int showTTX(int isShow) {
        return showTTXNative(isShow);
    }

    /**
     * TTX Control
     * check is open.
     *
     * @return false:close true:open
     */
    public boolean isTTXVisible() {
        return isTTXVisibleNative(); // false is close, true is open
    }

    /**
     * TTX Control
     * @param command
     * @return 0 success
     */
    public int setTTXCommand(int command) {
        return setTTXCommandNative(command);
    }

    /**
     * TTX Control
     * @param surfaceHolder
     * @return 0 success
     */
    public int setTTXSurface(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            Surface surface = surfaceHolder.getSurface();
            // A null holder or an invalid Surface returns -1 before any Parcel is obtained, so
            // neither early return has anything to recycle.
            if (!surface.isValid()) {
                Log.e(TAG, "surface if invalid, ignore it.");
                return -1;
            }
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            request.writeInt(CMD_SOURCE_SETTELETEXTSURFACE);
            // The Surface is written after the command code, so the receiver sees the command
            // first and then the surface.
            surface.writeToParcel(request, 0);
            HitvManager.getInstance().invoke(request, reply);
            request.recycle();
            reply.recycle();
            // 0 only means the request was handed to invoke. The reply is never read, so a failure
            // on the receiving side does not show up here.
            return 0;
        } else {
            Log.e(TAG, "setTTXSurface:surfaceHolder is null! ");
            return -1;
        }
    }

    /**
     * TTX Control
     * get is Graphic mode
     *
     * @return whether graphic mode is active
     */
    public boolean getGraphicMode() {
        return getGraphicModeNative();
    }

    /**
     * CC Control
     * enable or disable
     *
     * @param enable 0:disable others:enble
     * @return zero is success, otherwise is failed.
     */
    public int setCcEnable(int enable) {
        return setEnableCcNative(enable);
    }

    /**
     * CC Control
     * get is enabled
     *
     * @return 0:disable others:enable
     */
    public int getCcEnable() {
        return getEnableCcNative();
    };

    /**
     * CC Control
     * set CC show or hide
     *
     * @param isShow 0:hide others:show
     * @return zero is success, otherwise is failed.
     */
    public int showCc(int isShow) {
        return showCcNative(isShow);
    }

    /**
     * CC Control
     * check is open.
     *
     * @return false;close true:open
     */
    public boolean isCcVisible() {
        return isCcVisibleNative(); // false is close, true is open
    }

    /**
     * CC Control
     * set CC channel
     *
     * @param channel
     * @return zero is success, otherwise is failed.
     */
    public int setCcChannel(int channel) {
        return setCcChannelNative(channel);
    }

    /**
     * CC Control
     * get CC channel
     *
     * @return Channel
     */
    public int getCcChannel() {
        return getCcChannelNative();
    }

    /**
     * CC Control
     * get CC Vchip information
     *
     * @return ArrayList<Integer>
     */
    public ArrayList<Integer> getCcVchipInfo() {
        ArrayList<Integer> ccVchipList = new ArrayList<Integer>();
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeInt(CMD_SOURCE_GETCCVCHIP);
        HitvManager.getInstance().invoke(request, reply);
        // The V-chip reply has no count prefix. Exactly three ints are read, so the returned list
        // always has three entries and the reply must hold at least that many.
        for (int i = 0; i < 3; i++) {
            ccVchipList.add(reply.readInt());
        }
        Log.d(TAG, "ccVchipList" + ccVchipList);
        request.recycle();
        reply.recycle();
        return ccVchipList;
    }

    /**
     * CC Control
     * @param surfaceHolder
     * @return 0 success
     */
    public int setCcSurface(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            Surface surface = surfaceHolder.getSurface();
            // Same checks, request layout and return rule as setTTXSurface. Only the command code
            // differs.
            if (!surface.isValid()) {
                Log.e(TAG, "surface if invalid, ignore it.");
                return -1;
            }
            Parcel request = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            request.writeInt(CMD_SOURCE_SETCCSURFACE);
            surface.writeToParcel(request, 0);
            HitvManager.getInstance().invoke(request, reply);
            request.recycle();
            reply.recycle();
            return 0;
        } else {
            Log.e(TAG, "setCcSurface:surfaceHolder is null! ");
            return -1;
        }
    }

    /*
     * Native method list
     */
    public native int selectSourceNative(int inputSrc, int windowId);

    public native int deselectSourceNative(int windowId, boolean repaint);

    public native int setWindowRectNative(RectInfo rectInfo, int windowId);

    public native int enableDualDisplayNative(boolean open);

    public native int setDisplayOnLeftNative(boolean isLeft, int windId);

    public native int setFocusWindowNative(int windowId);

    public native int getCurSourceIdNative(int windowId);

    public native int getSelectSourceIdNative();

    public native int setBootSourceNative(int inputSrc);

    public native int getBootSourceNative();

    public native ArrayList<Integer> getSourceListNative();

    public native ArrayList<Integer> getAvailSourceListNative();

    public native TimingInfo getTimingInfoNative();

    public native int getSignalStatusNative();

    public native boolean isDVIModeNative();

    public native boolean isMHLStatusNative();

    public native boolean isMHLPortInUseNative();

    public native int sendRcpKeyNative(int keyCode);

    public native int showTTXNative(int ttxEnable);

    public native boolean isTTXVisibleNative();

    public native int setTTXCommandNative(int cmd);

    public native boolean getGraphicModeNative();

    public native int setEnableCcNative(int enable);

    public native int getEnableCcNative();

    public native int showCcNative(int ccEnable);

    public native boolean isCcVisibleNative();

    public native int setCcChannelNative(int ccChannel);

    public native int getCcChannelNative();
}
