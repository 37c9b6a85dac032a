// Stand-in for the MMKV key-value library (com.tencent.mmkv.MMKV), whose native library loads only on Android.
// Each MMKV id is kept in a SharedPreferences file of that name of the running application.
package com.tencent.mmkv;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    public static final int MULTI_PROCESS_MODE = 2;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static String initialize(String root) {
        return root;
    }

    /**
     * The mode is ignored here: each id opens a private SharedPreferences file, so unlike MMKV in
     * MULTI_PROCESS_MODE, another process's writes are not picked up.
     */
    public static MMKV mmkvWithID(String mmapID, int mode) {
        return new MMKV(ActivityThread.currentApplication().getSharedPreferences(mmapID, Context.MODE_PRIVATE));
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean decodeBool(String key) {
        return prefs.getBoolean(key, false);
    }

    public String decodeString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }
}
