/*
 * Installs itself as the default uncaught-exception handler. On a crash it appends a timestamped
 * stack trace to a per-day text file, schedules MainUiActivity to start one second later, then
 * finishes each recorded activity and kills the process. init must run first: without a path
 * nothing is logged, and without a context the restart and exit are skipped. Callers record
 * activities with addActivity and removeActivity, and each entry must be an Activity, because
 * finishActivity casts every non-null entry to Activity.
 */
package com.jaldeza;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.jaldeza.system.settings.MainUiActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCrashHandler implements Thread.UncaughtExceptionHandler {

    private static MyCrashHandler crashHandler;
    private Context mContext;//上下文环境
    private static SimpleDateFormat myLogSdf = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat logfile = new SimpleDateFormat("yyyy-MM-dd");
    private String mSaveFilePath;// 日志文件所在目录
    /**
     * Contexts recorded through addActivity, finished and cleared by finishActivity.
     */
    private ArrayList<Context> runningActivity = new ArrayList<Context>();
    /**
     * 将调试模式设置为true，崩溃日志才会保存到本地
     */
    private Boolean isDebug=true;

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        if (crashHandler != null) {
            saveErrorLog(e);

            // With no context from init, the handler returns after logging, so no restart is
            // scheduled and the process is not killed here.
            if (mContext != null) {
                Intent intent = new Intent(mContext, MainUiActivity.class);
                PendingIntent restartIntent = PendingIntent.getActivity(
                        mContext, 0, intent,
                        Intent.FLAG_ACTIVITY_NEW_TASK);
                AlarmManager mgr = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
                // RTC uses wall-clock time, so the alarm fires 1000 ms after the crash time and
                // then starts MainUiActivity in a new task.
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 1000,
                        restartIntent); // 1秒钟后重启应用

                //退出程序
                finishActivity();//销毁所有的Activity
            }
        }
    }

    public void saveErrorLog(Throwable e) {
        if (isDebug) {
            String path = mSaveFilePath;
            FileOutputStream fos = null;
            // A null or empty path means init gave no directory, so logging is skipped; the
            // restart in uncaughtException still runs.
            if (path == null || "".equals(path)) {
                return;
            }
            Date startDate = new Date();
            // The file is named after the day, so every crash on the same day ends up in one
            // yyyy-MM-dd.txt file.
            String fileName = logfile.format(startDate);
            String info = "捕获到异常信息的时间为：" + myLogSdf.format(startDate) + "\n";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(path, fileName + ".txt");//保存日志文件的名称
            try {
                // Append mode keeps earlier crashes of the same day; each entry is the time line,
                // the stack trace and a blank line.
                fos = new FileOutputStream(file, true);
                PrintStream ps = new PrintStream(fos);
                ps.print(info);
                e.printStackTrace(ps);
                ps.print("\n");
                ps.flush();
                ps.close();
                fos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /* 初始化 */
    public void init(Context context, String saveFilePath) {
        this.mContext = context;
        this.mSaveFilePath = saveFilePath;
        // 把当前类设置成系统默认的异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    private MyCrashHandler() {

    }

    // 单例
    public static MyCrashHandler getInstance() {
        // The instance is created on the first call, and later calls return that same object,
        // which uncaughtException checks through crashHandler.
        if (crashHandler == null) {
            synchronized (MyCrashHandler.class) {
                crashHandler = new MyCrashHandler();
            }
        }
        return crashHandler;
    }

    /**
     * 销毁所有的Activity
     */
    public void finishActivity() {
        for (int i = 0; i < runningActivity.size(); i++) {
            // Null entries are skipped; all others are finished before the list is cleared.
            if (runningActivity.get(i) != null) {
                ((Activity) runningActivity.get(i)).finish();
            }
        }
        runningActivity.clear();
        // Killing the process ends the app, and the alarm set in uncaughtException then relaunches
        // the settings screen.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * 添加一个Activity到ArrayList
     * @param act
     */
    public void addActivity(Context act) {
        // Duplicates are ignored, so each context is stored at most once and one removeActivity
        // call takes it out.
        if (!runningActivity.contains(act)) {
            runningActivity.add(act);
        }
    }

    /**
     * 删除一个Activity从ArrayList
     * @param act
     */
    public void removeActivity(Context act) {
        if (runningActivity.contains(act)) {
            runningActivity.remove(act);
        }

    }

}
