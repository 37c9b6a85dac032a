/*
 * Full-screen menu shown when the ball is tapped, with back and home actions and an outer area
 * that collapses it back to the ball. Each action checks a password switch read through
 * SharedPreferenceOperate and the class name of the top running activity. In the guarded cases it
 * resets the shared timeout counter, starts the timer, records the pending action in the manager's
 * static flags and sends a broadcast before injecting a key. Keys are injected from new threads,
 * and a Handler on the view's thread collapses the menu through the manager.
 */
package com.jaldeza.system.base.tablewidget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldeza.system.setting.R;
import com.jaldeza.system.setting.utils.SharedPreferenceOperate;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TableWidgetFloatContentView extends RelativeLayout implements View.OnClickListener {

    private String TAG = "TableWidgetFloatContentView";
    private RelativeLayout menuLayout;
    private RelativeLayout menuOutzoom;
    private LinearLayout cancleLin;
    private LinearLayout sourceLin;
    private LinearLayout homeLin;
    private LinearLayout menuLin;
    private LinearLayout backLin;
    private Context mContext = null;

    public TableWidgetFloatContentView(Context context) {
        this(context, null);
    }

    public TableWidgetFloatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // The manager field is declared further down and is set here, before initView wires any
        // listener.
        manager =  TableWidgetContentManager.getInstance(mContext);
        initView(context);
    }

    private TableWidgetContentManager manager;

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.float_content_view_layout, this);
        menuLayout = (RelativeLayout) findViewById(R.id.window_menu_layout);
        menuOutzoom = (RelativeLayout) findViewById(R.id.menu_outzoom);
        // The inner menu area gets its own listener so that clicks on it are only logged and do
        // not reach the outer area, which collapses the menu.
        menuLayout.setOnClickListener(this);
        menuOutzoom.setOnClickListener(this);
        backLin = (LinearLayout )findViewById(R.id.back_change_lin);
        backLin.setOnClickListener(this);
        homeLin = (LinearLayout )findViewById(R.id.home_change_lin);
        homeLin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Log.d(TAG, "v.getId()=" + v.getId());
        int id = v.getId();
        if (id == R.id.window_menu_layout) {
            Log.d(TAG, "\u60ac\u6d6e\u7a97\u88ab\u70b9\u51fb\u4e86\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7");
        } else if (id == R.id.back_change_lin) {
            Log.e(TAG, "topActivity = " + getTopActivity());
            // pwdOnOrOff is read again in each branch. A value of 1 takes the guarded path, 0 acts
            // at once, and any other value makes the click do nothing.
            if (SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext) == 1) {
                // The back action takes the guarded path only when one specific activity class is
                // on top. The counter is reset before checkTimeIsOver, so the password window gets
                // the full mPwdDialogLive seconds.
                if ("com.harison.adver.TVAd_MainActivity".equals(getTopActivity())) {
                    TableWidgetContentManager.mTimeIsOver = 0;
                    checkTimeIsOver();

                    TableWidgetContentManager.isOnSource = false;
                    TableWidgetContentManager.isOnHome = false;
                    TableWidgetContentManager.isBack = true;
                    Intent intent = new Intent(
                            "com.jaldeza.ltvmanageservice.closepassworddialog");
                    if (mContext != null) {
                        mContext.sendBroadcast(intent);
                    }
                    // In the guarded path the back key is still injected and the menu collapsed at
                    // once, and isBack stays set for the password view to read later. Removing any
                    // pending DIALOG_BACK first keeps a single collapse queued.
                    mHandler.removeMessages(DIALOG_BACK);
                    mHandler.sendEmptyMessage(KEY_BACK);
                    mHandler.sendEmptyMessage(DIALOG_BACK);
                }else {
                    mHandler.removeMessages(DIALOG_BACK);
                    mHandler.sendEmptyMessage(KEY_BACK);
                    mHandler.sendEmptyMessage(DIALOG_BACK);
                }
            } else if (SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext) == 0) {
                mHandler.removeMessages(DIALOG_BACK);
                mHandler.sendEmptyMessage(KEY_BACK);
                // With the switch off, the collapse waits 2000 ms after the injected back key.
                mHandler.sendEmptyMessageDelayed(DIALOG_BACK, 2000);
            }
        } else if (id == R.id.home_change_lin) {
            if (SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext) == 1) {
                // The home action is guarded for any top activity whose class name contains the
                // given prefix. The guarded path records isOnHome and then injects the back key,
                // not the home key, before collapsing the menu.
                if (getTopActivity() != null && getTopActivity().contains("com.harison")) {
                    TableWidgetContentManager.mTimeIsOver = 0;
                    checkTimeIsOver();

                    TableWidgetContentManager.isOnSource = false;
                    TableWidgetContentManager.isBack = false;
                    TableWidgetContentManager.isOnHome = true;
                    Intent intent = new Intent(
                            "com.jaldeza.ltvmanageservice.closepassworddialog");
                    if (mContext != null) {
                        mContext.sendBroadcast(intent);
                    }

                    mHandler.removeMessages(DIALOG_BACK);
                    mHandler.sendEmptyMessage(KEY_BACK);
                    mHandler.sendEmptyMessage(DIALOG_BACK);
                } else {
                    // Here the home key is injected directly and the menu stays open, as it also
                    // does when the switch is off.
                    onHome();
                }
            } else if (SharedPreferenceOperate.getInstance().pwdOnOrOff(mContext) == 0) {
                onHome();
            }
        } else if (id == R.id.menu_outzoom) {
            manager.back();
        }
    }

    // 检测密码弹框输入时间有没有超时
    public void checkTimeIsOver() {
        // The manager's statics hold one shared Timer. The first call creates it with a task that
        // ticks every 1000 ms starting now. Later calls cancel the old task and schedule a new one
        // on the same Timer, so only one task counts at a time.
        if (TableWidgetContentManager.mTimer == null) {
            TableWidgetContentManager.mTimer = new Timer();
            TableWidgetContentManager.mTimertask = new TimerTask() {
                @Override
                public void run() {
                    TableWidgetContentManager.mTimeIsOver++;
                    // 密码对话框存在时，时间如果超过，则取消掉他显示
                    if (TableWidgetContentManager.mTimeIsOver > TableWidgetContentManager.mPwdDialogLive) {
                        if (manager.isPasswordDialogShowing()) {
                            manager.removeInputPasswordView();
                        }
                    }
                }
            };
            if (TableWidgetContentManager.mTimer != null) {
                TableWidgetContentManager.mTimer.schedule(TableWidgetContentManager.mTimertask, 0, 1000);
            }
        } else if (TableWidgetContentManager.mTimertask != null) {
            TableWidgetContentManager.mTimertask.cancel();
            TableWidgetContentManager.mTimertask = null;
            TableWidgetContentManager.mTimertask = new TimerTask() {
                @Override
                public void run() {
                    TableWidgetContentManager.mTimeIsOver++;
                    // 密码对话框存在时，时间如果超过，则取消掉他显示
                    if (TableWidgetContentManager.mTimeIsOver > TableWidgetContentManager.mPwdDialogLive) {
                        if (manager.isPasswordDialogShowing()) {
                            manager.removeInputPasswordView();
                        }
                    }
                }
            };
            if (TableWidgetContentManager.mTimer != null) {
                TableWidgetContentManager.mTimer.schedule(TableWidgetContentManager.mTimertask, 0, 1000);
            }
        }
    }

    public String getTopActivity() {
        ActivityManager manager = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);
        // getRunningTasks(1) returns at most the top task. An empty list gives null; otherwise the
        // method returns the full class name of that task's top activity.
        if (runningTaskInfos.size() == 0) {
            return null;
        }
        return runningTaskInfos.get(0).topActivity.getClassName();
    }

    private static final int KEY_BACK = 1;
    private static final int DIALOG_BACK = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case KEY_BACK:
                    onBack();
                    break;
                case DIALOG_BACK:
                    // back() re-adds the ball if needed and removes this menu.
                    manager.back();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Each call starts a new thread because sendKeyDownUpSync cannot run on the main thread. Any
     * exception is logged and otherwise ignored.
     */
    public void onBack() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                } catch (Exception e) {
                    Log.e("Exception when onBack", e.toString());
                }
            }
        }.start();
    }

    public void onHome() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(KeyEvent.KEYCODE_HOME);
                } catch (Exception e) {
                    Log.e("Exception when onBack", e.toString());
                }
            }
        }.start();
    }
}
