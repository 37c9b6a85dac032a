/*
 * Captures the screen by running the screencap shell command into a PNG file at a fixed path on
 * external storage, then polls until the file exists and is non-empty. screenShot returns false if
 * the command cannot start, if the file has not appeared within 6 seconds, or if it is still empty
 * after 10 seconds, with both times counted from the start of the call.
 */
package com.jaldeza.tvservice;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * 截屏截图的工具类
 */
@SuppressLint("SdCardPath")
public class ScreenShotUtil {

    public final static String TAG = "ScreenShotUtil";
    /**
     * Computed once at class load, so every capture writes to the same file.
     */
    public static String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "screenshot.png";

    /**
     * 截屏
     */
    public static boolean screenShot() {
        long startTime = System.currentTimeMillis();
        Process process = null;
        try {
            // The -p flag makes screencap write PNG data to the path given.
            process = Runtime.getRuntime().exec("screencap -p " + path);
            PrintWriter returnWriter = new PrintWriter(process.getOutputStream() );
            returnWriter.flush();
            returnWriter.close();
            try {
                // Blocks until the command exits. An interrupt is logged and ignored, and polling
                // still follows.
                process.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (process != null)
                process.destroy();
        }

        File file = new File(path);

        // 文件不存在
        while (!file.exists()) {
            file = new File(path);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 6000)
                return false;
        }

        // 第一次验证文件存在
        if (file.exists()) {
            // 如果文件大小等于0
            while (file.length() == 0) {
                long fileLenght = new File(path).length();
                if (fileLenght != 0)
                    return true;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 10000)
                    return false;
            }
        }
        // Reached once the file exists and has a non-zero length.
        return true;
    }


}
