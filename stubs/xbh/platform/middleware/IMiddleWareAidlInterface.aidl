// Stand-in contract for the panel middleware's binder (package xbh.platform.middleware, bound with the
// action xbh.platform.middleware.MiddleWareService): the calls the app makes on it.
package xbh.platform.middleware;

import xbh.platform.middleware.IUpgradeStatusListener;
import xbh.platform.middleware.NetWorkParams;
import xbh.platform.middleware.OnWifiActionListener;

interface IMiddleWareAidlInterface {
    void powerOff();
    void enableBacklight(boolean enable);
    boolean isBacklightEnable();
    int getBacklight();
    void setBacklight(int value);
    void registerUpgradeListener(IUpgradeStatusListener listener);
    void startLocalUpgrade(String path);
    void setRTCAlamTime(int week, int day, int hour, int minute, boolean enable);
    void setRTCTimeBySystemTime();
    void restoreSystemSettings();
    String getEthernetMode();
    void setEthernetStaticIp(in NetWorkParams params);
    NetWorkParams getEthernetInfos();
    void wifiConnect(String ssid, String password, int cap, boolean dhcp, in NetWorkParams params, OnWifiActionListener listener);
    void unregisterOnWifiActionListener(OnWifiActionListener listener);
    void wifiConnectWithNoPwd(int networkId, OnWifiActionListener listener);
}
