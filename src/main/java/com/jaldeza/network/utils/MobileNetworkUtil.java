/*
 * Phone-side network queries for a settings UI: reading and toggling mobile data through
 * reflection, naming the SIM operator and radio generation, checking Wi-Fi or mobile connectivity,
 * finding a local IPv4 address, and detecting a SIM card. The methods share no state; each looks
 * up the system service it needs on every call, and the int constants below are the codes that
 * getNetworkType groups into 2G, 3G and 4G labels.
 */
package com.jaldeza.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.jaldeza.system.setting.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class MobileNetworkUtil {
    public static final int NETWORK_TYPE_1XRTT = 7;
    public static final int NETWORK_TYPE_CDMA = 4;
    public static final int NETWORK_TYPE_EDGE = 2;
    public static final int NETWORK_TYPE_EVDO_0 = 5;
    public static final int NETWORK_TYPE_EVDO_A = 6;
    public static final int NETWORK_TYPE_GPRS = 1;
    public static final int NETWORK_TYPE_HSDPA = 8;
    public static final int NETWORK_TYPE_HSPA = 10;
    public static final int NETWORK_TYPE_HSUPA = 9;
    public static final int NETWORK_TYPE_UMTS = 3;
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_EVDO_B = 12;
    public static final int NETWORK_TYPE_HSPAP = 15;
    public static final int NETWORK_TYPE_IDEN = 11;
    public static final int NETWORK_TYPE_LTE = 13;
    /**
     * GSM (16) and UNKNOWN (0) have no case in getNetworkType, so both fall to the unknown label.
     */
    public static final int NETWORK_TYPE_GSM = 16;
    public static final int NETWORK_TYPE_UNKNOWN = 0;

    public static boolean getMobileDataState(Context context) {
        boolean isEnable = false;
        // API 21 and later read the flag through a TelephonyManager method, older releases through
        // a ConnectivityManager one; both are reached by reflection and made accessible before
        // invoking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method getDataEnabled = TelephonyManager.class.getDeclaredMethod("getDataEnabled");
                getDataEnabled.setAccessible(true);
                // The Object result is unboxed to boolean; any of the four caught reflection
                // failures is printed and leaves isEnable at false, so a failure reads the same as
                // data being off.
                isEnable = (boolean) getDataEnabled.invoke(telephonyService);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {  // android 5.0 以下版本
            ConnectivityManager connectivityService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                Method getDataEnabled = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
                getDataEnabled.setAccessible(true);
                isEnable = (boolean) getDataEnabled.invoke(connectivityService);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return isEnable;
    }

    /**
     * @param enabled 是否打开移动数据连接
     *                打开/关闭移动数据连接
     */
    public static void setMobileDataState(Context context, boolean enabled) {
        // The version split matches getMobileDataState; a failed reflective call is only printed,
        // so the caller gets no sign the toggle did not take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TelephonyManager telephonyService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method setDataEnabled = TelephonyManager.class.getDeclaredMethod("setDataEnabled", boolean.class);
                setDataEnabled.setAccessible(true);
                setDataEnabled.invoke(telephonyService, enabled);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {  // android 5.0 以下版本
            ConnectivityManager connectivityService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                Method setMobileDataEnabled = ConnectivityManager.class.getDeclaredMethod("setMobileDataEnabled", boolean.class);
                setMobileDataEnabled.setAccessible(true);
                setMobileDataEnabled.invoke(connectivityService, enabled);
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getProvidersName(Context mContext, TelephonyManager mTelephonyManager) {
        String ProvidersName = "";
        if (mTelephonyManager != null) {
            // getSimOperator gives a numeric operator code; the checks below compare only its
            // leading five digits.
            String IMSI = mTelephonyManager.getSimOperator();
            if (IMSI != null && !"".equals(IMSI)) {
                if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
                    ProvidersName = mContext.getResources().getString(R.string.Operator_Cmnet);
                } else if (IMSI.startsWith("46001")) {
                    ProvidersName = mContext.getResources().getString(R.string.Operator_Unicom);
                } else if (IMSI.startsWith("46003") || IMSI.startsWith("46011")) {
                    ProvidersName = mContext.getResources().getString(R.string.Operator_Ctnet);
                } else {
                    // An operator code matching no known prefix is returned unchanged, so the
                    // caller may see raw digits instead of a name.
                    ProvidersName = IMSI;
                }
            } else {
                // An empty or null code gives the error string, while a null manager leaves the
                // result empty with only a log entry.
                ProvidersName = mContext.getResources().getString(R.string.Operator_info_error);
            }
        } else {
            Log.d("MobileNetworkUtil", "getProvidersName: mTelephonyManager is null");
        }
        return ProvidersName;
    }

    /**
     * 判断移动数据连接是否打开
     */
    public static boolean isMobileNetworkConnect(Context context) {
        boolean isConnected = false;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mConnectivityManager != null) {
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                Log.d("NetworkMainActivity", "isMobileNetworkConnect: ============" + mNetworkInfo.isAvailable() + "  " + mNetworkInfo.getType());
                // Uses isAvailable rather than isConnected, and counts a VPN as the active network
                // the same as mobile; with no active network the method returns false.
                if (mNetworkInfo.isAvailable() && (mNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE || ConnectivityManager.TYPE_VPN == mNetworkInfo.getType())) {
                    isConnected = true;
                } else {
                    isConnected = false;
                }
            }
        } else {
            Log.d("MobileNetworkUtil", "isMobileNetworkConnect: mConnectivityManager is null");
        }
        return isConnected;
    }

    /**
     * 判断WiFI
     */
    public static boolean isWifi(Context mContext) {
        // WifiManager is taken from the application context; a null result here would throw on the
        // next line.
        WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        boolean wifiConnected = false;
        // Reports connected only when Wi-Fi is enabled and the Wi-Fi NetworkInfo says connected,
        // so a disabled radio returns false without asking ConnectivityManager.
        if (mWifiManager.isWifiEnabled()) {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null)
                wifiConnected = false;
            else
                wifiConnected = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
        }
        return wifiConnected;
    }

    /**
     * 判断网络模式 2g 还是3g
     */
    public static String getNetworkType(Context mContext, int networkType) {
        String strNetworkType = "";
        // GPRS, EDGE, CDMA, 1xRTT and iDEN map to 2G; UMTS, EVDO 0/A/B, HSDPA, HSUPA, HSPA, eHRPD
        // and HSPA+ to 3G; only LTE to 4G; every other code, e.g. 16, to unknown.
        switch (networkType) {
            case NETWORK_TYPE_GPRS:
            case NETWORK_TYPE_EDGE:
            case NETWORK_TYPE_CDMA:
            case NETWORK_TYPE_1XRTT:
            case NETWORK_TYPE_IDEN:
                strNetworkType = mContext.getResources().getString(R.string.s2G);
                break;
            case NETWORK_TYPE_UMTS:
            case NETWORK_TYPE_EVDO_0:
            case NETWORK_TYPE_EVDO_A:
            case NETWORK_TYPE_HSDPA:
            case NETWORK_TYPE_HSUPA:
            case NETWORK_TYPE_HSPA:
            case NETWORK_TYPE_EVDO_B:
            case NETWORK_TYPE_EHRPD:
            case NETWORK_TYPE_HSPAP:
                strNetworkType = mContext.getResources().getString(R.string.s3G);
                break;
            case NETWORK_TYPE_LTE:
                strNetworkType = mContext.getResources().getString(R.string.s4G);
                break;
            default:
                strNetworkType = mContext.getResources().getString(R.string.unknown);
        }
        return strNetworkType;
    }

    public static String getLocalIp(String info) {
        try {
            // Interfaces and their addresses are scanned in enumeration order, and the first one
            // passing both filters wins, so with several active interfaces the result depends on
            // that order.
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                Log.d("getLocalIp", intf.getName());
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    // Skips loopback and link-local addresses, and the next check skips IPv6, so
                    // only a routable-looking IPv4 address is returned.
                    if (!addr.isLinkLocalAddress() && !addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address) {
                            return ((InetAddress) addr).getHostAddress();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returned when no interface has a qualifying address or the enumeration throws; a
        // SocketException is an IOException and is caught above.
        return "0.0.0.0";
    }

    /**
     * 判断有没有SIM卡
     */
    public static boolean hasSimCard(TelephonyManager telephonyManager) {
        // Only UNKNOWN and ABSENT count as no SIM; READY, PIN_REQUIRED, PUK_REQUIRED and any state
        // not listed return true, so a locked card still counts as present.
        switch (telephonyManager.getSimState()) { // 获取SIM卡状态
            case TelephonyManager.SIM_STATE_UNKNOWN:
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_READY:
                return true;
            case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                return true;
            case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                return true;
        }
        return true;
    }
}
