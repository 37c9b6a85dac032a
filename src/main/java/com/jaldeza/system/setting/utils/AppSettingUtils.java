/*
 * Queries PackageManager for installed apps: one label lookup by package, and two lists of
 * launcher activities split by the system flags. Both lists come from the same query and filter,
 * so each launchable activity falls in exactly one of them.
 */
package com.jaldeza.system.setting.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up installed apps for the settings rows and the app chooser.
 */
public class AppSettingUtils {

    /**
     * Returns "" when the package is not installed.
     */
    public static String getApplicationNameByPackageName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            // An absent package gives "" rather than an exception, so callers can show an empty
            // label.
            return "";
        }
    }

    /**
     * Launchable apps that are neither system apps nor updated system apps.
     */
    public static List<ResolveInfo> getAllApps(Context context) {
        return getLauncherApps(context, false);
    }

    /**
     * Launchable system apps, updated ones included.
     */
    public static List<ResolveInfo> getAllSystemApps(Context context) {
        return getLauncherApps(context, true);
    }

    private static List<ResolveInfo> getLauncherApps(Context context, boolean system) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = new ArrayList<>();
        // Entries are activities, not packages, so an app with two launcher activities appears
        // twice.
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, 0)) {
            int flags = info.activityInfo.applicationInfo.flags;
            // An updated system app counts as system: flags holding only FLAG_UPDATED_SYSTEM_APP
            // still give isSystem true.
            boolean isSystem = (flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
            if (isSystem == system) {
                apps.add(info);
            }
        }
        return apps;
    }
}
