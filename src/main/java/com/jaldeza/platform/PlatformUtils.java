/*
 * Converts between package or input-source names and small integer codes in both directions, and
 * holds the names of Android system properties.
 */
package com.jaldeza.platform;

import android.text.TextUtils;

import com.talrarex.sdk3.Source.EnumSource;

public class PlatformUtils {

    /**
     * System property keys; the persist. prefix makes Android keep their values across reboots.
     */
    public static final String POWER_PROPERTY = "persist.sys.autostart.apk";
    public static final String BOOT_START_PROPERTY = "persist.sys.bootApk";
    public static final String PROTECT_PROPERTY = "persist.lgo.nooperateStartPkg";
    public static final String PROTECT_TIME_PROPERTY = "persist.lgo.nooperateTimeSec";

    /**
     * Null or empty gives 0; the two known package names give 1 and 2; the upper-cased VGA1 and
     * HDMI1 source names give 3 and 4; anything else gives 5.
     */
    public static int covertPackageNameToProtocolInt(String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return 0;
        }

        switch (pkgName) {
            case "com.harison.adver":
                return 1;
            case "com.jaldeza.xbh.xbhlauncher.presentation":
                return 2;
            default:
                // The match is case-sensitive against the upper-cased enum text, so a lower-case
                // source name falls through to 5.
                if (EnumSource.VGA1.toString().toUpperCase().equals(pkgName)) {
                    return 3;
                } else if (EnumSource.HDMI1.toString().toUpperCase().equals(pkgName)) {
                    return 4;
                }
                return 5;
        }
    }

    public static String covertProtocolIntToPackageName(int useProtocol) {
        String result = "";
        switch (useProtocol) {
            case 1: {
                result = "com.harison.adver";
                break;
            }

            case 2: {
                result = "com.jaldeza.xbh.xbhlauncher.presentation";
                break;
            }

            case 3: {
                result = EnumSource.VGA1.toString().toUpperCase();
                break;
            }

            case 4: {
                result = EnumSource.HDMI1.toString().toUpperCase();
                break;
            }

            // Codes 0, 5 and any others map to "", so 5 goes to "" and then back to 0 rather than
            // 5.
            default:
                break;
        }
        return result;
    }


}
