/*
 * Keeps the settings password and an on flag in one preferences file, reached through a stateless
 * singleton. Saving sets both keys, and closing removes the password and clears the flag, each in
 * one edit.
 */
package com.jaldeza.system.setting.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings password. The touch assistant reads it in the TVService process, so the file is
 * opened in multi-process mode and re-read when another process has changed it.
 */
public class SharedPreferenceOperate {

    private static final String PREFS_NAME = "password";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PASSWORD_ON = "passwordOn";

    private static SharedPreferenceOperate mInstance;

    private SharedPreferenceOperate() {
    }

    public static synchronized SharedPreferenceOperate getInstance() {
        if (mInstance == null) {
            mInstance = new SharedPreferenceOperate();
        }
        return mInstance;
    }

    private SharedPreferences getPreferences(Context context) {
        // The file is fetched on every call because, in multi-process mode, this call is where
        // changes made by another process are reloaded.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_MULTI_PROCESS);
    }

    /**
     * 1 while a password is set, 0 otherwise.
     */
    public int pwdOnOrOff(Context context) {
        return getPreferences(context).getInt(KEY_PASSWORD_ON, 0);
    }

    public String getPassword(Context context) {
        return getPreferences(context).getString(KEY_PASSWORD, "");
    }

    public void savePassword(Context context, String password) {
        // commit writes the file before returning, so the other process can read the new password
        // right after.
        getPreferences(context).edit().putString(KEY_PASSWORD, password).putInt(KEY_PASSWORD_ON, 1).commit();
    }

    public void closePassword(Context context) {
        getPreferences(context).edit().remove(KEY_PASSWORD).putInt(KEY_PASSWORD_ON, 0).commit();
    }
}
