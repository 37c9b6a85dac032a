/*
 * Dispatches system and custom broadcasts by action. Boot actions start TVService if it is not
 * running, and the launcher or LTV start actions also sync the RTC when automatic time is on.
 * Touch events show the floating assistant and schedule delayed messages on touchHandler, which
 * hide the assistant after 5 seconds and call back() after 10 seconds. Other actions run a network
 * check, kill a package or set the system clock. When the receiver is built with the no-argument
 * constructor, mTVService is null and the widget actions do nothing. mContext is set on each
 * receive, and touchHandler and the helpers read it afterwards.
 */
package com.jaldeza.system.base.service;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.jaldeza.SystemApplication;
import com.jaldeza.system.base.constant.SettingConstant;
import com.jaldeza.system.base.tablewidget.TableWidgetContentManager;
import com.jaldeza.system.base.utils.ApkUtils;
import com.jaldeza.time.lib.db.SettingModeManager;
import com.jaldeza.tvservice.NetworkCheckController;
import com.jaldeza.tvservice.TVService;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceBroadcast extends BroadcastReceiver {
    public final static String START_LANUCHER_COMPLETED = "android.intent.action.BOOT_SERVICE"; //开机启动广播
    public final static String START_BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED"; //开机启动广播
    /**
     * Assigned at the start of every onReceive; the helpers and touchHandler depend on a receive
     * having happened first.
     */
    private Context mContext;
    /**
     * Message codes for touchHandler; each new touch restarts its own timer.
     */
    public final int HIDE_TOUCH_DIALOG = 1;
    public final int HIDE_TOUCH_ASSISTANT = 2;


    private NetworkCheckController mNetworkCheckController = null;
    private TVService mTVService = null;
    private static final String TAG = "ServiceBroadcast";

    /**
     * Only an instance built with a TVService can toggle the table widget.
     */
    public ServiceBroadcast(TVService service) {
        mTVService = service;
    }
    public ServiceBroadcast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mContext = context;
        String action = intent.getAction();
        Log.d(TAG, "action = " + action);
        // The stored flag is read before the action is checked; it serves as the default extra and
        // as the gate for the user-event and touch cases.
        int assistantFlag = SettingModeManager.getInstance().getAssistantFlag();
        // A null action is treated as an error and thrown instead of being ignored.
        if (action == null) {
            throw new NullPointerException("action is null");
        }
        switch (action) {
            case START_BOOT_COMPLETED:
                Log.d(TAG,"start_boot_completed");
                startService(context);
                break;
            case START_LANUCHER_COMPLETED:
            // Both actions get the same handling: an RTC sync when automatic time is on, a service
            // start and a property reset.
            case "android.broadcast.action.START_LTV_SERVICE":
                setSettingsAutoTime();
                startService(context);
                try {
                    SystemProperties.set("persist.sys.bootup", "0");

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                break;
            case "xbh.intent.action.start_ltvmanageservice":
                Log.e(TAG, "start_ltv_manage_server");
                if (mTVService != null) {
                    // The AssistantFlag extra takes precedence, and the stored flag is used when
                    // the extra is absent.
                    mTVService.showHideTableWidget(intent.getIntExtra("AssistantFlag", assistantFlag));
                }
                break;

            case "xbh.event.USER_ACTION":
                Log.e(TAG, "action_start_user_event");
                if (assistantFlag == 1) {
                    if (mTVService != null) {
                        mTVService.showHideTableWidget(assistantFlag);
                    }
                }
                break;
            case "xbh.intent.action.touch":
                Log.e(TAG,"touch the panel");
                TableWidgetContentManager mContentManager = TableWidgetContentManager.getInstance(mContext);
                if (touchHandler != null) {
                    // Example: touches at 0 s and 3 s with the assistant showing hide it at 8 s;
                    // the dialog timer fires back() at 13 s.
                    if (mContentManager.isFloatViewShowing()) {
                        touchHandler.removeMessages(HIDE_TOUCH_ASSISTANT);
                        touchHandler.sendEmptyMessageDelayed(HIDE_TOUCH_ASSISTANT,5 * 1000);
                    } else if (assistantFlag == 1 && !mContentManager.isFloatContentViewShowing()) {
                        mContentManager.showFloatView();
                        touchHandler.removeMessages(HIDE_TOUCH_ASSISTANT);
                        touchHandler.sendEmptyMessageDelayed(HIDE_TOUCH_ASSISTANT,5 * 1000);
                    }

                    touchHandler.removeMessages(HIDE_TOUCH_DIALOG);
                    touchHandler.sendEmptyMessageDelayed(HIDE_TOUCH_DIALOG,10 * 1000);
                }
                break;
            case "android.broadcast.action.ETHERNET_REQUEST":
                // The controller is fetched lazily on the first Ethernet request and reused
                // afterwards.
                if (mNetworkCheckController == null) {
                    mNetworkCheckController = NetworkCheckController.getInstance(context);
                }
                if (mNetworkCheckController != null) {
                    mNetworkCheckController.checkNetwork();
                }
                break;
            case "android.tvservice.intent.action.EXIT_ADVER":
                // Kills the package that SettingConstant names as the player.
                ApkUtils.killBackGroundPro(context, SettingConstant.PACKAGE_NAME_PLAYER);
                break;
            case "com.android.jaldeza.killapp":
                String kill_packagename = intent.getStringExtra("packagename");
                if (kill_packagename != null) {
                    ApkUtils.killBackGroundPro(mContext, kill_packagename);
                }
                break;
            case "com.android.jaldeza.setsystemtime":
                String time = intent.getStringExtra("time");
                // The extra must parse as a positive long in milliseconds; non-numeric text is
                // caught and logged, and zero or negative values are only logged.
                if (!TextUtils.isEmpty(time)) {
                    try{
                        long timeMillis = Long.parseLong(time);
                        if (timeMillis > 0) {
                            setSystemTime(timeMillis);
                        } else {
                            Log.d(TAG,"onReceive: SET_SYSTEM_TIME time is error");
                        }
                    } catch (Exception e) {
                        Log.d(TAG,"onReceive: " + e.getMessage());
                    }
                } else {
                    Log.d(TAG,"onReceive: SET_SYSTEM_TIME time is null");
                }
                break;
        }
    }

    /**
     * Sends a single-entry JSON object built from the given key and value, using TERMINAL_SET as
     * the code; it returns early when the setting service is absent.
     */
    private void feedbackToServer(String isSet, String timeZone) {
        if (SystemApplication.mApmSettingService == null) {
            Log.e(TAG,"com.harison.adver has crashed or be killed");
            return;
        }
        JSONObject mObject = new JSONObject();
        try {
            mObject.put(isSet,timeZone);
            SystemApplication.mApmSettingService.feedbackApmSetting(SettingConstant.TERMINAL_SET, mObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置系统时间
     * */
    private void setSystemTime(long time) {
        // The Calendar round trip keeps the same millisecond value; the RTC is then synced from
        // the new system time, and a null mService is caught.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
        am.setTime(c.getTimeInMillis());
        try {
            SystemApplication.mService.setRTCTimeBySystemTime();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步自动设置中状态
     * */
    private boolean getAutoState(String name){
        try {
            // getInt without a default throws when the setting is missing, which is reported as
            // off; any value above 0 counts as on.
            return Settings.Global.getInt(mContext.getContentResolver(), name) > 0;
        } catch (Settings.SettingNotFoundException snfe) {
            return false;
        }
    }

    /**
     * 自动设置系统时间
     * */
    private void setSettingsAutoTime() {
        // The RTC is synced only when automatic time is enabled.
        if (getAutoState(android.provider.Settings.Global.AUTO_TIME)) {
            try {
                SystemApplication.mService.setRTCTimeBySystemTime();
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    private void startService(Context context) {
        // The running check matches on the class name, so a second boot broadcast does not start a
        // second service.
        String serviceName = TVService.class.getName();
        // 启动自己的服务
        if (!ApkUtils.isServiceRunning(serviceName)) {
            Intent serviceIntent = new Intent(context, TVService.class);
            context.startService(serviceIntent);
        } else {
            Log.d(TAG, "TVService is running.");
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the receiver, so
     * that thread must have one.
     */
    public Handler touchHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            TableWidgetContentManager mContentManager = TableWidgetContentManager.getInstance(mContext);
            // The dialog timeout calls back() on the content manager, and the assistant timeout
            // dismisses the floating view.
            if (msg.what == HIDE_TOUCH_DIALOG) {
                Log.d(TAG,"hide the touch dialog and show the touch assitant");
                mContentManager.back();
            }
            else if (msg.what == HIDE_TOUCH_ASSISTANT) {
                Log.d(TAG,"hide touch asistant");
                mContentManager.dismissFloatView();
            }
        }
    };

}
