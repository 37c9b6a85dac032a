/*
 * Keeps a single shared idle countdown that user-input code resets. initTimer starts a
 * java.util.Timer that ticks once a second. While counting, each tick first checks whether
 * addEventCount was called since the last tick and, if so, sets the count back to 60; otherwise it
 * counts down by one. When the count reaches zero, startTVAdver runs, which stops the timer if a
 * context was given. pauseTimer and resumeTimer only switch counting off and on; stopTimer cancels
 * the timer.
 */
package com.jaldeza.system.ota.view;

import android.content.Context;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自动切换时间控制,
 * 60s内无人操作,倒计时结束后停止计时
 * 需要根据按钮触发,时间归零
 */
public class AutoChangeTimer {
	private static final int PERIOD = 1000;
	/**
	 * 跳转到电视互动用的intent
	 */
	private static final String TV_ADVER_INTENT = "com.jaldeza.android.intent.action.TV_ADVER";

	private final String TAG = "AutoChangeTimer";
	/**
	 * 计数触发次数,
	 */
	private int eventCount;

	/**
	 * 无操作的最久时间(秒)
	 */
	private int timeValues = 60;


	private Timer timer;
	private TimerTask mTimerTask;

	/**
	 * true 倒计时 false:停表,
	 */
	private boolean isCountDowning;
	private Context mContext;

	private static AutoChangeTimer mInstance;

	private AutoChangeTimer() {
		eventCount = 0;
		isCountDowning = false;
	}

	public static AutoChangeTimer getInstance() {
		if (mInstance == null) {
			mInstance = new AutoChangeTimer();
		}
		return mInstance;
	}



	private void setTimerTask() {
		if (mTimerTask != null) {
			return;
		}

		mTimerTask = new TimerTask() {
			@Override
			public void run() {
				// With no events, the first tick runs at once and takes 60 to 59, so the count
				// reaches 0 on the 60th tick and the next tick, about 60 s after start, calls
				// startTVAdver.
				if (!isCountDowning) {
					return;
				}
				if (eventCount > 0) {
					timeValues = 60;
					eventCount = 0;
				}
				if (timeValues == 0) {
					timeValues = 60;
					startTVAdver();
				} else if (timeValues > 0) {
					timeValues--;
				}
			}
		};
	}

	/**
	 * 倒计时结束,停止计时
	 */
	private void startTVAdver() {
		if (mContext == null) {
			return;
		}
		stopTimer();
	}

	public synchronized void addEventCount() {
		eventCount++;
	}

	public synchronized void initTimer(Context context) {
		mContext = context;
		this.isCountDowning = true;
		this.timeValues = 60;
		// After stopTimer the timer is null, so the next call builds a new Timer and task here.
		if (timer == null) {
			timer = new Timer();
			setTimerTask();
			timer.schedule(mTimerTask, 0, PERIOD);
			Log.d(TAG, "开启倒计时 ");
		} else {
			setTimerTask();
		}
	}

	public synchronized void pauseTimer() {
		isCountDowning = false;
	}

	public synchronized void resumeTimer() {
		timeValues = 60;
		this.isCountDowning = true;
	}

	public void stopTimer() {
		isCountDowning = false;
		if (timer != null) {
			timer.cancel();
			timer = null;
			// A cancelled TimerTask cannot be scheduled again on a java.util.Timer, so the task is
			// dropped and setTimerTask makes a new one next time.
			mTimerTask.cancel();
			mTimerTask = null;
			Log.d(TAG, "关闭倒计时 " + timeValues );
		}
	}
}
