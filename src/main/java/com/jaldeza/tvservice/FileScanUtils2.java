/*
 * Searches the app's files directory and every mounted storage volume for a file named
 * FindFileName, on a background thread. The constructor builds the list of root directories
 * through reflective StorageManager calls. startScan spawns ScanThread, which waits one second,
 * walks each root recursively, reports each matching directory to the listener once, and then
 * calls scanFinished. The isStartScan flag is shared between the caller and the thread: stopScan
 * clears it, and the walk checks it before each entry so it can unwind early. A listener must be
 * set before startScan, because the thread calls it without a null check.
 */
package com.jaldeza.tvservice;

import android.content.Context;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 在可用存储目录下查找指定文件所在的目录
 */
public class FileScanUtils2 {
    /**
     * Set true by the scan thread only when its run ends, whether or not it was stopped; callers
     * poll it through getIsScanFinished.
     */
    private boolean isScanFinished = false;
    private ArrayList<String> mDirPath;
    /**
     * Directories where the target was found. It is cleared only in the constructor, so later
     * scans on the same instance keep earlier hits, and the duplicate check stops those from being
     * reported again.
     */
    private ArrayList<String> mScanResults = new ArrayList<String>();
    /**
     * Public and static, so every instance shares it; it is read on each name comparison during
     * the walk.
     */
    public static String FindFileName = "update.zip";
    private static final String TAG = "FileScanUtils";
    private Context mContext;
    private boolean isStartScan = false;

    public FileScanUtils2(Context context) {
        mScanResults.clear();
        mContext = context;
        initSDPath();
    }

    //开始扫描
    public void startScan() {
        // Set before the thread starts so that the thread's first check sees true.
        isStartScan = true;
        isScanFinished = false;
        ScanThread scanThread = new ScanThread();
        scanThread.start();
    }

    //停止扫描
    public void stopScan() {
        // Only clears the flag. The walk notices at its next entry and returns level by level, and
        // scanFinished is then skipped.
        isStartScan = false;
    }

    //获取扫描到的路径集合(扫描的目录)
    public ArrayList<String> getScanDirs() {
        // Returns the live list. updateSDPath clears this object and then replaces it, so a
        // reference taken earlier ends up empty.
        return mDirPath;
    }

    //获取扫描结果(找到的文件目录)
    public ArrayList<String> getScanResults() {
        return mScanResults;
    }

    //判断扫描是否结束
    public boolean getIsScanFinished() {
        return isScanFinished;
    }

