// Stand-in for the panel SDK's com.talrarex.sdk3.database.DatabaseHelper: system properties go to
// android.os.SystemProperties; the middleware provider's string records are kept in a SharedPreferences file
// of the application, keyed by the record's name ("" when unset).
package com.talrarex.sdk3.database;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemProperties;

import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.middleware.sdkprovider.systemproperties.EnumProperties;

public class DatabaseHelper {
    private static final String PROVIDER_PREFS = "xbh_middleware_provider";

    public static String getStringSystemProperties(String key, String def) {
        return SystemProperties.get(key, def);
    }

    public static void setSystemProperties(String key, String value) {
        SystemProperties.set(key, value);
    }

    public static void setStringSystemProperties(EnumProperties property, String value) {
        SystemProperties.set(property.getKey(), value);
    }

    public static String getStringDataFromProvider(EnumStringProvider record) {
        return getStringDataFromProvider(record, "");
    }

    public static String getStringDataFromProvider(EnumStringProvider record, String def) {
        return provider().getString(record.name(), def);
    }

    public static boolean setStringDataFromProvider(EnumStringProvider record, String value) {
        return provider().edit().putString(record.name(), value).commit();
    }

    private static SharedPreferences provider() {
        return ActivityThread.currentApplication().getSharedPreferences(PROVIDER_PREFS, Context.MODE_PRIVATE);
    }
}
