// Stand-in for the panel SDK's middleware client com.talrarex.unf.Network.UNFNetwork (3.x middleware): the mobile
// modem's facts; there is no modem here, so they are empty.
package com.talrarex.unf.Network;

public class UNFNetwork {
    private static UNFNetwork sInstance;

    public static synchronized UNFNetwork getInstance() {
        if (sInstance == null) {
            sInstance = new UNFNetwork();
        }
        return sInstance;
    }

    public String UNFGetMobileImei() {
        return "";
    }

    public String UNFGetMobileCIMI() {
        return "";
    }

    public String UNFGetMobileICCID() {
        return "";
    }

    public String UNFGetMobileBaseband() {
        return "";
    }

    public int UNFGetMobileSignalLevel() {
        return 0;
    }

    public long UNFGetMobileTrafficStatistics() {
        return 0;
    }
}
