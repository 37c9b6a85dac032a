/*
 * Reacts to the last-minute time-event broadcast by starting CountDownService with a 60-second
 * countdown. It does this only when that service is not already running. A repeated broadcast
 * therefore does not restart a countdown that is in progress.
 */
package com.jaldeza.system.base.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.jaldeza.system.base.utils.ApkUtils;

public class CountDownReceiver extends BroadcastReceiver {
    private static final String TAG = "CountDownReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction() != null) {
            if ("com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE".equals(intent.getAction())) {
                //弹出关机倒计时页面。
                Log.d(CountDownService.TAG,"弹出关机倒计时");
                String countDownServiceName = CountDownService.COUNT_DOWN_SERVICE_NAME;
                // Checks the running state by the service's fully qualified class name, so
                // COUNT_DOWN_SERVICE_NAME must stay equal to CountDownService's real class name.
                if (!ApkUtils.isServiceRunning(countDownServiceName)) {
                    Intent countdownIntent = new Intent(context,CountDownService.class);
                    // Passed as seconds; CountDownService also falls back to 60 when this extra is
                    // missing or not positive.
                    countdownIntent.putExtra("LeftTime",60);
                    context.startService(countdownIntent);
                }
            }
        }
    }
}
