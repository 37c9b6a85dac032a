// Stand-in for the panel SDK's com.talrarex.sdk3.Network.NetworkHelper: the Ethernet MAC address is a device
// fact there is no panel to read from here, so it is empty.
package com.talrarex.sdk3.Network;

import android.util.Log;

public class NetworkHelper {
    private static final String TAG = "NetworkHelper";

    public String getEthernetMacAddr() {
        Log.d(TAG, "getEthernetMacAddr: no panel Ethernet here");
        return "";
    }
}
