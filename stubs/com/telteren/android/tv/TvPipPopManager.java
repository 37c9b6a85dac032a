// Stand-in for the TV middleware's com.telteren.android.tv.TvPipPopManager: no picture-in-picture here,
// so PIP is off; a focus change only logs.
package com.telteren.android.tv;

import android.util.Log;

public class TvPipPopManager {
    private static final String TAG = "TvPipPopManager";
    private static TvPipPopManager sInstance;

    public static synchronized TvPipPopManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvPipPopManager();
        }
        return sInstance;
    }

    public boolean isPipModeEnabled() {
        return false;
    }

    public int getCurrentPipMode() {
        return 0;
    }

    public void setPipDisplayFocusWindow(int window) {
        Log.d(TAG, "setPipDisplayFocusWindow " + window + ": no PIP hardware here");
    }
}
