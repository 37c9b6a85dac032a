// Stand-in for the TV middleware's com.telteren.android.tv.TvServiceBinder: there is no TV service to bind here.
package com.telteren.android.tv;

public class TvServiceBinder {
    public static boolean isNeedBindService() {
        return false;
    }

    public static ITvService getTvService() {
        return null;
    }
}
