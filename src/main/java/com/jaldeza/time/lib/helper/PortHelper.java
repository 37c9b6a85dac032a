/*
 * Runs timed input-source switching on top of TimingTemplate. getDBDataByWeek fills the template's
 * start, end and value lists from the enabled daily rows of tb_port, with times given in minutes
 * since midnight. doAction applies a value by selecting a platform source, and resumeAction brings
 * the activity of the hard-coded package back to the front. doAction falls back to that same
 * activity whenever the requested source is absent from the platform's source list. Foreground
 * detection uses usage statistics on Lollipop MR1 and later and the running-task list before that.
 */
package com.jaldeza.time.lib.helper;

import android.app.ActivityManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.jaldeza.SystemApplication;
import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.time.lib.db.base.BaseDaoManager;
import com.jaldeza.time.lib.db.dao.PortDao;
import com.jaldeza.time.lib.db.entity.PortEntity;

import java.util.List;

/**
 * Describe: 关于信源定时的业务逻辑类
 */

class PortHelper extends TimingTemplate{

    /**
     * Loads only the enabled week "-1" rows, whatever the week argument; the three lists stay
     * index-aligned, one entry per row.
     */
    @Override
    protected void getDBDataByWeek(int week) {
        //从数据库获取永久模式下的信源设置
        PortDao dataHelper = BaseDaoManager.getInstance().getDataHelper(PortDao.class, PortEntity.class);
        //PortEntity表的week字段，保存-1则表示daily永久生效模式
        PortEntity entity = new PortEntity();
        entity.week = "-1";
        List<PortEntity> entityList = dataHelper.query(entity);
        // A null or empty query result leaves the lists untouched.
        if (entityList != null && entityList.size() > 0) {
            for (PortEntity timingEntity : entityList) {
                // A segment that the user switched off is not loaded.
                if (!"1".equals(timingEntity.pSwitch)) {
                    continue;
                }
                // Each enabled row appends exactly one item to each of the three lists, in this
                // order; for example, start "08:30" becomes 510.
                mStartTimeList.add(calcMinuteFrom0(timingEntity.start));
                mEndTimeList.add(calcMinuteFrom0(timingEntity.end));
                mValueList.add(Integer.valueOf(timingEntity.value));
            }
        }
    }

    @Override
    protected void doAction(int start, int end, int value) {

        Log.d(TAG, "port start: " + start + " ,end: " + end + " ,port: " + value);

        // A null or empty source list stops here, so not even the fallback activity is launched.
        List<String> mDevices = PlatformInterfaceManager.getInstance().getAllSourceList();
        if (mDevices == null || mDevices.isEmpty()){
            Log.e(TAG,"there is no any source");
            return;
        }

        //0:VGA  1:HDMI 3:切回广告应用
        switch (value) {
            // Values 0 and 1 select VGA1 or HDMI1 only when the platform lists that exact name;
            // otherwise the fallback activity is shown. Value 3 always shows it, and any other
            // value does nothing.
            case 0:
                if (mDevices.contains("VGA1")){
                    PlatformInterfaceManager.getInstance().setSourcePort("VGA1");
                } else {
                    switchToXBH();
                    Log.e(TAG,"there is no VGA1 source");
                }
                break;
            case 1:
                if (mDevices.contains("HDMI1")){
                    PlatformInterfaceManager.getInstance().setSourcePort("HDMI1");
                } else {
                    switchToXBH();
                    Log.e(TAG,"there is no HDMI1 source");
                }
                break;
            case 3:
                switchToXBH();
                break;
            default:
                break;
        }
    }

    @Override
    protected void resumeAction(int start,int end){
        // Ending a segment always returns to the fallback activity, whichever source the segment
        // chose.
        switchToXBH();
    }

    private void switchToXBH(){
        resumeWhenCancel();
    }

    public void resumeWhenCancel() {
        //若广告应用 com.harison.adver 不在前台，则把它切换到前台
        if (isXBHOnStackTop()){
            return;
        }
        Intent it = new Intent();
        ComponentName cn = new ComponentName("com.harison.adver", "com.harison.adver.TVAd_MainActivity");
        it.setComponent(cn);
        Bundle bundle = new Bundle();
        it.putExtras(bundle);
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SystemApplication.app.startActivity(it);
    }

    //判断是否在最前台
    private boolean isXBHOnStackTop(){
        return "com.harison.adver".equals(getStackTopPackageName());
    }

    //获取最前台的app包名
    private String getStackTopPackageName(){
        String topPackageName = "";
        ActivityManager activityManager = (ActivityManager) SystemApplication.app.getSystemService(Context.ACTIVITY_SERVICE);
        // The package with the latest last-used time in the past 120 seconds counts as the
        // foreground package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            UsageStatsManager usageStatsManager = (UsageStatsManager) SystemApplication.app.getSystemService(Context.USAGE_STATS_SERVICE);
            long endTime = System.currentTimeMillis();
            long beginTime = endTime - 120 * 1000;
            List<UsageStats> stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_BEST, beginTime, endTime);
            UsageStats appUsageStats = null;
            if (stats != null && !stats.isEmpty()) {
                for (UsageStats usageStats : stats) {
                    if (appUsageStats == null || appUsageStats.getLastTimeUsed() < usageStats.getLastTimeUsed()) {
                        appUsageStats = usageStats;
                    }
                }
            }
            // With no stats in the window no package is found, no match is made, and
            // resumeWhenCancel launches the activity.
            if (appUsageStats != null) {
                topPackageName = appUsageStats.getPackageName();
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskInfos = activityManager.getRunningTasks(1);
            if (taskInfos.size() > 0) {
                topPackageName = taskInfos.get(0).topActivity.getPackageName();
            }
        }
        return topPackageName;
    }

    //把 时：分 类型的字符串，转换为int类型的分钟数
    private int calcMinuteFrom0(String date) {
        // Expects "hour:minute"; for example "08:30" gives 510. A part that fails to parse counts
        // as -1, so "xx:30" gives -30, and a string without a colon throws.
        String[] items = date.split(":");
        int hour = toInt(items[0]);
        int minute = toInt(items[1]);
        return 60 * hour + minute;
    }

    private int toInt(String num) {
        try {
            return Integer.parseInt(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    protected int getMMKVSaveType(){
        return 2;
    }
}
