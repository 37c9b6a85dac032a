/*
 * Does all its preparation in onCreate before calling super.onCreate, so SystemApplication's own
 * start-up already finds the middleware binding, the optional vendor service, the launchable
 * packages and the sticky Wi-Fi intents. onTerminate works the other way round: it stops threads
 * still running this app's code before the base class ends. installLauncherApp is the shared
 * helper that registers one launchable package with Robolectric's package manager.
 */
package com.jaldeza;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import org.robolectric.shadows.ShadowPackageManager;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/**
 * The host's part: does what the panel does before the app starts, then starts it. The middleware
 * service answers its bind intent; on a board with the vendor framework (android.app.XbhManager on the
 * class path) the "xbh_manager" system service exists; a few launchable apps are installed; the Wi-Fi
 * state and network state are sticky broadcasts, as the system keeps them.
 */
public class BoardTestApplication extends SystemApplication {

    @Override
    public void onCreate() {
        Intent middleware = new Intent("xbh.platform.middleware.MiddleWareService");
        middleware.setPackage("xbh.platform.middleware");
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(middleware,
                new ComponentName("xbh.platform.middleware", "xbh.platform.middleware.MiddleWareService"),
                new MiddleWareServiceStandIn(this));
        try {
            // Looked up by reflection so the test compiles and runs without the vendor class.
            // getDefault is static, hence the null receiver.
            Object xbhManager = Class.forName("android.app.XbhManager").getMethod("getDefault").invoke(null);
            shadowOf(this).setSystemService("xbh_manager", xbhManager);
        } catch (ReflectiveOperationException e) {
            // an older board: no vendor framework
        }
        // Only the launcher package gets the system flag.
        installLauncherApp("com.harison.adver", "TVAd_MainActivity", "Ad Player", false);
        installLauncherApp("org.example.whiteboard", "MainActivity", "Whiteboard", false);
        installLauncherApp("com.jaldeza.xbh.xbhlauncher.presentation", "MainActivity", "Launcher", true);
        // The extras carry whatever the Robolectric Wi-Fi and connectivity services report at this
        // moment.
        sendStickyBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_WIFI_STATE, getSystemService(WifiManager.class).getWifiState()));
        sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                getSystemService(ConnectivityManager.class).getNetworkInfo(ConnectivityManager.TYPE_WIFI)));
        super.onCreate();
    }

    /**
     * The panel's process ends with the app, and so do its endless loops (the TVService watchdog, the timing loop):
     * here they would run on into the next test's app.
     */
    @Override
    public void onTerminate() {
        // A thread is stopped when any frame of its current stack belongs to a class under
        // com.jaldeza., wherever in the stack that frame is.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The current thread is skipped because it runs this method, which itself has app
            // frames.
            if (thread == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().startsWith("com.jaldeza.")) {
                    // The empty handler keeps the ThreadDeath raised by stop from being reported
                    // as an uncaught exception.
                    thread.setUncaughtExceptionHandler((t, e) -> { });
                    thread.stop();
                    break;
                }
            }
        }
        super.onTerminate();
    }

    private void installLauncherApp(String packageName, String activityName, String label, boolean system) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        ShadowPackageManager packageManager = shadowOf(getPackageManager());
        packageManager.installPackage(packageInfo);
        // Example: org.example.whiteboard with MainActivity gives the component
        // org.example.whiteboard.MainActivity. The MAIN and LAUNCHER filter below makes it answer
        // launcher queries.
        ComponentName activity = new ComponentName(packageName, packageName + "." + activityName);
        packageManager.addActivityIfNotPresent(activity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(activity, launcher);
    }
}
