package com.selnelor.android.tvapi;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import com.selnelor.android.tvapi.impl.AtvChannelImpl;
import com.selnelor.android.tvapi.impl.AudioImpl;
import com.selnelor.android.tvapi.impl.CusExImpl;
import com.selnelor.android.tvapi.impl.FactoryImpl;
import com.selnelor.android.tvapi.impl.HdmiCECImpl;
import com.selnelor.android.tvapi.impl.PCSettingImpl;
import com.selnelor.android.tvapi.impl.PictureImpl;
import com.selnelor.android.tvapi.impl.SourceManagerImpl;
import com.selnelor.android.tvapi.impl.SystemSettingImpl;
import com.selnelor.android.tvapi.impl.Video3DImpl;
import com.selnelor.android.tvapi.listener.ITVListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton bridging to the "hitvjni" native library. Native events are queued onto a
 * Handler and delivered to the listeners registered for each event code.
 */
public class HitvManager {
    private static HitvManager hitvManager = null;
    private SparseArray<List<ITVListener>> mListnerMap;
    public static final String TAG = "HitvManager";
    static {
        // The library must load and native_init must run before any instance calls a native
        // method, so both happen once, at class initialisation.
        System.loadLibrary("hitvjni");
        native_init();
    }

    private class EventHandler extends Handler {
        public EventHandler(HitvManager hiTv, Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.e(TAG, "msg --- what :" + msg.what);
            // Listeners are looked up by msg.what. A code with no registered listeners is dropped
            // without error.
            List<ITVListener> list = mListnerMap.get(msg.what);
            if (list != null) {
                // Listeners run in registration order on the handler's looper thread. msg.obj is
                // always the Parcel that postEventFromNative passed in, so the cast holds.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).notifyMessage(msg.what, msg.arg1, msg.arg2, (Parcel) msg.obj);
                }
            }

        }
    }

    private EventHandler mEventHandler;

    /**
     * The thread that makes the first call decides which looper delivers events for the life of
     * the process.
     */
    public static synchronized HitvManager getInstance() {
        if (hitvManager == null) {
            hitvManager = new HitvManager();
        }

        return hitvManager;
    }

    private HitvManager() {
        Looper looper = null;
        // Events go to the constructing thread's looper if it has one, otherwise to the main
        // looper. If neither exists, the handler stays null and postEventFromNative logs and
        // discards every event.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // The native side receives only a weak reference, so it does not keep this object
        // reachable.
        native_setup(new WeakReference<HitvManager>(this));

        mListnerMap = new SparseArray<List<ITVListener>>();

        Log.i(TAG, "mNativeContext   :" + mNativeContext);
    }

    private final native void native_setup(Object object);

    /**
     * Duplicates are not filtered. A listener registered twice for the same code is notified twice
     * per event.
     */
    public void registerListener(int what, ITVListener listener) {

        List<ITVListener> list = mListnerMap.get(what);
        if (list != null) {
            list.add(listener);
        } else {
            // The first registration for a code creates that code's list.
            List<ITVListener> listnerList = new ArrayList<ITVListener>();
            listnerList.add(listener);
            mListnerMap.append(what, listnerList);
        }

    }

    /**
     * Removes one occurrence only. An unknown code or listener is a no-op, and an emptied list
     * stays in the map.
     */
    public void unregisterListener(int what, ITVListener listener) {
        List<ITVListener> list = mListnerMap.get(what);
        if (list != null && list.contains(listener))
            list.remove(listener);
    }

    private static final native void native_init();

    /**
     * Entry point for events from native code. It reaches the instance through the static
     * singleton field, not through o. Queuing a message moves listener calls off the calling
     * thread onto the handler thread.
     */
    private static void postEventFromNative(Object o, int what,
            int arg1, int arg2, Parcel p) {
        Log.e(TAG, "postEventFromNative enter!");
        if (hitvManager.mEventHandler != null) {
            Log.e(TAG, "postEvent what=" + what);
            Message m = hitvManager.mEventHandler.obtainMessage(what, arg1, arg2, p);
            Log.e(TAG, "postEvent obtanMessage what=" + what);
            hitvManager.mEventHandler.sendMessage(m);
            Log.e(TAG, "postEvent sendMessage what=" + what);
        } else {
            Log.e(TAG, "mEventHandler is null");
        }
    }

    public final native int native_invoke(Parcel paramParcel1, Parcel paramParcel2);

    public int mNativeContext;

    public int getNativeContext() {
        return mNativeContext;
    }

    /**
     * p1 carries the request and p2 receives the reply. The caller owns both parcels and must
     * recycle them.
     */
    public final int invoke(Parcel p1, Parcel p2) {
        return native_invoke(p1, p2);
    }

    public Video3D getVideo3D() {
        return Video3DImpl.getInstance();
    }

    public Audio getAudio() {
        return AudioImpl.getInstance();
    }

    public Factory getFactory() {
        return FactoryImpl.getInstance();
    }

    public HdmiCEC getHdmiCEC() {
        return HdmiCECImpl.getInstance();
    }

    public PCSetting getPCSetting() {
        return PCSettingImpl.getInstance();
    }

    public Picture getPicture() {
        return PictureImpl.getInstance();
    }

    public SourceManager getSourceManager() {
        return SourceManagerImpl.getInstance();
    }

    public SystemSetting getSystemSetting() {
        return SystemSettingImpl.getInstance();
    }

    public AtvChannel getAtvChannel() {
        return AtvChannelImpl.getInstance();
    }

    public CusEx getCusEx() {
        return CusExImpl.getInstance();
    }

    /**
     * Executes the specified command.
     * 
     * @param cmdId
     *            The specified command id.
     * @return the result of the native invocation
     */
    public int excuteCommandSet(int cmdId) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        // Transact to the native query execution.
        int ret = invoke(p1, p2);

        // The reply parcel goes unread here. Only the native return value is handed back.
        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandSet(int cmdId, int param1) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        // The request layout is cmdId followed by the parameters in argument order. The native
        // side reads them in that order.
        p1.writeInt(param1);
        // Transact to the native query execution.
        int ret = invoke(p1, p2);

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandSet(int cmdId, int param1, int param2) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        p1.writeInt(param1);
        p1.writeInt(param2);
        // Transact to the native query execution.
        int ret = invoke(p1, p2);

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandSet(int cmdId, int param1, int param2, int param3) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        p1.writeInt(param1);
        p1.writeInt(param2);
        p1.writeInt(param3);
        // Transact to the native query execution.
        int ret = invoke(p1, p2);

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandSetStr(int cmdId, String param2) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        // The request layout is cmdId then the string.
        p1.writeString(param2);

        // Transact to the native query execution.
        int ret = invoke(p1, p2);

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandGet(int cmdId) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        // Fill the request parcel with data.

        p1.writeInt(cmdId);

        // Transact to the native query execution.
        invoke(p1, p2);

        // This must be read before the reply is recycled.
        int ret = p2.readInt();

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandGet(int cmdId, int param1) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();
        int ret = 0;

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        p1.writeInt(param1);

        // Transact to the native query execution.
        invoke(p1, p2);

        ret = p2.readInt();

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public int excuteCommandGet(int cmdId, int param1, int param2) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();
        int ret = 0;

        // Fill the request parcel with data.

        p1.writeInt(cmdId);
        p1.writeInt(param1);
        p1.writeInt(param2);

        // Transact to the native query execution.
        invoke(p1, p2);

        ret = p2.readInt();

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public String excuteCommandGetStr(int cmdId) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        String ret = "";
        int err;

        // Fill the request parcel with data.

        p1.writeInt(cmdId);

        // Transact to the native query execution.
        err = invoke(p1, p2);
        // -1 from invoke means failure. In that case the reply is not read and "" is returned.
        if (err != -1) {
            ret = p2.readString();
        }

        p1.recycle();
        p2.recycle();

        return ret;
    }

    public boolean excuteCommandGetScreenShot(int x, int y, int h, String szfile, int flag) {
        // Create both of the Parcel.
        Parcel p1 = Parcel.obtain();
        Parcel p2 = Parcel.obtain();

        int ret = 0;

        // Fill the request parcel with data.

        p1.writeInt(x);
        p1.writeInt(y);
        p1.writeInt(h);
        p1.writeString(szfile);
        p1.writeInt(flag);
        // Transact to the native query execution.
        ret = HitvManager.getInstance().invoke(p1, p2);

        p1.recycle();
        p2.recycle();
        // Only a native result of exactly 1 counts as success. Any other value returns false.
        if (ret == 1)
            return true;
        else
            return false;
    }
}
