// Stand-in for the TV middleware's com.telteren.android.tvapi.common.PictureManager: there is no scaler
// here, so window selection, placement and scaling only log.
package com.telteren.android.tvapi.common;

import android.util.Log;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

/**
 * Every call here only logs and returns normally, though each one declares TvCommonException.
 */
public class PictureManager {
    private static final String TAG = "PictureManager";
    private static PictureManager sInstance;

    public static synchronized PictureManager getInstance() {
        if (sInstance == null) {
            sInstance = new PictureManager();
        }
        return sInstance;
    }

    public void selectWindow(EnumScalerWindow window) throws TvCommonException {
        Log.d(TAG, "selectWindow " + window + ": no scaler here");
    }

    public void setDisplayWindow(VideoWindowType window) throws TvCommonException {
        Log.d(TAG, "setDisplayWindow " + window.x + "," + window.y + " " + window.width + "x" + window.height + ": no scaler here");
    }

    public void scaleWindow() throws TvCommonException {
        Log.d(TAG, "scaleWindow: no scaler here");
    }
}
