// Stand-in contract for the panel middleware's Wi-Fi connect callback (xbh.platform.middleware).
package xbh.platform.middleware;

interface OnWifiActionListener {
    void onSuccess();
    void onFailure(int reason);
}
