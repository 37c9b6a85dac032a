// Stand-in for the TV middleware's com.telteren.android.tv.TvCommonManager: it keeps the input source
// it is told to switch to and returns it.
package com.telteren.android.tv;

public class TvCommonManager {
    private static TvCommonManager sInstance;
    private int mInputSource;

    public static synchronized TvCommonManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvCommonManager();
        }
        return sInstance;
    }

    public int getCurrentTvInputSource() {
        return mInputSource;
    }

    public void setInputSource(int source) {
        mInputSource = source;
    }
}
