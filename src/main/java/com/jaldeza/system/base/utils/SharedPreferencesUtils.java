/*
 * Wraps one private preferences file, "share_data" unless a name is given. put and get pick the
 * typed call from the runtime class of the value or the default, and the string and boolean pairs
 * are shortcuts to the same file. Writes use apply, so they return before reaching disk.
 */
package com.jaldeza.system.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file; the type of a value decides how it is stored.
 */
public class SharedPreferencesUtils {

    private static final String DEFAULT_FILE_NAME = "share_data";

    private final SharedPreferences mPreferences;

    public SharedPreferencesUtils(Context context) {
        this(context, DEFAULT_FILE_NAME);
    }

    public SharedPreferencesUtils(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored value, of the same type as defaultValue, or defaultValue when the key is absent.
     */
    public Object get(String key, Object defaultValue) {
        // The default must be a Long, Integer, Boolean, Float, String or null, because any other
        // type fails the String cast at the end. Reading a key stored with another type throws
        // ClassCastException, e.g. get(k, 0) after put(k, 5L).
        if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultValue);
        }
        return mPreferences.getString(key, (String) defaultValue);
    }

    /**
     * "" when the key is absent.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }
}
