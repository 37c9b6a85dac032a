/*
 * Process-wide singleton that keeps one flag each for Ethernet, Wi-Fi and mobile, and updates them
 * from NetworkController callbacks. Construction creates the NetworkController, registers its
 * connectivity receiver and installs the listener, so tracking starts on the first getInstance
 * call. checkNetwork asks for an immediate check of the active network, and the result comes back
 * through the same callbacks. After each flag change, checkIsNetworkConnected logs when all three
 * flags are false.
 */
package com.jaldeza.tvservice;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkCheckController {
    /** 是否连接网络 */
    public static final String NETWORK_CONNECTED = "android.broadcast.action.NETWORK_CONNECTED";
    /** 是否断开网络 */
    public static final String NETWORK_DISCONNECTED = "android.broadcast.action.NETWORK_DISCONNECTED";

    private static final String ETHERNET_CABLE_CONNECTED = "android.broadcast.action.ETHERNET_CABLE_CONNECTED";
    private static final String ETHERNET_CABLE_DISCONNECTED = "android.broadcast.action.ETHERNET_CABLE_DISCONNECTED";
    private static final String WIFI_STATE_CONNECTED = "android.broadcast.action.WIFI_STATE_CONNECTED";
    private static final String WIFI_STATE_DISCONNECTED = "android.broadcast.action.WIFI_STATE_DISCONNECTED";
    private static final String MOBILE_STATE_CONNECTED = "android.broadcast.action.MOBILE_STATE_CONNECTED";
    private static final String MOBILE_STATE_DISCONNECTED = "android.broadcast.action.MOBILE_STATE_DISCONNECTED";
    //各类网络是否连接的状态记录
    private boolean bEthernetConnect = false;
    /**
     * All flags start false, so until a callback arrives every link counts as down.
     */
    private boolean bWifiConnect = false;
    private boolean bMobileConnect = false;

    private static final String TAG = "MstarNetworkController";
    private Context mContext;
    /**
     * Static, and it holds the listener installed below; the receiver is registered before that
     * listener is set.
     */
    private static NetworkController mNetworkController;
    private static volatile NetworkCheckController mInstance = null;

    private NetworkCheckController(Context mContext) {
        this.mContext = mContext;
        mNetworkController = new NetworkController(this.mContext);
        mNetworkController.registerBroadcastReceiver();
        // 设置网络状态监听
        mNetworkController.setNetworkStateListener(new NetworkController.NetworkStateListener() {
            @Override
            public void onWifiDisconnected() {
                bWifiConnect = false;
                checkIsNetworkConnected();
            }

            @Override
            public void onWifiConnected() {
                bWifiConnect = true;
                checkIsNetworkConnected();
            }

            @Override
            public void onNetworkDisConnected() {
            }

            @Override
            public void onNetworkConnected() {
            }

            @Override
            public void onEthernetDisconnected() {
                bEthernetConnect = false;
                checkIsNetworkConnected();
            }

            @Override
            public void onEthernetConnected() {
                bEthernetConnect = true;
                checkIsNetworkConnected();
            }

            @Override
            public void onMobileConnected() {
                bMobileConnect = true;
                checkIsNetworkConnected();
            }

            @Override
            public void onMobileDisconnected() {
                bMobileConnect = false;
                checkIsNetworkConnected();
            }
        });
    }

    /**
     * Double-checked locking on the volatile field. The context from the first call is kept for
     * the life of the process. A constructor exception is swallowed and leaves mInstance null, so
     * this call returns null and a later call tries again.
     */
    public static NetworkCheckController getInstance(Context context) {
        if (mInstance == null) {
            synchronized (NetworkCheckController.class) {
                if (mInstance == null) {
                    try {
                        mInstance = new NetworkCheckController(context);
                    } catch (Exception e) {
                    }
                }
            }
        }
        return mInstance;
    }

    /**
     * Results arrive as listener callbacks that update the flags; nothing is returned.
     */
    public void checkNetwork() {
        if (null != mNetworkController) {
            mNetworkController.startCheckNetworkState();
        }
    }

    /**
     * Unregisters the receiver, but the singleton instance stays in place.
     */
    public void unRegisterNetworkReceiver() {
        if (null != mNetworkController) {
            mNetworkController.unregisterBroadcastReceiver();
        }
    }

    /**
     * 检测当前有无网络
     */
    private void checkIsNetworkConnected() {
        // Logs only when every flag is false. For example, Wi-Fi dropping while Ethernet is still
        // true logs nothing.
        if (!bEthernetConnect && !bMobileConnect && !bWifiConnect) {
            Log.e(TAG, "NetWork NO");
        }
    }

    /**
     * 发送网络变换广播
     */
    private void sendNetBroadCast(String action) {
        // Sends an intent that carries only the given action and no extras.
        Intent broadcast = new Intent(action);
        mContext.sendBroadcast(broadcast);
        Log.d(TAG, "----------sendNetBroadCast action = " + action);
    }
}
