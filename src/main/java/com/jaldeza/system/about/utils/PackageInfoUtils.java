/*
 * Reads this app's own version from PackageManager and passes system property reads and writes
 * straight to SystemProperties. Both version getters share getPackageInfo, which yields null only
 * when the package lookup fails; the getters then return "" and 0.
 */
package com.jaldeza.system.about.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemProperties;

/**
 * This app's version and the system properties the About screen and the platform layer use.
 */
public class PackageInfoUtils {

    public static String getProperty(String key, String defaultValue) {
        return SystemProperties.get(key, defaultValue);
    }

    public static void setProperty(String key, String value) {
        SystemProperties.set(key, value);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 asks for the basic record only, which already holds versionName and
            // versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
