/*
 * Static helpers for the Ethernet port: reading and setting its IP mode through the middleware
 * service in SystemApplication.mService, and reporting cable and address state to a Handler.
 * registerEventCallbacks stores a connectivity receiver in a static field. For Ethernet events it
 * calls refreshEthernetSummary, which scans the "eth" interfaces for an IPv4 address and posts
 * connected, connecting or unconnected message codes. unregisterEventCallbacks removes that same
 * stored receiver.
 */
package com.jaldeza.network.setting;

import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_CONNETCED;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_CONNETCEDING;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_UNCONNETCED;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

import com.jaldeza.SystemApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Map;

import xbh.platform.middleware.NetWorkParams;

public class EthernetSetting {

    private static final String TAG = "EthernetSetting";

    private static final int CABLE_CONNECTED = 2;
    private static final int CABLE_DISCONNECTED = 1;
    private static final int CABLE_UNKNOWN = 0;

    private static final int REFRESH_ETHERNET_SUMMARY = 100;

    /**
     * Holds one receiver at a time; registering again replaces it, and only the stored one can be
     * unregistered.
     */
    private static BroadcastReceiver mNetworkStatusChangeReceiver;

    private static int mCableState = CABLE_UNKNOWN;

    /**
     * A null service or a remote error is printed and leaves mode empty, so the result is then
     * true. Only "" and "dhcp" give true; "STATIC" and any other value, including "static" in
     * lower case, give false.
     */
    public static boolean isAutoIP() {
        boolean status = true;

        String mode = "";
        try {
            mode = SystemApplication.mService.getEthernetMode();
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }

        if("".equals(mode) || "dhcp".equals(mode)) {
            status = true;
        } else if("STATIC".equals(mode)) {
            status = false;
        } else {
            status = false;
        }

        return status;
    }

    /**
     * Reads the keys "ipaddress", "netmask", "gateway", "dns1" and "dns2", and a missing key
     * yields null. The Wi-Fi path uses "ip" instead of "ipaddress". auto is not read: in automatic
     * mode the map is empty, and parameters without an address ask the middleware for DHCP.
     */
    public static void configEthernetV4(boolean auto, Map<String, String> map) {
        NetWorkParams networkParams = new NetWorkParams();
        networkParams.setIp(map.get("ipaddress"));
        networkParams.setNetmask(map.get("netmask"));
        networkParams.setGateway(map.get("gateway"));
        networkParams.setDns1(map.get("dns1"));
        networkParams.setDns2(map.get("dns2"));

        try {
            // A null service throws NullPointerException, which is caught together with remote
            // errors. The settings are then not applied, and no error reaches the caller.
            SystemApplication.mService.setEthernetStaticIp(networkParams);
        } catch (NullPointerException | RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores broadcasts that carry no Ethernet NetworkInfo. The handler receives whatever
     * refreshEthernetSummary posts.
     */
    public static void registerEventCallbacks(Context context, Handler handler) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkStatusChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (info != null && info.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    refreshEthernetSummary(handler, info.isConnected());
                }
            }
        };
        context.registerReceiver(mNetworkStatusChangeReceiver, filter);
    }

    /**
     * isCableConnected comes from NetworkInfo.isConnected and not from the address scan.
     */
    public static void refreshEthernetSummary(Handler handler, boolean isCableConnected) {
        String address = "";
        boolean ipAddressRange = false;
        try {
            // Visits every non-loopback IPv4 address on interfaces whose name starts with "eth"
            // and keeps the last one found. A SocketException leaves no address, so a connected
            // cable then reads as connecting.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.getName().startsWith("eth")) {
                    for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                        if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                            address = inetAddress.getHostAddress();
                            ipAddressRange =true;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("Error",ex.toString());
        }

        // With a cable and an address, the handler gets an empty HNAND_INTENET_CONNETCED and then
        // a second one carrying the address under the Bundle key "ip". With a cable but no address
        // it gets HNAND_INTENET_CONNETCEDING, and with no cable HNAND_INTENET_UNCONNETCED.
        if (isCableConnected) {
            if (ipAddressRange) {
                handler.sendEmptyMessage(HNAND_INTENET_CONNETCED);
            }
            if (ipAddressRange == false) {
                handler.sendEmptyMessage(HNAND_INTENET_CONNETCEDING);
            }

            if(ipAddressRange){
                Bundle bundle = new Bundle();
                Message message = handler.obtainMessage();
                bundle.putString("ip",address);
                message.setData(bundle);
                message.what = HNAND_INTENET_CONNETCED;
                handler.sendMessage(message);
            }

        } else {
            handler.sendEmptyMessage(HNAND_INTENET_UNCONNETCED);
        }

    }

    /**
     * Unregistering a receiver that this context did not register throws IllegalArgumentException,
     * which is caught here; the static field stays set.
     */
    public static void unregisterEventCallbacks(Context context) {
        if (mNetworkStatusChangeReceiver != null && context != null) {
            try {
                context.unregisterReceiver(mNetworkStatusChangeReceiver);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }

    }

}
