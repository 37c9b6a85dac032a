/*
 * Locates and parses the 4G board file into a BoardInfo, and converts app names to APM protocol
 * numbers through the platform layer. read4GXML checks for the file first, so an absent file never
 * reaches the parser.
 */
package com.jaldeza.system.setting.utils;

import android.os.Environment;
import android.util.Log;

import com.jaldeza.platform.PlatformUtils;
import com.jaldeza.system.setting.entity.BoardInfo;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Helpers for the APM settings feedback and the 4G module board file.
 */
public class ApmSettingUtils {
    private static final String TAG = "ApmSettingUtils";
    /**
     * The 4G board file lies beside the board picture (shilitu.png) that the detection dialog
     * shows. It holds controler elements, each with two integer elements: IO number, then level.
     */
    private static final String BOARD_4G_XML = "board_4g.xml";

    /**
     * Returns null when the file is absent or cannot be parsed, which hides the 4G row.
     */
    public static BoardInfo read4GXML() {
        // The file is looked for only at the root of external storage.
        File file = new File(Environment.getExternalStorageDirectory(), BOARD_4G_XML);
        if (!file.exists()) {
            return null;
        }
        try {
            Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
            return new BoardInfo(dom);
        } catch (Exception e) {
            Log.e(TAG, "read4GXML: " + e);
            return null;
        }
    }

    /**
     * Turns a chosen package, or an upper-case source name, into the number the APM protocol uses
     * for it, e.g. "com.harison.adver" gives "1".
     */
    public static String parseName(String name) {
        return String.valueOf(PlatformUtils.covertPackageNameToProtocolInt(name));
    }
}
