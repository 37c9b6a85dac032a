/*
 * Drops clicks that arrive within 1800 ms of the last accepted click and forwards the rest to
 * onNoDoubleClick.
 */
package com.jaldeza.system.base.utils;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {
	public static final int MIN_CLICK_DELAY_TIME = 1800;
	private long lastClickTime = 0;

	@Override
	public void onClick(View v) {
		long currentTime = Calendar.getInstance().getTimeInMillis();
		// Ignored clicks don't move lastClickTime, and the comparison is strict, e.g. clicks at 0,
		// 1000 and 1900 ms after an accepted one forward only the last.
		if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
			lastClickTime = currentTime;
			onNoDoubleClick(v);
		}
	}

	protected abstract void onNoDoubleClick(View v);
}
