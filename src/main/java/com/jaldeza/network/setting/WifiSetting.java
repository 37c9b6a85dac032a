/*
 * Static helpers that pass Wi-Fi connect requests to the middleware service and relay Wi-Fi
 * network state changes to a Handler. Both wifiConnect methods send the shared static
 * OnWifiActionListener along, and that listener only logs the results. registerEventCallbacks
 * stores a receiver for NETWORK_STATE_CHANGED_ACTION in a static field. handleEvent then turns
 * each broadcast into a WIFICONNECTLISTENER message that carries the NetworkInfo.DetailedState
 * ordinal. getSecurity classifies a saved configuration with the GlobalConsts security codes.
 */
package com.jaldeza.network.setting;

import static com.jaldeza.network.consts.GlobalConsts.SECURITY_EAP;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_NONE;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_PSK;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_WEP;
import static com.jaldeza.network.consts.GlobalConsts.WIFICONNECTLISTENER;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.jaldeza.SystemApplication;

import java.util.Map;

import xbh.platform.middleware.NetWorkParams;
import xbh.platform.middleware.OnWifiActionListener;

public class WifiSetting {
    private static final String TAG = "WifiInternetSetting";
    private static IntentFilter mFilter;
    private static BroadcastReceiver mWifiStatusChangeReceiver;
    /**
     * Shared by every connect request; both callbacks only log, and the failure reason is not
     * used.
     */
    private static OnWifiActionListener mOnWifiActionListener = new OnWifiActionListener.Stub() {
        @Override
        public void onSuccess() throws RemoteException {
            Log.d(TAG, "[alex kim][OnWifiActionListener] onSuccess ");
        }

        @Override
        public void onFailure(int reason) throws RemoteException {
            Log.d(TAG, "[alex kim][OnWifiActionListener] onFailure ");
        }
    };

    /**
     * Builds a new filter on each call and stores it in mFilter. registerEventCallbacks uses its
     * own filter, which holds only the network state action.
     */
    public static IntentFilter getFilter() {
        mFilter = new IntentFilter();
        mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mFilter.addAction("android.net.wifi.NETWORK_IDS_CHANGED");
        mFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        return mFilter;
    }



    /**
     * allinfo must be non-null, and absent keys give null fields. The address key here is "ip",
     * where the Ethernet path reads "ipaddress". A null service or a remote error is printed and
     * the request is dropped.
     */
    public static void wifiConnect(String ssid, String password, int cap, boolean staticIp, Map<String, String> allinfo) {
        NetWorkParams params = new NetWorkParams();
        params.setIp(allinfo.get("ip"));
        params.setNetmask(allinfo.get("netmask"));
        params.setGateway(allinfo.get("gateway"));
        params.setDns1(allinfo.get("dns1"));
        params.setDns2(allinfo.get("dns2"));
        try {
            SystemApplication.mService.wifiConnect(ssid,password,cap,staticIp,params,mOnWifiActionListener);
            SystemApplication.mService.unregisterOnWifiActionListener(mOnWifiActionListener);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects to a saved network by its id without a password, using the same shared listener.
     */
    public static void wifiConnect(int networkId) {
        try {
            SystemApplication.mService.wifiConnectWithNoPwd(networkId,mOnWifiActionListener);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The receiver is kept in a static field, so a second registration replaces the first and only
     * the latest can be unregistered.
     */
    public static void registerEventCallbacks(Context context, final Handler handler) {
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mWifiStatusChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleEvent(intent, handler);
            }
        };

        context.registerReceiver(mWifiStatusChangeReceiver, filter);
    }

    private static void handleEvent(Intent intent, Handler handler) {
        intent.getAction();
        // arg1 carries the DetailedState ordinal, the same number the adapter turns into text
        // through ConfigUtils.getStateChanged. The broadcast must hold this extra, since
        // getDetailedState is called on it directly.
        NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        Message message2 = handler.obtainMessage();
        message2.arg1 = networkInfo.getDetailedState().ordinal();
        message2.what = WIFICONNECTLISTENER;
        handler.sendMessage(message2);
    }

    /**
     * Throws IllegalArgumentException if the receiver is not registered with this context, and
     * nothing here catches it.
     */
    public static void unregisterEventCallbacks(Context context) {
        context.unregisterReceiver(mWifiStatusChangeReceiver);
    }

    /**
     * Reports the Wi-Fi NetworkInfo only, whether or not Wi-Fi is the active network.
     */
    public static boolean isWifiConnect(Context context){
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiNetInfo.isConnected();
    }

    /**
     * Checks WPA_PSK first, then WPA_EAP or IEEE8021X, then the first WEP key, so a configuration
     * that allows both WPA_PSK and WPA_EAP gives SECURITY_PSK.
     */
    public static int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return SECURITY_PSK;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return SECURITY_EAP;
        }
        return (config.wepKeys[0] != null)?SECURITY_WEP:SECURITY_NONE;
    }
}
