/*
 * Static helpers that read device details: a Wi-Fi hardware address from the wlan0 interface, the
 * extra info string of an Ethernet network, a resolution label from display metrics, and an
 * address read from sysfs files with a random fallback. The methods share no state and can be
 * called in any order. Only getWifiMac and getLocalMacAddress catch their failures, returning an
 * empty string or the fallback; getEthernetMac and getScreenResolution do not catch.
 */
package com.jaldeza.system.about.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.util.UUID;

public class DeviceInfoUtils {

    /**
     * Formats each byte of wlan0's hardware address as two upper-case hex digits joined by colons,
     * so bytes 0x0A and 0x1B give "0A:1B". Returns empty when the interface is absent; any
     * exception, including a null address array, also leaves the result empty.
     */
    public static String getWifiMac() {
        String macSerial = "";
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("wlan0");
            if (networkInterface == null) {
                return macSerial;
            }
            StringBuilder builder = new StringBuilder();
            byte[] bytes = networkInterface.getHardwareAddress();
            for (byte b : bytes) {
                builder.append(String.format("%02X:", b));
            }
            // Removes the trailing colon; the guard keeps an empty address array from failing
            // here.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            macSerial = builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macSerial;
    }

    /**
     * Returns the extra info of the first network that reports an Ethernet transport and stops
     * searching there. If that network has no NetworkInfo, or no network is Ethernet, the result
     * is empty.
     */
    public static String getEthernetMac(Context context) {
        String strMac = "";
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        Network[] networks = manager.getAllNetworks();
        for (Network network : networks) {
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(network);
            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities
                    .TRANSPORT_ETHERNET)) {
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                if (networkInfo != null) strMac = networkInfo.getExtraInfo();
                return strMac;
            }
        }
        return "";
    }

    /**
     * Returns a fixed label chosen by orientation: width greater than height gives 1920x1080, and
     * anything else, including a square display, gives 1080x1920.
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String resolution = dm.widthPixels + "*" + dm.heightPixels;
        return dm.widthPixels > dm.heightPixels ? "1920x1080" : "1080x1920";
    }

    /**
     * Starts with a fallback made from the first 12 hex digits of a random UUID, written as six
     * hyphen-separated pairs, so it differs on every call. It then tries to replace the fallback
     * with the contents of a sysfs address file.
     */
    public static String getLocalMacAddress() {
        String Mac = null;
        String uuid_id = UUID.randomUUID().toString();
        uuid_id = uuid_id.replaceAll("-", "");
        // A UUID string without hyphens is 32 characters, so this branch is always taken.
        if(uuid_id.length()>12){
            uuid_id= uuid_id.substring(0,12);
            uuid_id =uuid_id.substring(0,2)+"-"+uuid_id.substring(2,4)+"-"+uuid_id.substring(4,6)+"-"+uuid_id.substring(6,8)+"-"+uuid_id.substring(8,10)+"-"+uuid_id.substring(10,12);
            Mac=uuid_id ;
        }

        String path = "/sys/class/net/eth0/address";
        String wlanPath = "/sys/class/net/wlan0/address";
        // On the matching platform, or when preferred.wifimac is true, the wlan0 file is tried
        // first and eth0 second; otherwise eth0 comes first.
        if ("XMH320".equals(SystemProperties.get("ro.product.customer.platform", "")) ||
                SystemProperties.getBoolean("ro.product.preferred.wifimac", false)) {
            path = "/sys/class/net/wlan0/address";
            wlanPath = "/sys/class/net/eth0/address";
        }
        Log.d("DeviceInfoUtils", "path = " + path + " wlan0path = " + wlanPath + " wifimac = " +
                SystemProperties.getBoolean("ro.product.preferred.wifimac", false));


        // If the first file cannot be opened the second is tried, and if neither opens the random
        // fallback is returned.
        FileInputStream fis_name = null;
        try {
            fis_name = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            try {
                e.printStackTrace();
                fis_name = new FileInputStream(wlanPath);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
                return Mac;
            }

        }
        byte[] buffer_name = new byte[8192];
        int byteCount_name = 0;
        // A single read takes the file content; a read error returns the fallback.
        try {
            byteCount_name = fis_name.read(buffer_name);
        } catch (IOException e) {
            e.printStackTrace();
            return Mac;
        }
        // A read that returns 0 or -1 keeps the fallback.
        if (byteCount_name > 0) {
            try {
                Mac = new String(buffer_name, 0, byteCount_name, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return Mac;
            }
        }

        // A blank result becomes an empty string. Otherwise it is trimmed and colons become
        // hyphens, so "aa:bb:cc:dd:ee:ff\n" gives "aa-bb-cc-dd-ee-ff".
        if (Mac == null || Mac.length() == 0 || TextUtils.isEmpty(Mac.trim())) return "";
        Mac=Mac.trim().replace(":", "-");
        return Mac;
    }
}
