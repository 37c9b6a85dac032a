/*
 * Static helpers for network settings: lazily cached system managers, a Wi-Fi status label lookup,
 * IPv4 formatting and validation, and conversion between dotted subnet masks and prefix lengths.
 * maskToLength builds on toBin and lengthToMask on toDec; the only shared state is the three
 * cached manager fields.
 */
package com.jaldeza.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.EthernetManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.jaldeza.system.setting.R;

import java.util.regex.Pattern;

public class ConfigUtils {

	/**
	 * Each getter stores the manager from the first Context it receives and returns that same
	 * instance on every later call, whatever Context is passed; synchronization stops two first
	 * callers from both doing the lookup.
	 */
	private static EthernetManager mEthernetManager;
	private static WifiManager mWifiManager;
	private static ConnectivityManager mConnectivityManager;

	public static synchronized EthernetManager getEthernetManager(Context pContext) {
		if (null == mEthernetManager) {
			mEthernetManager = (EthernetManager) pContext.getSystemService(Context.ETHERNET_SERVICE);
		}
		return mEthernetManager;
	}

	public static synchronized WifiManager getWifimanager(Context pContext) {
		if (null == mWifiManager) {
			mWifiManager = (WifiManager) pContext.getSystemService(Context.WIFI_SERVICE);
		}
		return mWifiManager;
	}

	public static synchronized ConnectivityManager getConnectivity(Context pContext) {
		if (null == mConnectivityManager) {
			mConnectivityManager = (ConnectivityManager) pContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		}
		return mConnectivityManager;
	}

	public static String getStateChanged(Context context, int extra) {
		return get(context, extra);
	}

	/*
	 * Return wifi status for UI
	 */
	public static String get(Context c, int extra) {
		String[] as = c.getResources().getStringArray(R.array.wifi_status);
		// Any extra outside 0 to 11 falls back to entry 0, so the wifi_status array must hold at
		// least twelve entries.
		if (extra >= 0 && extra <= 11) {
			return as[extra];
		} else {
			return as[0];
		}
	}

	/*
	 * Convert ip address to Dot-decimal like that 192.168.1.1
	 */
	public static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + ((i >> 24) & 0xFF);
	}

	/*
	 * Return if IP addresses are valid
	 */
	public static boolean matchIP(String ipAddress) {
		if (ipAddress != null
				&& Pattern
						.compile(
								"([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")
						.matcher(ipAddress).matches()) {
			return true;
		}
		return false;
	}

	
	public static boolean isWifiConnected(Context context) {
		NetworkInfo netInfo = getConnectivity(context).getActiveNetworkInfo();
		if (netInfo == null) {
			return false;
		}
		return netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
	}
	
	public static int maskToLength(String mask) {
		if (mask == null) {
			return 16;
		}
		int length = 0;
		String[] mask_str = mask.split("\\.");
		for (int i = 0; i < mask_str.length; i++) {
			StringBuffer binMaskStr = toBin(Integer.parseInt(mask_str[i]))
					.reverse();
			binMaskStr = new StringBuffer(binMaskStr.toString());
			int weight = 0;
			for (int j = 0; j < binMaskStr.length(); j++) {
				// indexOf moves j onto the next '1' and the loop's j++ steps past it, so each 1
				// bit is counted once.
				j = binMaskStr.toString().indexOf('1', j);
				if (j == -1) {
					break;
				}
				weight = weight + 1;
			}
			length += weight;
		}
		return length;
	}

	private static StringBuffer toBin(int x) {
		StringBuffer result = new StringBuffer();
		result.append(x % 2);
		x /= 2;
		while (x > 0) {
			result.append(x % 2);
			x /= 2;
		}
		return result;
	}

	public static String lengthToMask(String maskLength) {
		int intMask = Integer.parseInt(maskLength);
		int part1 = intMask / 8;
		int part2 = intMask % 8;
		String mask = "";

		if (part1 == 0) {
			mask = toDec(part2) + ".0.0.0";
		} else if (part1 == 1) {
			mask = "255." + toDec(part2) + ".0.0";
		} else if (part1 == 2) {
			mask = "255.255." + toDec(part2) + ".0";
		} else if (part1 == 3) {
			mask = "255.255.255." + toDec(part2);
		} else {
			mask = "255.255.255.255";
		}
		return mask;
	}

	/**
	 * Adds the top n bits of a byte by halving from 256: n = 3 gives 128+64+32 = 224.
	 */
	public static int toDec(int n) {
		int result = 0;
		int m = 256;
		for (int i = 0; i < n; i++) {
			m = m / 2;
			result += m;
		}
		return result;
	}


    public static boolean is24GHz(int freq) {
       return freq > 2400 && freq < 2500;
    }


    public static boolean is5GHz(int freq) {
       return freq > 4900 && freq < 5900;
    }

}
