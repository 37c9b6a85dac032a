// Stand-in for the panel SDK's middleware client com.talrarex.unf.AppComm.UNFAppCommon (3.x middleware): silent
// app installs and app data clearing are system actions there is no middleware for here, so they log and fail.
package com.talrarex.unf.AppComm;

import android.util.Log;

public class UNFAppCommon {
    private static final String TAG = "UNFAppCommon";
    private static UNFAppCommon sInstance;

    public static synchronized UNFAppCommon getInstance() {
        if (sInstance == null) {
            sInstance = new UNFAppCommon();
        }
        return sInstance;
    }

    private boolean noDevice(String call) {
        Log.d(TAG, call + ": no panel middleware here");
        return false;
    }

    public boolean UNFSilentInstallApp(String path) {
        return noDevice("UNFSilentInstallApp " + path);
    }

    public boolean UNFSilentInstallAppStart(String path, boolean start) {
        return noDevice("UNFSilentInstallAppStart " + path);
    }

    public boolean UNFSilentUninstallApp(String packageName) {
        return noDevice("UNFSilentUninstallApp " + packageName);
    }

    public boolean UNFKillRunningApp(String packageName) {
        return noDevice("UNFKillRunningApp " + packageName);
    }

    public boolean UNFClearApplicationCacheData(String packageName) {
        return noDevice("UNFClearApplicationCacheData " + packageName);
    }

    public boolean UNFClearApplicationUserData(String packageName) {
        return noDevice("UNFClearApplicationUserData " + packageName);
    }
}