    /**
     * 在指定目录下递归查找 FindFileName 所在的目录
     */
    private void findFilePath4(String filePath) {
        if (filePath == null) {
            return;
        }
        File file;
        int i;
        String one_file_path;
        try {
            // File.list() returns null for a plain file or an unreadable directory. The length
            // access then throws, and the catch below ends only this call, so the parent level
            // goes on with its siblings.
            file = new File(filePath);
            //获取其文件夹内所有文件和文件夹(会有隐藏文件 . 和 .. 注意排除)
            String[] curr_files = file.list();
            //遍历文件夹下所有文件(包含文件夹)
            for (i = 0; i < curr_files.length; i++) {
                // Checked once per entry, so a stop takes effect inside the current directory
                // rather than only between roots.
                if (!isStartScan) {
                    return;
                }
                // Avoids a doubled separator: "/sdcard/" + "a" and "/sdcard" + "/" + "a" both give
                // "/sdcard/a".
                if (filePath.endsWith(File.separator)) {
                    //获取当前遍历到的文件或文件夹的绝对路径
                    one_file_path = filePath + curr_files[i];
                } else {
                    //获取当前遍历到的文件或文件夹的绝对路径
                    one_file_path = filePath + File.separator + curr_files[i];
                }
                //当前遍历到的文件夹或文件
                File curFile = new File(one_file_path);
                //获取当前遍历到的文件或文件夹名字
                String curFileName = curFile.getName().toString();
                //需要排除的文件或目录
                if (curFileName.equals(".") || curFileName.equals("..") || curFileName.equalsIgnoreCase("Android") || curFileName.equalsIgnoreCase("LOST.DIR") || curFileName.equalsIgnoreCase("system")
                        || curFileName.equalsIgnoreCase("DCIM") || curFileName.equalsIgnoreCase("media") || curFileName.equalsIgnoreCase("music") || curFileName.equalsIgnoreCase("movies")
                        || curFileName.startsWith(".") || curFileName.startsWith("com.")) {
                    // Neither files nor subtrees under these names are examined. The listed folder
                    // names match case-insensitively, while the "." and "com." prefixes are
                    // case-sensitive.
                    continue;
                }
                if (curFile.isFile()) {
                    Log.e("TAG", "已经遍历到的文件 --- 》 " + curFile.toString());
                    // The match is exact and case-sensitive, and the value reported is the
                    // containing directory filePath, not the file's own path.
                    if (curFileName.equals(FindFileName)) {
                        Log.e("TAG", filePath + FindFileName + "------找到了");
                        if (isStartScan) {
                            //进行路径的查重，避免同一条路径被上报2次以上！
                            boolean bIsContains = false;
                            // Linear duplicate check by string equality; "/a" and "/a/" would
                            // count as different directories.
                            for (int r = 0; r < mScanResults.size(); r++) {
                                if (filePath.equals(mScanResults.get(r))) {
                                    bIsContains = true;
                                    break;
                                }
                            }
                            if (!bIsContains) {
                                // The listener is told first and the result is stored afterwards;
                                // it receives the directory and the file name as separate
                                // arguments.
                                monFileFoundListener.onFileFound(filePath, FindFileName);
                                mScanResults.add(filePath);
                            }
                        }
                        // Once the file is found, the rest of this directory, including its
                        // subdirectories, is not walked; the caller's level continues with its own
                        // siblings.
                        return;
                    }
                }
                //递归获取文件夹下面的文件
                if (curFile.isDirectory()) {
                    // Recursion depth follows directory depth, one stack frame per nested folder.
                    findFilePath4(one_file_path);
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "扫描出错了！");
        }
    }

    //更新sd卡目录
    public void updateSDPath() {
        // Rebuilds the root list from the current mount state.
        mDirPath.clear();
        mDirPath = null;
        initSDPath();
    }

    //获取系统中可用sd卡路径
    private void initSDPath() {
        try {
            // The list is created first, so a reflection failure still leaves any roots added
            // before the exception, such as the files directory.
            mDirPath = new ArrayList<String>();
            //当前应用的文件目录
            File file = mContext.getFilesDir();
            if (file != null) {
                // When available, the app's private files directory comes first, ahead of every
                // volume.
                mDirPath.add(file.getAbsolutePath());
            }
            //获取所有挂载的路径
            @SuppressWarnings("rawtypes")
            Class[] paramClasses = {};
            Object[] parameters = {};
            StorageManager storeageManager = (StorageManager) mContext
                    .getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths is reached by reflection. Any failure falls to the catch and keeps
            // only the roots collected so far.
            Method method = StorageManager.class.getMethod("getVolumePaths",
                    paramClasses);
            method.setAccessible(true);
            String[] volumePaths = (String[]) method.invoke(storeageManager, parameters);
            for (String path : volumePaths) {
                //判断状态是否是挂载状态
                boolean isMounted = getStorageState(path)
                        .equals("mounted");
                // Only volumes whose state equals "mounted" are kept. getStorageState returns ""
                // on error, so a volume whose state cannot be read is left out.
                if (isMounted) {
                    mDirPath.add(path);
                    Log.d(TAG, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取指定存储路径的挂载状态
    private String getStorageState(String path) {
        try {
            Class[] paramClasses = {String.class};
            Object[] parameters = {path};
            StorageManager storeageManager = (StorageManager) mContext
                    .getSystemService(Context.STORAGE_SERVICE);
            Method method = StorageManager.class.getMethod("getVolumeState",
                    paramClasses);
            method.setAccessible(true);
            // Returns the state string from the reflective getVolumeState(String) call for the
            // given path.
            return (String) method.invoke(storeageManager, parameters);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Runs one complete scan over the roots in list order and skips the remaining roots once the
     * scan is stopped.
     */
    class ScanThread extends Thread {
        @Override
        public void run() {
            Log.e("TAG", "----MyThread");
            // Delays the walk by one second after startScan.
            SystemClock.sleep(1 * 1000);
            //递归遍历所有sd卡目录
            for (int i = 0; i < mDirPath.size(); i++) {
                if (isStartScan) {
                    findFilePath4(mDirPath.get(i));
                }
            }
            if (isStartScan) {
                // scanFinished fires only when the run was not stopped, and it comes after every
                // onFileFound of this run.
                monFileFoundListener.scanFinished();
            }
            isScanFinished = true;
            // Both flags are reset even after a stop, so another scan needs a new startScan call.
            isStartScan = false;
        }
    }

    /**
     * Null until setOnFileFoundListener is called. Both the walk and the thread call it without
     * checking for null.
     */
    private OnFileFoundListener monFileFoundListener = null;

    public void setOnFileFoundListener(OnFileFoundListener l) {
        monFileFoundListener = l;
    }

    /**
     * onFileFound is called once per distinct directory for the life of the instance; scanFinished
     * is called once per run that was not stopped.
     */
    public interface OnFileFoundListener {
        void onFileFound(String dirPath, String fileName);

        void scanFinished();
    }
}
