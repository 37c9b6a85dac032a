/*
 * Reboots the device through the application's PowerManager; the null reason requests a plain
 * reboot.
 */
package com.jaldeza.system.base.utils;

import android.content.Context;
import android.os.PowerManager;

import com.jaldeza.BaseApplication;

public class PowerUtils {

    //重启
    public static void reboot() {
        PowerManager powerManager = (PowerManager) BaseApplication.app.getSystemService(Context.POWER_SERVICE);
        powerManager.reboot(null);
    }
}
