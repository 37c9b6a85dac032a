/*
 * Network hub screen that shows the Ethernet, Wi-Fi and mobile link states with their addresses
 * and opens a detail screen for each. onStart fills the three labels from the eth0, wlan0 and ppp0
 * interface addresses. It then registers Ethernet and Wi-Fi event callbacks that post to mHandle,
 * and onStop removes them again. A local "mobileNetworkStateReceiver" broadcast, registered from
 * onCreate until onDestroy, posts HNAND_INTENET_MOBILE_STATUS so the mobile label is refreshed.
 * All later label updates go through mHandle on the main thread. Which rows appear depends on
 * stored flags and system properties.
 */
package com.jaldeza.network;

import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_CONNETCED;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_CONNETCEDING;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_MOBILE_STATUS;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_UNCONNETCED;
import static com.jaldeza.network.consts.GlobalConsts.WIFICONNECTLISTENER;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemProperties;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.network.setting.EthernetSetting;
import com.jaldeza.network.setting.WifiSetting;
import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.base.utils.SharedPreferencesUtils;
import com.jaldeza.system.setting.R;
import com.jaldeza.system.settings.MainUiActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetworkMainActivity extends SettingBaseActivity implements View.OnClickListener {
    private static final String TAG = "NetworkMainActivity";
    private TextView mTvWirelessLinkState;
    private WifiManager mWifiManager;
    private TextView mWifiLinkState;
    private TextView mMobileLinkState;
    /**
     * Last Ethernet address shown by the handler. Being static, it outlives this instance and is
     * shared by all instances.
     */
    private static String ip_eth = "";
    /**
     * Last Wi-Fi address shown for event 5; static like ip_eth.
     */
    private static String ip_wire = "";
    private MobileNetworkStateReceiver mMobileNetworkStateReceiver;

    /**
     * Created with the activity on the main thread, so handleMessage runs there and may update
     * views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case HNAND_INTENET_CONNETCEDING:
                    mTvWirelessLinkState.setText(getString(R.string.enther_connectting_status));
                    break;
                case HNAND_INTENET_UNCONNETCED:
                    mTvWirelessLinkState.setText(getString(R.string.enther_disconnect_status));
                    // Clears ip_eth so a stale address is not kept after Ethernet drops.
                    ip_eth = "";
                    break;
                case HNAND_INTENET_CONNETCED:
                    // The sender must put the address under the key "ip" in the message's data
                    // bundle; otherwise ip is null.
                    String ip = msg.getData().getString("ip");
                    mTvWirelessLinkState.setText(String.format(getString(R.string.enther_connected_status), ip));
                    ip_eth = ip;
                    break;
                case WIFICONNECTLISTENER:
                    // arg1 carries the Wi-Fi event code, and ConfigUtils.getStateChanged turns it
                    // into label text.
                    int event = msg.arg1;
                    String state = ConfigUtils.getStateChanged(NetworkMainActivity.this,event);
                    Log.d(TAG, "-----registerEventCallbacks onReceive------"+event);
                    // For event 5, the label shows the address from WifiManager's connection info
                    // instead, converted by ConfigUtils.intToIp, and ip_wire records it.
                    if (event == 5){
                        WifiInfo info = mWifiManager.getConnectionInfo();
                        int index = info.getIpAddress();
                        String ip_1 = ConfigUtils.intToIp(index);
                        mWifiLinkState.setText(String.format(getString(R.string.wifi_connected_status), ip_1));
                        ip_wire = ip_1;
                    }else{
                        mWifiLinkState.setText(state);
                    }
                    break;
                case HNAND_INTENET_MOBILE_STATUS:
                    try {
                        // Reads the interfaces again instead of using the broadcast's contents.
                        // Only the ppp0 slot (index 2) matters here, and a null slot shows the
                        // disconnected text.
                        String[] localIp = getLocalIp();
                        if (localIp != null) {
                            if (localIp[2] != null) {
                                // Reuses the Wi-Fi connected format string for the mobile address.
                                mMobileLinkState.setText(String.format(getString(R.string.wifi_connected_status), localIp[2]));
                            }else{
                                String ip_mobile = getResources().getString(R.string.net_disconnect);
                                mMobileLinkState.setText(ip_mobile);
                            }
                        }else{
                            String ip_mobile = getResources().getString(R.string.net_disconnect);
                            mMobileLinkState.setText(ip_mobile);
                        }
                    } catch (SocketException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_intenet);
        // Taken from the application context, so the manager holds no reference to this activity.
        mWifiManager = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        initViews();
        initBroadcast();
    }

    private void initViews() {
        mTvWirelessLinkState = (TextView) findViewById(R.id.eth_link_state);
        mWifiLinkState = (TextView) findViewById(R.id.wifi_link_state);
        mMobileLinkState = (TextView) findViewById(R.id.mobile_link_state);

        RelativeLayout mInternetReTitle = (RelativeLayout) findViewById(R.id.internet_re_title);
        mInternetReTitle.setOnClickListener(this);
        RelativeLayout mEthernetLayout = (RelativeLayout) findViewById(R.id.eth_layout);
        mEthernetLayout.setOnClickListener(this);
        RelativeLayout mInternetLayout = (RelativeLayout) findViewById(R.id.wifi_layout);
        mInternetLayout.setOnClickListener(this);
        RelativeLayout mMobileBtnLayout = (RelativeLayout) findViewById(R.id.mobile_layout);
        mMobileBtnLayout.setOnClickListener(this);
        // The stored flag defaults to true. While it is true the row stays visible and the flag is
        // overwritten with persist.sys.eth.not.support, so the property only takes effect on the
        // next build. Example: with the property false, the row shows now, false is stored, and
        // the row is hidden next time.
        boolean isEthSupport = Boolean.valueOf(new SharedPreferencesUtils(this).getBoolean("isEthSupport", true));
        if (isEthSupport){
            try {
                new SharedPreferencesUtils(this).putBoolean("isEthSupport",
                        SystemProperties.getBoolean("persist.sys.eth.not.support", true));
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }else{
            mEthernetLayout.setVisibility(View.GONE);
        }
        // Same scheme as Ethernet, using isWifiSupport and persist.sys.wifi.not.support.
        boolean isWifiSupport = Boolean.valueOf(new SharedPreferencesUtils(this).getBoolean("isWifiSupport", true));
        if (isWifiSupport){
            try {
                new SharedPreferencesUtils(this).putBoolean("isWifiSupport",
                        SystemProperties.getBoolean("persist.sys.wifi.not.support", true));
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        }else{
            mInternetLayout.setVisibility(View.GONE);
        }
        // Unlike the other two rows, the mobile row follows its property directly on every build.
        // True or unset shows the row, false hides it, and a NullPointerException counts as true.
        boolean shouldSetMobileVisibility;
        try {
            shouldSetMobileVisibility = SystemProperties.getBoolean("persist.sys.mobile.not.support", true);
        }catch (NullPointerException e){
            e.printStackTrace();
            shouldSetMobileVisibility = true;
        }
        if (shouldSetMobileVisibility){
            mMobileBtnLayout.setVisibility(View.VISIBLE);
        }else{
            mMobileBtnLayout.setVisibility(View.GONE);
        }
    }
    private void initBroadcast(){
        IntentFilter intentFilter = new IntentFilter();
        // Registered once here and removed in onDestroy, so updates from MobileActivity still
        // arrive while that screen sits on top of this one.
        intentFilter.addAction("mobileNetworkStateReceiver");
        mMobileNetworkStateReceiver = new MobileNetworkStateReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(mMobileNetworkStateReceiver, intentFilter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {//设置以太网按钮
            case R.id.eth_layout:
                startActivity(new Intent(this, WiredNetworkActivity.class));
                break;
            case R.id.wifi_layout:
                startActivity(new Intent(this, WifiActivity.class));
                break;
            case R.id.mobile_layout:
                startActivity(new Intent(this, MobileActivity.class));
                break;
            // The title row opens MainUiActivity and finishes this screen; the other rows open on
            // top and keep it in the back stack.
            case R.id.internet_re_title:
                startActivity(new Intent(this,MainUiActivity.class));
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Returns three slots: index 0 for eth0, 1 for wlan0 and 2 for ppp0. A slot is null when its
     * interface has no address that passes the filter, and a SocketException from the interface
     * listing goes to the caller.
     */
    private String[] getLocalIp() throws SocketException {
        String[] ip = new String[3];
        String ipAddr_eth = null;
        String ipAddr_wlan = null;
        String ipAddr_ppp0 = null;
        Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface intf = networkInterfaces.nextElement();
            Log.d("NetworkMainActivity", "getlocalIp: intf.getName() = "+intf.getName());
            // Names are compared in lower case, so ETH0 matches as well as eth0. The
            // non-short-circuit | evaluates all three tests.
            if (intf.getName().toLowerCase().equals("eth0") | intf.getName().toLowerCase().equals("wlan0") | intf.getName().toLowerCase().equals("ppp0")) {
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && !inetAddress.getHostAddress().contains("::")) {
                        if (intf.getName().toLowerCase().equals("eth0")) {
                            ipAddr_eth = inetAddress.getHostAddress();
                        } else if (intf.getName().toLowerCase().equals("wlan0")) {
                            ipAddr_wlan = inetAddress.getHostAddress();
                        }else if (intf.getName().toLowerCase().equals("ppp0")) {
                            ipAddr_ppp0 = inetAddress.getHostAddress();
                        }
                    }
                }
            }
        }
        ip[0] = ipAddr_eth;
        ip[1] = ipAddr_wlan;
        ip[2] = ipAddr_ppp0;
        return ip;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // A null slot leaves that label with its layout text until a callback or broadcast
            // updates it.
            String[] localIp = getLocalIp();
            if (localIp != null){
                if (localIp[0] != null){
                    mTvWirelessLinkState.setText(String.format(getString(R.string.enther_connected_status), localIp[0]));
                }
                if (localIp[1] != null){
                    mWifiLinkState.setText(String.format(getString(R.string.wifi_connected_status), localIp[1]));
                }
                if (localIp[2] != null){
                    mMobileLinkState.setText(String.format(getString(R.string.wifi_connected_status), localIp[2]));
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // Registered on every onStart and removed in onStop, so the handler gets Ethernet and
        // Wi-Fi events only while the screen is visible.
        EthernetSetting.registerEventCallbacks(this, mHandle);
        WifiSetting.registerEventCallbacks(this,mHandle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EthernetSetting.unregisterEventCallbacks(this);
        WifiSetting.unregisterEventCallbacks(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandle.removeCallbacks(null);
        if (mMobileNetworkStateReceiver != null){
            // Paired with initBroadcast; clearing the field means the null check skips any later
            // unregister.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMobileNetworkStateReceiver);
            mMobileNetworkStateReceiver = null;
        }
    }

    /**
     * Hands off to the handler with HNAND_INTENET_MOBILE_STATUS, which re-reads the interface
     * addresses; the intent's connect extra is not used.
     */
    public class MobileNetworkStateReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The constant is compared first, so a null action just fails the test.
            if ("mobileNetworkStateReceiver".equals(action)) {
                mHandle.sendEmptyMessage(HNAND_INTENET_MOBILE_STATUS);
            }
        }
    }
}
