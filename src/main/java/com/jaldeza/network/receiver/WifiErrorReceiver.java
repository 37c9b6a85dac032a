/*
 * Turns supplicant state broadcasts into a handler message. registerWifiErrorReceiver subscribes
 * this receiver, and onReceive checks each broadcast for the authentication error and sends
 * message 11. unregisterWifiErrorReceiver must only follow a registration, because unregistering a
 * receiver that is not registered throws IllegalArgumentException.
 */
package com.jaldeza.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

/**
 * Watches supplicant state changes and tells the handler, with message 11, when the supplicant
 * reports an authentication error such as a wrong password.
 */
public class WifiErrorReceiver extends BroadcastReceiver {
    private static final String TAG = "WifiErrorReceiver";
    private Handler mHandler;

    public WifiErrorReceiver(Handler handler) {
        mHandler = handler;
    }

    public void registerWifiErrorReceiver(Context context) {
        context.registerReceiver(this, new IntentFilter(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION));
    }

    public void unregisterWifiErrorReceiver(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without the error extra read as -1 and are ignored.
        int error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
        if (error == WifiManager.ERROR_AUTHENTICATING) {
            Log.d(TAG, "supplicant authentication error");
            mHandler.sendEmptyMessage(11);
        }
    }
}
