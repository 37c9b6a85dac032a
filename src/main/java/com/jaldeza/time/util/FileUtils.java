/*
 * A directory helper that reports any failure as false instead of throwing.
 */
package com.jaldeza.time.util;

import java.io.File;

public class FileUtils {

    /**
     * 创建目录（包括父目录），已存在或创建成功返回 true
     */
    public static boolean createDir(String path) {
        try {
            File dir = new File(path);
            // isDirectory is checked first because mkdirs returns false when the directory already
            // exists.
            return dir.isDirectory() || dir.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
