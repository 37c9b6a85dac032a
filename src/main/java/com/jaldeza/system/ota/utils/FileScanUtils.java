/*
 * Searches the app's internal files directory and each mounted storage volume for an update
 * package whose file name depends on the device's vendor property, and reports each directory
 * holding it to a listener. The constructor collects the root paths with initSDPath, which calls
 * StorageManager's getVolumePaths and getVolumeState by reflection. startScan then runs
 * ScanThread, which waits a second and walks each root recursively with findFilePath4. The
 * isStartScan flag is shared between the caller and the scan thread: stopScan clears it, and the
 * walk checks it before each entry. setOnFileFoundListener must come before startScan, because the
 * scan calls the listener directly.
 */
package com.jaldeza.system.ota.utils;

import android.content.Context;
import android.os.SystemClock;
import android.os.SystemProperties;
import android.os.storage.StorageManager;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FileScanUtils {
    private static final String TAG = FileScanUtils.class.getSimpleName();
    /**
     * Static, so it is shared by every instance; findFilePath4 overwrites it with the
     * vendor-derived name on every call.
     */
    public static String FindFileName = "update.zip";
    private ArrayList<String> mDirPath;     //扫描U盘的路径集合
    private final String VENDOR_NAME = "ro.product.vendor.name";

    private final String UPDATE = "update.zip";
    private final String XMH560DF = "XMH560DF.zip";
    private final String XMH560BF = "XMH560BF.zip";
    private final String XMH563 = "XMH563.zip";
    private final String XMH351A = "XMH351A.zip";
    private final String XMH350A = "XMH350A.zip";

    private final String DMOB560 = "Hi3751V560_DMOB";
    private final String DMOD560 = "Hi3751V560_DMOD";
    private final String DMOD563 = "Hi3751V563_DMOD";
    private final String DMO351 = "Hi3751V351_DMO";
    private final String DMO350 = "Hi3751V350_DMO";
    private Context mContext;
    private boolean isScanFinished = false;//是否扫描完毕
    /**
     * Holds directory paths, not file paths, and is cleared only in the constructor, so a second
     * scan on the same instance will not report a directory that was already found.
     */
    private ArrayList<String> mScanResults = new ArrayList<>();//扫描结果
    private boolean isStartScan = false;//是否开始扫描
    private OnFileFoundListener monFileFoundListener = null;//监听器

    /**
     * Only clears the flag; the running thread stops at its next check, and in that case
     * scanFinished is not sent.
     */
    public void stopScan() {
        isStartScan = false;
    }

    public ArrayList<String> getScanDirs() {
        return mDirPath;
    }

    public ArrayList<String> getScanResults() {
        return mScanResults;
    }

    public boolean getIsScanFinished() {
        return isScanFinished;
    }

    public FileScanUtils(Context context) {
        mScanResults.clear();
        mContext = context;
        initSDPath();    //initialize SD cards' paths
    }

    /**
     * Both flags are reset before the thread starts; each call starts a new ScanThread.
     */
    public void startScan() {
        isStartScan = true;
        isScanFinished = false;
        new ScanThread().start();
    }

    //扫描文件夹
    private void findFilePath4(String directoryPath) {
        // Reads the vendor property again on every directory visit, recursive calls included.
        FindFileName = getFileNameByVendorName();
        if (directoryPath == null)
            return;
        try {
            // list() gives null when the path is not a readable directory; the following length
            // access then throws, and the catch below ends the scan of this directory only.
            String[] fileList = new File(directoryPath).list();
            for (int i = 0; i < fileList.length; i++) {   //对此目录下面的所有项扫描
                if (!isStartScan)
                    break;
                // Joins without doubling the separator: "/mnt/usb" and "/mnt/usb/" both give
                // "/mnt/usb/update.zip".
                String path = directoryPath.endsWith(File.separator) ?
                        directoryPath + fileList[i] : directoryPath
                        + File.separator + fileList[i];
                File file = new File(path);
                String name = file.getName().toString();
                if (name.equals("."))
                    continue;
                if (name.equals(".."))
                    continue;   //忽略两个特殊目录
                // Folder names are compared case-insensitively; entries starting with "." or
                // "com." are skipped as well.
                if (name.equalsIgnoreCase("Android"))
                    continue;
                if (name.equalsIgnoreCase("LOST.DIR"))
                    continue;
                if (name.equalsIgnoreCase("system"))
                    continue;
                if (name.equalsIgnoreCase("DCIM"))
                    continue;
                if (name.equalsIgnoreCase("media"))
                    continue;
                if (name.equalsIgnoreCase("music"))
                    continue;
                if (name.equalsIgnoreCase("movies"))
                    continue;
                if (name.startsWith("."))
                    continue;
                if (name.startsWith("com."))
                    continue;
                if (file.isFile()) {
                    Log.e("TAG", "已经遍历到的文件 --- 》 " + file.toString());
                    // The file name must match exactly, including case.
                    if (name.equals(FindFileName)) {
                        Log.e("TAG", directoryPath + name + "------找到了");
                        if (!isStartScan) {
                            break;//已经在扫描的时候却被停止了
                        }
                        // A directory already in mScanResults is not reported again.
                        boolean isAdd = true;
                        for (int i1 = 0; i1 < mScanResults.size(); i1++) {
                            if (directoryPath.equals(mScanResults.get(i1))) {
                                isAdd = false;
                                break;
                            }
                        }
                        if (isAdd) {
                            monFileFoundListener.onFileFound(directoryPath, name);
                            mScanResults.add(directoryPath);
                        }
                        // Returns after the first match, so the remaining entries and
                        // subdirectories of this directory are not scanned; the parent's loop
                        // carries on.
                        return;
                    }
                }
                if (file.isDirectory()) {
                    findFilePath4(path);
                }
            }
        } catch (Exception e) {
            // Any exception here ends only the current directory's loop; callers further up keep
            // scanning their own entries.
            Log.d(TAG, "扫描出错了！");
        }
    }

    /**
     * Falls back to "update.zip" when the property is empty or matches none of the five values.
     */
    private String getFileNameByVendorName() {
        String result = UPDATE;
        String my = SystemProperties.get(VENDOR_NAME, "");
        Log.e(TAG, "getFileNameByVendorName: " + my);
        if (DMOD560.equals(my)) {
            result = XMH560DF;
        } else if (DMOB560.equals(my)) {
            result = XMH560BF;
        } else if (DMOD563.equals(my)) {
            result = XMH563;
        } else if (DMO351.equals(my)) {
            result = XMH351A;
        } else if (DMO350.equals(my)) {
            result = XMH350A;
        }
        return result;
    }

    class ScanThread extends Thread {
        @Override
        public void run() {
            Log.e("TAG", "----MyThread");
            // Waits one second before scanning the roots in the order initSDPath added them.
            SystemClock.sleep(1000);
            for (int i = 0; i < mDirPath.size(); i++) {
                if (isStartScan) {
                    findFilePath4(mDirPath.get(i));
                }
            }
            // scanFinished is sent only when the scan was not stopped, but isScanFinished becomes
            // true in both cases.
            if (isStartScan)
                monFileFoundListener.scanFinished();
            isScanFinished = true;
            isStartScan = false;
        }
    }

    /**
     * Replaces the list with a fresh one built from the volumes mounted at the time of the call.
     */
    public void updateSDPath() {
        mDirPath.clear();
        mDirPath = null;
        initSDPath();//重新获取路径mDirPath
    }

    private void initSDPath() {
        try {
            // If a later step throws, the list keeps whatever was added before the failure, such
            // as the internal files directory.
            mDirPath = new ArrayList<>();
            File file = mContext.getFilesDir();	// 内置存储
            if (file != null) {
                mDirPath.add(file.getAbsolutePath());
            }

            Class[] arg_class = new Class[]{};
            Object[] args = new Object[]{};
            StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
            // getVolumePaths takes no arguments and is looked up and invoked reflectively.
            Method method = StorageManager.class.getMethod("getVolumePaths", arg_class);
            method.setAccessible(true);
            String[] paths = (String[]) method.invoke(mStorageManager, args);

            for (String path : paths) {
                String state = getStorageState(path);//SD卡是否可用
                // Only volumes reporting "mounted" are kept; a failed state lookup returns "" and
                // the volume is left out.
                if (state.equals("mounted")) {
                    mDirPath.add(path);
                    Log.d(TAG, path);
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns "" when the reflective lookup or call fails.
     */
    private String getStorageState(String path) {
        try {
            StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
            Method getVolumeStateMethod = StorageManager.class.getMethod("getVolumeState", String.class);
            getVolumeStateMethod.setAccessible(true);
            return (String) getVolumeStateMethod.invoke(mStorageManager, path);//获取state
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setOnFileFoundListener(OnFileFoundListener listener) {
        this.monFileFoundListener = listener;
    }

    /**
     * Both callbacks run on the scan thread, not on the caller's thread.
     */
    public interface OnFileFoundListener {
        void onFileFound(String directoryPath, String name);

        void scanFinished();
    }

}
