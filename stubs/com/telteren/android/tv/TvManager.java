// Stand-in for the TV middleware's com.telteren.android.tv.TvManager: there is no OAD service here.
package com.telteren.android.tv;

public class TvManager {
    private static TvManager sInstance;

    public static synchronized TvManager getInstance() {
        if (sInstance == null) {
            sInstance = new TvManager();
        }
        return sInstance;
    }

    public ITvOad getTvOad() {
        return null;
    }
}
