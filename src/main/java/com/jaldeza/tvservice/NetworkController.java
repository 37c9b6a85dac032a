/*
 * Turns connectivity changes into NetworkStateListener calls for each link type.
 * registerBroadcastReceiver subscribes an internal receiver to CONNECTIVITY_ACTION. On each
 * broadcast, the receiver reads the active NetworkInfo and calls the matching connected or
 * disconnected callback for Wi-Fi, Ethernet or mobile, or onNetworkDisConnected when no usable
 * network exists. startCheckNetworkState does the same on demand, but judges by isAvailable rather
 * than isConnected. The listener and the registration flag are static, so all instances share them
 * and the last listener set wins.
 */
package com.jaldeza.tvservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

public class NetworkController {
    private static final String TAG = "NetworkController";
    /**
     * Static and shared by all instances; unregisterBroadcastReceiver acts only while it is true.
     */
    private static boolean hasRegister = false;
    private Context mContext;
    private static boolean curInternetConnected = false;
    private static boolean curNetworkIsConnected = false;
    /**
     * Static, so a listener set through any instance replaces it for all of them. Several paths
     * call it without a null check, so it must be set before events or checks arrive.
     */
    private static NetworkStateListener mNetworkStateListener;
    private ConnectivityManager mConnectivityManager;

    public NetworkController(Context context) {
        mContext = context;
        // Cached manager; the receiver replaces it with one taken from the broadcast's context on
        // each event.
        mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * The receiver is registered on every call, and hasRegister ends up true either way, which
     * lets unregisterBroadcastReceiver proceed.
     */
    public void registerBroadcastReceiver() {
        Log.e(TAG, hasRegister + "");
        if (!hasRegister) {
            hasRegister = true;
        }
        Log.e(TAG, "registerReceiver ========");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mContext.registerReceiver(rsiReceiver, filter);
    }

    /**
     * Unregisters only while the flag is set and then clears it, so a second call does nothing.
     */
    public void unregisterBroadcastReceiver() {
        if (hasRegister) {
            hasRegister = false;
            mContext.unregisterReceiver(rsiReceiver);
        }
    }

    public static boolean checkConnectNet() {
        return curInternetConnected;
    }

    public static boolean  getCurNetState() {
        return curNetworkIsConnected;
    }

    private BroadcastReceiver rsiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mConnectivityManager.getActiveNetworkInfo();
            String action = intent.getAction();
            Log.d(TAG, "###################NetworkInfoaction##################### ==== " + action);
            // Only connectivity actions are handled; an active network of any type other than
            // Wi-Fi, Ethernet or mobile produces no callback.
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = mConnectivityManager.getActiveNetworkInfo();
                // A missing or unavailable active network is reported as a general disconnect,
                // without naming the link that dropped.
                if (networkInfo == null || !networkInfo.isAvailable()) {
                    // 当前没有连接网络
                    mNetworkStateListener.onNetworkDisConnected();
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    // Within a type the choice depends on isConnected. For example, a Wi-Fi
                    // network that is available but still connecting reports onWifiDisconnected.
                    if (networkInfo.isConnected()) {
                        mNetworkStateListener.onWifiConnected();
                    } else {
                        mNetworkStateListener.onWifiDisconnected();
                    }
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    if (networkInfo.isConnected()) {
                        mNetworkStateListener.onEthernetConnected();
                    } else {
                        mNetworkStateListener.onEthernetDisconnected();
                    }
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    if (networkInfo.isConnected()) {
                        mNetworkStateListener.onMobileConnected();
                    } else {
                        mNetworkStateListener.onMobileDisconnected();
                    }
                }
            }
        }
    };

    /**
     * Listens to mobile data state through TelephonyManager. Only DATA_CONNECTED and
     * DATA_DISCONNECTED are forwarded, and intermediate states such as connecting are ignored.
     */
    private void simCardInfo(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        telephony.listen(new PhoneStateListener() {
            @Override
            public void onDataConnectionStateChanged(int state) {
                switch (state) {
                    case TelephonyManager.DATA_CONNECTED:
                        Log.d(TAG, "############## NetworkController ###################  simCardInfo DATA_CONNECTED");
                        if (null != mNetworkStateListener) {
                            mNetworkStateListener.onMobileConnected();
                        }
                        break;
                    case TelephonyManager.DATA_DISCONNECTED:
                        Log.d(TAG, "############## NetworkController ###################  simCardInfo DATA_DISCONNECTED");
                        if (null != mNetworkStateListener) {
                            mNetworkStateListener.onMobileDisconnected();
                        }
                        break;
                    default:
                        break;
                }
            }
        }, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    /**
     * Examines only the single active network, so each call reports at most one link type. For
     * example, with Ethernet active and Wi-Fi also joined, only onEthernetConnected fires.
     */
    public void startCheckNetworkState() {
        ConnectivityManager connectivityManager = mConnectivityManager;
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo == null) {
            // This branch calls the listener without the null check used below, so a listener must
            // already be set.
            mNetworkStateListener.onNetworkDisConnected();
            return;
        }

        // Here isAvailable decides, unlike the receiver, so a link that is available but not yet
        // connected reports as connected.
        if (activeInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
            // 使用有线网络
            if (activeInfo.isAvailable()) {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onEthernetConnected();
                }
            } else {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onEthernetDisconnected();
                }
            }
        } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // 使用移动网络
            if (activeInfo.isAvailable()) {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onMobileConnected();
                }
            } else {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onMobileDisconnected();
                }
            }
        } else if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            // 使用WIFI网络
            if (activeInfo.isAvailable()) {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onWifiConnected();
                }
            } else {
                if (mNetworkStateListener != null) {
                    mNetworkStateListener.onWifiDisconnected();
                }
            }
        }
    }

    public void setNetworkStateListener(NetworkStateListener networkStateListener) {
        // Writes the static field, replacing the listener for every instance.
        mNetworkStateListener = networkStateListener;
    }

    /**
     * Callbacks come from the broadcast receiver and from startCheckNetworkState.
     */
    public interface NetworkStateListener {
        void onNetworkConnected();

        void onNetworkDisConnected();

        void onWifiDisconnected();

        void onWifiConnected();

        void onEthernetDisconnected();

        void onEthernetConnected();

        void onMobileConnected();

        void onMobileDisconnected();
    }
}
