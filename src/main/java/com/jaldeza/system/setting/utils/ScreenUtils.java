/*
 * Reads and writes screen rotation through system properties, the platform layer and
 * Settings.System, and reads panel details from text files. Angles in degrees become indexes by
 * dividing by 90 and taking the rest of 4, and an index becomes an angle the other way round. The
 * two file readers scan lines and return the first match, or "" and 0 when nothing matches or
 * reading fails.
 */
package com.jaldeza.system.setting.utils;

import android.content.Context;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.platform.bean.XbhProperty;
import com.jaldeza.tvservice.PersonContentObserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Screen rotation and panel information. A rotation is an index 0..3 (0, 90, 180, 270 degrees).
 */
public class ScreenUtils {

    /**
     * Applies the rotation chosen in the settings through the board's platform layer.
     */
    public static void dealWithSetTerminalRotation(int rotation, Context context) {
        PlatformInterfaceManager.getInstance().setRotation(String.valueOf(rotation));
    }

    /**
     * The rotation the middleware reports in degrees, as an index 0..3; -1 when it reports none.
     */
    public static int convertAngle() {
        int angle = SystemProperties.getInt(XbhProperty.ROTATION_ANGLE, -1);
        if (angle < 0) {
            return -1;
        }
        // 270 gives 3, and 450 wraps to 1.
        return angle / 90 % 4;
    }

    /**
     * Older boards: the angle is kept in the display rotation property, and writing it to
     * Settings.System "sys_rotate" makes TVService broadcast android.intent.rotation_N, which
     * rotates the screen.
     */
    public static void setLandPortFunc(int rotation, Context context) {
        // Index 5 gives 5 % 4 * 90 = 90. The rotation is expected to be 0 or above, since -1 gives
        // -90.
        int angle = rotation % 4 * 90;
        SystemProperties.set(XbhProperty.SYSTEM_HWROTATION, String.valueOf(angle));
        // The property is written first, so it already holds the angle when the setting change is
        // observed.
        Settings.System.putInt(context.getContentResolver(), PersonContentObserver.RotateUri, angle);
    }

    public static int getRotateMode() {
        // A missing property reads as 0 degrees, which is index 0.
        return SystemProperties.getInt(XbhProperty.SYSTEM_HWROTATION, 0) / 90 % 4;
    }

    /**
     * The panel name from the model ini file: the value of its PanelName key, e.g.
     * m_pPanelName = "FullHD_CMO216_H1L01"; "" when there is none.
     */
    public static String getPannelName(String dir, String iniFile) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, iniFile)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int equal = line.indexOf('=');
                // The key matches case-insensitively by its ending, so PanelName and m_pPanelName
                // both count; a line starting with '=' is skipped.
                if (equal > 0 && line.substring(0, equal).trim().toLowerCase().endsWith("panelname")) {
                    String value = line.substring(equal + 1);
                    // a comment after the value ends it
                    int comment = value.indexOf(';');
                    if (comment >= 0) {
                        value = value.substring(0, comment);
                    }
                    // Trimming and dropping the quotes turns  "FullHD_CMO216_H1L01" , once the
                    // comment is cut off, into FullHD_CMO216_H1L01.
                    return value.trim().replace("\"", "");
                }
            }
        } catch (IOException e) {
            // A missing file raises FileNotFoundException, so the method returns "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The index of the panel from the panel index file, whose lines pair an index with a panel
     * name (e.g. "3 FullHD_CMO216_H1L01" or "FullHD_CMO216_H1L01=3"); 0 when the panel is not
     * listed.
     */
    public static int checkPanelIndexFromPanelIndex(String dir, String file, String panelName) {
        if (TextUtils.isEmpty(panelName)) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(dir, file)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Runs of spaces, '=', ':' or ',' separate the fields. Lines that do not split
                // into exactly two fields are skipped, and the number may come first or second.
                String[] parts = line.trim().split("[\\s=:,]+");
                if (parts.length == 2) {
                    if (parts[1].equals(panelName) && parts[0].matches("\\d+")) {
                        return Integer.parseInt(parts[0]);
                    }
                    if (parts[0].equals(panelName) && parts[1].matches("\\d+")) {
                        return Integer.parseInt(parts[1]);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
