// Stand-in for the panel's middleware service (package xbh.platform.middleware, bound with action
// xbh.platform.middleware.MiddleWareService), served in-process: it keeps the Ethernet mode and parameters,
// the backlight, the upgrade and RTC requests and the upgrade listeners it is given, and joins Wi-Fi
// networks through WifiManager. Device actions with no state only log.
package xbh.platform.middleware;

import android.content.Context;
import android.net.InetAddresses;
import android.net.IpConfiguration;
import android.net.LinkAddress;
import android.net.NetworkUtils;
import android.net.StaticIpConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiEnterpriseConfig;
import android.net.wifi.WifiManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class MiddleWareServiceStandIn extends IMiddleWareAidlInterface.Stub {
    private static final String TAG = "MiddleWareStandIn";

    private final Context mContext;

    public String ethernetMode = "";
    public NetWorkParams ethernetParams;
    // the panel runs with its backlight on until asked otherwise
    public boolean backlightEnabled = true;
    public int backlight;
    public String upgradePath;
    public final List<IUpgradeStatusListener> upgradeListeners = new ArrayList<>();
    // week, day of month, hour, minute of the last RTC alarm asked for
    public int[] rtcAlarm;
    public boolean rtcAlarmEnabled;
    // system time when the RTC was last asked to take it, 0 if never
    public long rtcSetTime;

    public MiddleWareServiceStandIn(Context context) {
        mContext = context;
    }

    @Override
    public void powerOff() throws RemoteException {
        Log.i(TAG, "powerOff");
    }

    @Override
    public void enableBacklight(boolean enable) throws RemoteException {
        Log.i(TAG, "enableBacklight " + enable);
        backlightEnabled = enable;
    }

    @Override
    public boolean isBacklightEnable() throws RemoteException {
        return backlightEnabled;
    }

    @Override
    public int getBacklight() throws RemoteException {
        return backlight;
    }

    @Override
    public void setBacklight(int value) throws RemoteException {
        Log.i(TAG, "setBacklight " + value);
        backlight = value;
    }

    @Override
    public void registerUpgradeListener(IUpgradeStatusListener listener) throws RemoteException {
        upgradeListeners.add(listener);
    }

    @Override
    public void startLocalUpgrade(String path) throws RemoteException {
        Log.i(TAG, "startLocalUpgrade " + path);
        upgradePath = path;
    }

    @Override
    public void setRTCAlamTime(int week, int day, int hour, int minute, boolean enable) throws RemoteException {
        Log.i(TAG, "setRTCAlamTime " + week + " " + day + " " + hour + ":" + minute + " " + enable);
        rtcAlarm = new int[]{week, day, hour, minute};
        rtcAlarmEnabled = enable;
    }

    @Override
    public void setRTCTimeBySystemTime() throws RemoteException {
        rtcSetTime = System.currentTimeMillis();
        Log.i(TAG, "setRTCTimeBySystemTime " + rtcSetTime);
    }

    @Override
    public void restoreSystemSettings() throws RemoteException {
        Log.i(TAG, "restoreSystemSettings");
    }

    @Override
    public String getEthernetMode() throws RemoteException {
        return ethernetMode;
    }

    @Override
    public void setEthernetStaticIp(NetWorkParams params) throws RemoteException {
        Log.i(TAG, "setEthernetStaticIp " + params.getIp());
        ethernetMode = params.getIp() == null ? "dhcp" : "STATIC";
        ethernetParams = params;
    }

    @Override
    public NetWorkParams getEthernetInfos() throws RemoteException {
        return ethernetParams;
    }

    /**
     * cap: 0 open, 1 WEP, 2 WPA/WPA2 PSK, 3 EAP. The app sends dhcp true when its static IP box is checked
     * (CustomDialogWifi.mIsStaticIp): the network then carries the static address, mask,
     * gateway and DNS servers of params.
     */
    @Override
    public void wifiConnect(String ssid, String password, int cap, boolean dhcp, NetWorkParams params,
                            OnWifiActionListener listener) throws RemoteException {
        Log.i(TAG, "wifiConnect " + ssid + " cap " + cap + " dhcp " + dhcp);
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (cap == 2) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (cap == 3) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.IEEE8021X);
            config.enterpriseConfig.setEapMethod(WifiEnterpriseConfig.Eap.PEAP);
            config.enterpriseConfig.setPassword(password);
        } else {
            if (cap == 1) {
                config.wepKeys[0] = "\"" + password + "\"";
            }
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        if (dhcp) {
            List<InetAddress> dns = new ArrayList<>();
            for (String server : new String[]{params.getDns1(), params.getDns2()}) {
                if (!TextUtils.isEmpty(server)) {
                    dns.add(InetAddresses.parseNumericAddress(server));
                }
            }
            int prefixLength = NetworkUtils.netmaskToPrefixLength(
                    (Inet4Address) InetAddresses.parseNumericAddress(params.getNetmask()));
            config.setStaticIpConfiguration(new StaticIpConfiguration.Builder()
                    .setIpAddress(new LinkAddress(InetAddresses.parseNumericAddress(params.getIp()), prefixLength))
                    .setGateway(InetAddresses.parseNumericAddress(params.getGateway()))
                    .setDnsServers(dns)
                    .build());
            config.setIpAssignment(IpConfiguration.IpAssignment.STATIC);
        }
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        enableNetwork(wifiManager, wifiManager.addNetwork(config), listener);
    }

    @Override
    public void wifiConnectWithNoPwd(int networkId, OnWifiActionListener listener) throws RemoteException {
        Log.i(TAG, "wifiConnectWithNoPwd " + networkId);
        enableNetwork((WifiManager) mContext.getSystemService(Context.WIFI_SERVICE), networkId, listener);
    }

    @Override
    public void unregisterOnWifiActionListener(OnWifiActionListener listener) throws RemoteException {
        Log.i(TAG, "unregisterOnWifiActionListener");
    }

    private void enableNetwork(WifiManager wifiManager, int networkId, OnWifiActionListener listener)
            throws RemoteException {
        if (wifiManager.enableNetwork(networkId, true)) {
            listener.onSuccess();
        } else {
            listener.onFailure(networkId);
        }
    }
}
