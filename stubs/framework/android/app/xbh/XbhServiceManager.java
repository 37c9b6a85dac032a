// Stand-in for the panel's framework addition android.app.xbh.XbhServiceManager (system service "xbh"):
// it keeps the middleware listeners it is given; there is no middleware function binder here.
package android.app.xbh;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import xbh.platform.middleware.IXBHFunctionAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;

public class XbhServiceManager {
    private static final String TAG = "XbhServiceManager";
    private final Map<IXBHMessageListener, Integer> mListeners = new HashMap<>();

    public IXBHFunctionAidlInterface getFuncAPI() {
        Log.d(TAG, "getFuncAPI: no middleware function binder on this device");
        return null;
    }

    public void registerMiddlewareListener(int mask, IXBHMessageListener listener) {
        mListeners.put(listener, mask);
    }

    public void unregisterMiddlewareListener(IXBHMessageListener listener) {
        mListeners.remove(listener);
    }
}
