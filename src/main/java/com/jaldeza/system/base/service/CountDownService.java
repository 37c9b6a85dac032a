/*
 * Shows a full-screen overlay that counts down in seconds and then requests power action 2, unless
 * the user presses the cancel button first. onCreate inflates the view and adds it to the window
 * manager. onStartCommand reads LeftTime and starts a loop in which runnable reposts itself on the
 * main Handler every second. The cancel click removes the overlay, stops the callbacks, sets
 * mUserCancel and stops the service. The runnable also reads mUserCancel and stops the service
 * when it is set.
 */
package com.jaldeza.system.base.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.system.setting.R;

public class CountDownService extends Service {
    protected static final String TAG = "CountDownService";
    private View countDownView;
    private TextView countDownText;
    private Button cancelShutdown;
    /**
     * Seconds left; it is shown on each tick and then decremented.
     */
    int mValue = 60;
    Handler handler = new Handler();
    private WindowManager wm;
    public static final String COUNT_DOWN_SERVICE_NAME = "com.jaldeza.system.base.service.CountDownService";

    /**
     * Set by the cancel click and read by the runnable to decide whether to request the power
     * action.
     */
    private volatile boolean mUserCancel = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "CountDownService is create");
        initView();
        // initView must run first, because addCountDownView attaches countDownView.
        addCountDownView();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "CountDownService is onStartCommand");
        if (intent != null) {
            // A missing extra yields -1, which the next check turns into 60; a null intent keeps
            // the previous mValue.
            mValue = intent.getIntExtra("LeftTime", -1);
        }
        if (mValue <= 0) {
            mValue = 60;
        }
        startCountDown();
        return super.onStartCommand(intent, flags, startId);
    }

    private void removeCountDownView() {

        try {
            // Only a view that is attached and shown is removed, and any exception is swallowed,
            // so calling this twice is harmless.
            if (countDownView != null && countDownView.isShown() && wm != null) {
                wm.removeView(countDownView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addCountDownView() {
        if (wm == null) {
            wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        // Removes any existing attachment before adding, so the same view is not added twice.
        removeCountDownView();
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Android O and later require the application-overlay type; older releases use the
        // system-alert type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wmlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            wmlp.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        wmlp.gravity = Gravity.CENTER;
        wmlp.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        wmlp.format = PixelFormat.TRANSLUCENT;
        try {
            wm.addView(countDownView, wmlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        countDownView = new View(getApplicationContext());
        countDownView = View.inflate(getApplicationContext(), R.layout.countdown_activity_layout, null);
        cancelShutdown = countDownView.findViewById(R.id.cancle_shutdown);
        cancelShutdown.setFocusable(true);
        cancelShutdown.setFocusableInTouchMode(true);
        // Gives the cancel button focus at once, so a key press can trigger it without touching
        // the screen.
        cancelShutdown.requestFocus();
        cancelShutdown.requestFocusFromTouch();

        cancelShutdown.setOnClickListener(v -> {
            removeCountDownView();
            handler.removeCallbacks(runnable);
            mUserCancel = true;
            Log.d(TAG,"cancelShutDown has clicked");
            stopSelf();
        });
        // Only swaps the background on press and release; returning false lets the click listener
        // still fire.
        cancelShutdown.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    cancelShutdown.setBackgroundResource(R.drawable.button_focus);
                    break;
                case MotionEvent.ACTION_UP:
                    cancelShutdown.setBackgroundResource(R.drawable.button_normal);
                    break;
                default:
                    break;
            }
            return false;
        });
        countDownText = countDownView.findViewById(R.id.count_down_text);
        Log.e(TAG, "initView");
    }

    // 由handler不断循环实现倒计时
    private void startCountDown() {
        // Shows the starting value immediately; clearing pending callbacks before posting keeps a
        // repeated start from running two loops.
        countDownText.setText(String.valueOf(mValue));
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                countDownText.setText(String.valueOf(mValue));
                // Trace from 60: the first run shows 60, and each later tick shows one less; after
                // 0 is shown, mValue becomes -1 and the next tick enters this branch, about 61
                // seconds after the start.
                if (mValue < 0) {
                    handler.removeCallbacks(runnable);
                    removeCountDownView();
                    Log.d(TAG, "runnable: mUserCancel: " + mUserCancel);
                    if (!mUserCancel) {
                        // 关机
                        PlatformInterfaceManager.getInstance().setPowerAction(2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not an exception was thrown, so a cancel always leads to
                // stopSelf here as well.
                if (mUserCancel) {
                    Log.d(TAG,"runnable count down end and user cancel");
                    stopSelf();
                }
                mValue--;
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Pending ticks are removed before the handler reference is dropped and the overlay is
        // taken down.
        handler.removeCallbacks(runnable);
        handler = null;
        removeCountDownView();
        super.onDestroy();
        Log.d(TAG,"onDestroy");
    }
}
