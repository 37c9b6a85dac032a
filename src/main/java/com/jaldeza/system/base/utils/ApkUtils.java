/*
 * Static helpers for managing apps on the device: installing an APK by running the pm command as a
 * child process, force-stopping a package through a reflected ActivityManager method, checking
 * whether a service class is among the running services, and launching an explicit activity once
 * its package is confirmed installed. startApp uses isAppInstalled as its gate, while the other
 * methods stand alone and share no state. Failures come back as a false result or a printed stack
 * trace rather than a thrown exception.
 */
package com.jaldeza.system.base.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.jaldeza.SystemApplication;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class ApkUtils {
    //安装应用
    public static boolean installApp(Context context, String apkPath) {
        if (apkPath == null || apkPath.length() == 0) {
            return false;
        }
        File file = new File(apkPath);
        // File.length() returns 0 for a missing file, so missing, empty and non-regular paths are
        // all rejected before any process is started.
        if (file.length() <= 0 || !file.exists() || !file.isFile()) {
            return false;
        }
        Process process = null;
        PrintWriter writer = null;
        try {
            // 路径作为单独参数传入，避免被按空格拆分
            process = Runtime.getRuntime().exec(new String[]{"pm", "install", "-r", "-d", apkPath});
            // Closing the writer right away closes the child's standard input; nothing is ever
            // written to it.
            writer = new PrintWriter(process.getOutputStream());
            writer.flush();
            writer.close();
            // This blocks until pm exits. A non-zero exit code means pm rejected the package.
            if (process.waitFor() != 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every path, including the early false return and the exception path, so the
            // child process is always released.
            if (process != null) {
                process.destroy();
            }
        }
        return true;
    }

    public static void killBackGroundPro(Context context, String backGroundPro) {
        ActivityManager amv = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // The method is looked up by reflection on the runtime ActivityManager class; any
            // lookup or invocation failure is printed and swallowed, so the caller gets no signal
            // either way.
            Method forceStopPackage = amv.getClass().getDeclaredMethod("forceStopPackage",
                    String.class);
            forceStopPackage.setAccessible(true);
            forceStopPackage.invoke(amv, backGroundPro);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(String ServiceName) {
        // Uses the application-wide context in SystemApplication.app, not a caller-supplied
        // context.
        ActivityManager myManager = (ActivityManager) SystemApplication.app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        if (runningService == null || runningService.size() == 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            // Only the class name is compared, not the package; ServiceName must be non-null once
            // any service is listed, or equals throws.
            if (ServiceName.equals(runningService.get(i).service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    //启动一个app
    public static void startApp(Context mContext, String app, String appName) {
        if (isAppInstalled(mContext, app)) {
            Intent intent = new Intent();
            // NEW_TASK lets the launch work from a context that is not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName cn = new ComponentName(app, appName);
            intent.setComponent(cn);
            try {
                // Any launch failure, such as an activity that cannot be found, is silently
                // swallowed.
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    //判断app是否安装
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            // NameNotFoundException means the package is absent and maps to false; any returned
            // info counts as installed.
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
