/*
 * Stores and reads the touch-input flip setting through system properties, using a property layout
 * chosen by the platform detected from the manufacturer property. On Hisi the setting is two
 * boolean properties; every other device uses one touchMirror number. setFlip maps the two flags
 * to one of four writers, and getFlipX and getFlipY decode the same properties back into flags.
 */
package com.jaldeza.system.setting.view;

import android.os.SystemProperties;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.setting.R;

public class TouchFlipSetHelper {

    /**
     * This holds the same text as RK_PLATFORM, so the switches below handle an unrecognised
     * manufacturer exactly as they handle RK_PLATFORM.
     */
    private static final String UNKNOWN_PLATFORM = "Rk";
    private static final String HISI_PLATFORM = "Hisi";
    private static final String RK_PLATFORM = "Rk";

    /**
     * 翻转的方向，这里只” 上下翻转 “ 和  “左右翻转”
     * @param isXFlip 左右
     * @param isYFlip 上下
     */
    public static void setFlip(boolean isXFlip, boolean isYFlip) {
        // For example, (true, false) goes to setXFlip, which writes touchMirror 1 on Rk. (false,
        // true) writes 2, both flags write 3, and neither writes 0.
        if (isXFlip && isYFlip) {
            setXYFlip();
        } else if (!isXFlip && !isYFlip) {
            setNoFlip();
        } else if (isXFlip) {
            setXFlip();
        } else {
            setYFlip();
        }
    }

    private static void setNoFlip() {
        switch (getPlatform()) {
            case HISI_PLATFORM:
                // On Hisi the left-right flag is kept in rotate_Y and the up-down flag in
                // rotate_X, and the readers below use the same pairing.
                SystemProperties.set("persist.xbh.touch_input.rotate_Y", "false");
                SystemProperties.set("persist.xbh.touch_input.rotate_X", "false");
                break;
            case RK_PLATFORM:
                SystemProperties.set("persist.sys.touchMirror", "0");
                break;
        }
    }

    private static void setXFlip() {
        switch (getPlatform()) {
            case HISI_PLATFORM:
                SystemProperties.set("persist.xbh.touch_input.rotate_Y", "true");
                SystemProperties.set("persist.xbh.touch_input.rotate_X", "false");
                break;
            case RK_PLATFORM:
                SystemProperties.set("persist.sys.touchMirror", "1");
                break;
        }
    }

    private static void setYFlip() {
        switch (getPlatform()) {
            case HISI_PLATFORM:
                SystemProperties.set("persist.xbh.touch_input.rotate_Y", "false");
                SystemProperties.set("persist.xbh.touch_input.rotate_X", "true");
                break;
            case RK_PLATFORM:
                SystemProperties.set("persist.sys.touchMirror", "2");
                break;
        }
    }

    private static void setXYFlip() {
        switch (getPlatform()) {
            case HISI_PLATFORM:
                SystemProperties.set("persist.xbh.touch_input.rotate_Y", "true");
                SystemProperties.set("persist.xbh.touch_input.rotate_X", "true");
                break;
            case RK_PLATFORM:
                SystemProperties.set("persist.sys.touchMirror", "3");
                break;
        }
    }


    public static boolean getFlipX() {
        boolean isFlip = false;
        switch (getPlatform()) {
            case HISI_PLATFORM:
                // If the Hisi property is unset, the value comes from the touch_flip_l_r_default
                // resource.
                isFlip = SystemProperties.getBoolean("persist.xbh.touch_input.rotate_Y", SystemApplication.app.getResources().getBoolean(R.bool.touch_flip_l_r_default));
                break;
            case RK_PLATFORM:
                // An unset value reads as 0, meaning no flip. touchMirror works as two bits, so 1
                // and 3 include the left-right flip: 3 gives true here and also in getFlipY, while
                // 2 gives false here.
                int touchMirror = SystemProperties.getInt("persist.sys.touchMirror", 0);
                if (touchMirror == 3 || touchMirror == 1) {
                    isFlip = true;
                } else {
                    isFlip = false;
                }
                break;
        }
        return isFlip;
    }

    public static boolean getFlipY() {
        boolean isFlip = false;
        switch (getPlatform()) {
            case HISI_PLATFORM:
                // This reads rotate_X, which holds the up-down flag, and falls back to the
                // touch_flip_u_d_default resource when the property is unset.
                isFlip = SystemProperties.getBoolean("persist.xbh.touch_input.rotate_X", SystemApplication.app.getResources().getBoolean(R.bool.touch_flip_u_d_default));
                break;
            case RK_PLATFORM:
                int touchMirror = SystemProperties.getInt("persist.sys.touchMirror", 0);
                if (touchMirror == 3 || touchMirror == 2) {
                    isFlip = true;
                } else {
                    isFlip = false;
                }
                break;
        }
        return isFlip;
    }

    private static String getPlatform() {
        // The "rockchip" match is checked first and is lower case, while the Hisi match needs the
        // exact capitalisation of HISI_PLATFORM. A value containing both texts counts as
        // RK_PLATFORM.
        if (SystemProperties.get("ro.product.manufacturer").contains("rockchip")) {
            return RK_PLATFORM;
        } else if (SystemProperties.get("ro.product.manufacturer").contains(HISI_PLATFORM)) {
            return HISI_PLATFORM;
        } else {
            return UNKNOWN_PLATFORM;
        }
    }
}
