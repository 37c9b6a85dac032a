/*
 * Base activity that keeps each instance registered with a crash handler's activity list from
 * creation to destruction. It hides the navigation bar in sticky immersive mode on every start and
 * drives an inactivity timer. Two seconds after each resume a handler message initialises the
 * timer; stop cancels that message and pauses the timer; every touch or key event adds to its
 * event count. Touches are tracked from down through move to up and classified on release as a
 * swipe or tap kind, and two $ helpers wrap findViewById with a generic return type.
 */
package com.jaldeza.system.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.jaldeza.MyCrashHandler;
import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.ota.view.AutoChangeTimer;

public class SettingBaseActivity extends Activity {
    private static final String TAG = "SettingBaseActivity";
    /**
     * preX/preY hold the touch-down point and curX/curY the latest point; both are set on down,
     * and cur is updated on each move.
     */
    private int preX;
    private int preY;
    private int curX;
    private int curY;

    /**
     * Any message, whatever its what value, initialises the timer with this activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AutoChangeTimer.getInstance().initTimer(SettingBaseActivity.this);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCrashHandler.getInstance().addActivity(SettingBaseActivity.this);


    }

    @Override
    protected void onStart() {
        init();
        super.onStart();
    }

    /**
     * Adds the flags to the decor view's current flags rather than replacing them, so flags
     * already set stay; sticky immersive lets an edge swipe show the bars briefly before they hide
     * again.
     */
    private void init() {
        int flag = getWindow().getDecorView().getSystemUiVisibility() | View
                .SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View
                .SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }

    @Override
    protected void onResume() {
        // If the activity stops within the 2000 ms delay, onStop removes this message and the
        // timer is not started.
        mHandler.sendEmptyMessageDelayed(0, 2000);
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Passing null removes every pending message and callback on this handler.
        mHandler.removeCallbacksAndMessages(null);
        AutoChangeTimer.getInstance().pauseTimer();
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch event, moves included, counts toward the timer.
        AutoChangeTimer.getInstance().addEventCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preX = curX = (int) event.getX();
                preY = curY = (int) event.getY();
                break;
            case MotionEvent.ACTION_UP:
                OpenType option = getOptionType(preX, preY, curX, curY);
                switch (option) {
                    case CLOSE:
                        break;
                    case SOURCE:
                        break;
                    case MENU:
                        break;
                    case NULL:
                        break;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                curX = (int) event.getX();
                curY = (int) event.getY();
                break;

        }
        return super.onTouchEvent(event);
    }

    /**
     * Rules are checked in order and the first match wins. A press in the top twentieth of the
     * screen with at least the source slide distance of vertical travel is SOURCE; a press in the
     * left twentieth with enough horizontal travel is MENU; travel under the back distance on both
     * axes is NULL; any other swipe is CLOSE. For example, on a screen 1080 pixels high the top
     * band is y < 54.
     */
    private OpenType getOptionType(int startX, int startY, int endX, int endY) {
        // case1 从上向下滑动打开source
        if (startY < ScreenUtils.getScreenHeight(SettingBaseActivity.this) / 20 && Math.abs(endY -
                startY) >= ScreenUtils.getSourceSlideDistance(SettingBaseActivity.this)) {
            Log.i(TAG, "坐标结束：打开source");
            return OpenType.SOURCE;
        }
        // case2 从左向右滑动打开menu
        else if (startX < ScreenUtils.getScreenWidth(SettingBaseActivity.this) / 20 && Math.abs
                (endX - startX) >= ScreenUtils.getMenuSlideDistance(SettingBaseActivity.this)) {
            Log.i(TAG, "坐标结束：打开menu");
            return OpenType.MENU;
        }
        // case3 滑动距离过小，不做处理
        else if (Math.abs(endX - startX) < ScreenUtils.getBackSlideDistance
                (SettingBaseActivity.this) && Math.abs(endY - startY) < ScreenUtils
                .getBackSlideDistance(SettingBaseActivity.this)) {
            return OpenType.NULL;
        } else {
            return OpenType.CLOSE;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses count toward the timer as touches do.
        AutoChangeTimer.getInstance().addEventCount();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Removal here pairs with the registration in onCreate.
        MyCrashHandler.getInstance().removeActivity(SettingBaseActivity.this);
        super.onDestroy();
    }

    /**
     * 查找属于当前view的子view
     *
     * @param resID
     */
    public <T extends View> T $(int resID) {
        // The generic return lets callers skip a cast; a mismatched type fails with
        // ClassCastException at the assignment.
        return super.findViewById(resID);
    }

    /**
     * 查找属于子view的控件view
     *
     * @param view
     * @param resID
     */
    public <T extends View> T $(View view, int resID) {
        // Searches only within the given view's subtree.
        return view.findViewById(resID);
    }


    private enum OpenType {
        CLOSE,
        SOURCE,
        MENU,
        NULL
    }
}
