/*
 * Turns simple requests (launch or kill an app, brightness, system time, input source, screenshot,
 * key injection, system update, reboot) into calls on helper objects that the constructor builds
 * once: SystemHelper, PictureHelper, SourceHelper and AppCommHelper. Most methods call these
 * helpers directly, and only adjustBrightness checks the MW3 gate. The Context passed to the
 * constructor is kept and used for the ActivityManager, the package checks and launching
 * activities.
 */
package com.talrarex.sdk3.custom;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.security.KeyStore;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.AppComm.AppCommHelper;
import com.talrarex.sdk3.Picture.PictureHelper;
import com.talrarex.sdk3.Source.EnumSource;
import com.talrarex.sdk3.Source.SourceHelper;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Picture.UNFPicture;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class ZysxApiHelper {
    public static final String TAG = ZysxApiHelper.class.getSimpleName();
    private Context mContext;
    private ActivityManager mActivityManager;
    private SystemHelper mSystemHelper;
    private PictureHelper mPictureHelper;
    private SourceHelper mSourceHelper;
    private AppCommHelper mAppCommHelper;
    /**
     * Pattern that modifySystemTime expects; text that does not match throws a ParseException,
     * which is caught and printed, so the time stays unchanged.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ZysxApiHelper(Context context){
        mContext = context;
        mActivityManager = (ActivityManager) mContext.getSystemService(mContext.ACTIVITY_SERVICE);
        mSystemHelper = new SystemHelper();
        mPictureHelper = new PictureHelper();
        mSourceHelper = new SourceHelper();
        mAppCommHelper = new AppCommHelper();
    }

    public void openApp(String packageName){
        // An empty string and "NONE" both mean that no app should be opened.
        if("".equals(packageName) || "NONE".equals(packageName)){
            return;
        }
        if(isAppInstalled(mContext, packageName)){
            // getLaunchIntentForPackage gives null for a package without a launcher activity, and
            // in that case nothing is started.
            Intent mIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
            if(mIntent != null){
                mContext.startActivity(mIntent);
            }
        }
    }

    public void killApp(String packageName){
        mAppCommHelper.killRunningApp(packageName);
    }

    public String getDeviceId(){
        return mSystemHelper.getSerialNumber();
    }

    public String getVersion(){
        return DatabaseHelper.getStringSystemProperties("ro.product.customer.model","") + "_" +
                DatabaseHelper.getStringSystemProperties("ro.build.date.ver","");
    }

    public void installApk(String path, String pkgName){
        mAppCommHelper.silentInstallApp(path);
    }

    public void reboot(long milis){
        // Milliseconds are truncated to whole seconds, so 1500 becomes 1. The alarm is set before
        // powerOff because nothing runs after shutdown.
        int seconds = (int) (milis / 1000);
        mSystemHelper.setAlarmTime(seconds);
        mSystemHelper.powerOff();
    }

    public void adjustBrightness(float percent){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // The fraction is scaled to a percentage: 0.5 becomes 50. Values above 1.0, such as
            // 1.25 giving 125, and negative values are silently dropped.
            int value = (int) (percent*100.0F);
            if (value >= 0 && value <= 100) {
                UNFPicture.getInstance().UNFSetBrightness(value);
            }
        }
    }

    public void modifySystemTime(String datetime){
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(datetime));
            int year = c.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so January reaches setTime as 0.
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DATE);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            int second = c.get(Calendar.SECOND);
            mSystemHelper.setTime(year, month, day, hour, minute, second);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void switchVideoChannel(int channel){
        // Channel 1 selects VGA1, 2 selects HDMI1 and 3 selects HDMI2; any other number is
        // ignored.
        switch (channel){
            case 1:
                mSourceHelper.changeToSource(EnumSource.VGA1);
                break;
            case 2:
                mSourceHelper.changeToSource(EnumSource.HDMI1);
                break;
            case 3:
                mSourceHelper.changeToSource(EnumSource.HDMI2);
                break;
        }
    }

    public void screenshot(String filePath){
        File file = new File(filePath);
        // The screenshot is taken into the parent directory of the requested path, and the file
        // produced is then renamed to the requested name. An empty result or a missing file leaves
        // nothing at filePath.
        String screencapturePath = mSystemHelper.screenShotWithDirectory(file.getParent());
        if(!TextUtils.isEmpty(screencapturePath)){
            File screencaptureFile = new File(screencapturePath);
            if(screencaptureFile.exists()){
                screencaptureFile.renameTo(file);
            }
        }
    }

    public void switchUsb(boolean enable){
        mSystemHelper.setUdiskEnable(enable);
    }

    public void setNavigationBarState(int no, boolean state){
        // Only the value of no decides: 0 turns the navigation bar on through setNavBar(true), and
        // any other value turns it off.
        if(no==0){
            mPictureHelper.setNavBar(true);
        } else {
            mPictureHelper.setNavBar(false);
        }
    }

    public void upDate(String path){
        mSystemHelper.updateSystem(path);
    }

    public String execShellCmd(String cmd){
        // An empty or null command is not run, and the method returns an empty string.
        if(!TextUtils.isEmpty(cmd)){
            return mSystemHelper.executeCommand(cmd);
        }
        return "";
    }

    public boolean execShellCmd(int keyCode){
        String cmd = "";
        // Each supported key becomes an "input keyevent" command carrying the same numeric key
        // code. Any other key leaves cmd empty, so nothing runs and the method returns false.
        switch (keyCode){
            case KeyEvent.KEYCODE_ENTER:
                cmd = "input keyevent 66";
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                cmd = "input keyevent 19";
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                cmd = "input keyevent 20";
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                cmd = "input keyevent 22";
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                cmd = "input keyevent 21";
                break;
            case KeyEvent.KEYCODE_BACK:
                cmd = "input keyevent 4";
                break;
        }
        if(!TextUtils.isEmpty(cmd)){
            mSystemHelper.executeCommand(cmd);
            return true;
        }
        return false;
    }

    private boolean isPackageRunningOnTop(String pkg) {
        // Requests only one task, the topmost, and returns true only when its top activity belongs
        // to pkg.
        List<ActivityManager.RunningTaskInfo> forgroundTask = mActivityManager.getRunningTasks(1);
        if (forgroundTask != null && !forgroundTask.isEmpty() && forgroundTask.get(0).topActivity.getPackageName().equals(pkg)) {
            return true;
        }else {
            return false;
        }
    }

    private boolean isAppInstalled(Context ct, String packPagename) {
        PackageInfo packageInfo;
        try {
            // A NameNotFoundException means the package is not installed, and the method then
            // returns false.
            packageInfo = ct.getPackageManager().getPackageInfo(packPagename, 1);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null) {
            return false;
        }
        return true;
    }
}
