/*
 * Constants shared by the network classes: the message codes that EthernetSetting and WifiSetting
 * send to their Handlers, security codes for Wi-Fi networks, and string keys.
 */
package com.jaldeza.network.consts;

public class GlobalConsts {
    public static final String UPDATE_LANGUAGE= "updatelan";
    public static final String UPDATE_MOBILE_DATA= "mobile_data";

    public static final int CONNECT = 1;
    public static final int DISCONNECT = 2;
    public static final int CHANGE = 3;
    public static final int REMOVE = 4;
    public static final int HNAND_INTENET_MOBILE_STATUS = 8;
    public static final int HNAND_INTENET_CONNETCEDING = 111;
    public static final int HNAND_INTENET_UNCONNETCED = 222;
    public static final int HNAND_INTENET_CONNETCED = 333;
    public static final int WIFICONNECTLISTENER = 777;
    public static final int WIFI_SCAN_TEN = 10;

    public static final int RECIVER_SERVER_MESSAGE_PHONE = 555;
    public static final int RECIVER_SERVER_MESSAGE_SERVER = 666;
    /**
     * These match WifiListRvAdapter's codes, so WifiSetting.getSecurity results can be compared
     * with the adapter's scan-result codes.
     */
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;
}
