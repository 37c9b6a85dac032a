/*
 * Runs a Wi-Fi settings screen with an on/off switch and a list of nearby networks, from which the
 * user can connect to, edit, forget or add a network. onCreate gets the WifiManager and calls
 * initview, which loads the first list. Between onStart and onStop a broadcast receiver passes
 * Wi-Fi events to handleEvent, which sends radio-state changes to setViewInvalid and list changes
 * to refreshList. refreshList rebuilds listdatas through reFreshScanResultList, installs a new
 * adapter and attaches the row click handler again; that handler opens either the saved-network
 * dialog or the password dialog. The isScannner flag gates mHandler, whose WIFI_SCAN_TEN message
 * drives a 10 s rescan loop that row taps, switching off and onStop all stop.
 */
package com.jaldeza.network;

import static com.jaldeza.network.consts.GlobalConsts.CHANGE;
import static com.jaldeza.network.consts.GlobalConsts.CONNECT;
import static com.jaldeza.network.consts.GlobalConsts.DISCONNECT;
import static com.jaldeza.network.consts.GlobalConsts.HNAND_INTENET_CONNETCEDING;
import static com.jaldeza.network.consts.GlobalConsts.REMOVE;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_EAP;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_NONE;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_PSK;
import static com.jaldeza.network.consts.GlobalConsts.SECURITY_WEP;
import static com.jaldeza.network.consts.GlobalConsts.WIFI_SCAN_TEN;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldeza.network.receiver.WifiErrorReceiver;
import com.jaldeza.network.setting.WifiSetting;
import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.network.adapter.WifiListRvAdapter;
import com.jaldeza.network.view.CustomDialogWifi;
import com.jaldeza.network.view.CustomDialogWifiState;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.setting.R;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiActivity extends SettingBaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate before initview, because initview reads its strings through it.
     */
    private Context mContext;
    private static final String TAG = "WifiActivity";
    private SmoothSwitch contorl_wifi;

    /**
     * Built in onCreate around handler, so its error message 11 reaches the list adapter; it is
     * unregistered in onDestroy.
     */
    private WifiErrorReceiver wifiErroeR;//获取wifi异常信息

    private RelativeLayout WifiSwitchLayout;

    private TextView wifi_stated;
    private TextView wifi_opening_colseing;

    private RecyclerView mRecyclerView;
    private WifiListRvAdapter mRecAdapter;
    private LinearLayoutManager mLayoutManager;

    private WifiManager mWifiManager;
    private NetworkInfo networkInfo;
    /**
     * Trimmed text of the wifi_name view in the last tapped row; the connect callback for an
     * unsaved network reads it when that dialog finishes.
     */
    private String mSSID = null;

    /**
     * Scan results after filtering, sorting and duplicate removal, shared with every adapter this
     * screen creates; reFreshScanResultList creates it as an empty list while it is still null.
     */
    private List<ScanResult> listdatas;
    /**
     * Saved networks from getConfiguredNetworks; reFreshScanResultList uses it to lift saved
     * networks up the list, and the row click handler uses it to decide whether the tapped SSID is
     * saved.
     */
    private List<WifiConfiguration> configs;

    /**
     * Indexes 0 to 3 go to wifi_stated for enabled, enabling, disabled and disabling; 4 and 5 go
     * to the wifi_opening_colseing banner while enabling or disabling.
     */
    private String[] mWifistatus;
    /**
     * Signal labels, indexed by the 0 to 3 level computed in getSignalString.
     */
    private String[] mLevels;
    private Button mAddNewWifi;

    /**
     * Details of the tapped network handed to the dialogs under the keys ip, gateway, netmask,
     * dns1, dns2, hz, status, signal, speed and security; cleared on each tap and filled only when
     * the tap hits the current connection.
     */
    private Map<String, String> mWifiIntenetDatas = new HashMap<>();

    private boolean isDHCP = false;
    /**
     * True when the tapped row is the current connection; the dialog callbacks read it to decide
     * whether to disconnect first.
     */
    private boolean isConnected = false;
    /**
     * True when the tapped SSID appears in configs; selects the saved-network dialog over the
     * password dialog.
     */
    private boolean isSave = false;
    /**
     * Set true in initview and when the switch turns Wi-Fi on; cleared in onStop, on a row tap and
     * when the switch turns Wi-Fi off.
     */
    private boolean isScannner = false;
    private IntentFilter mFilter;
    private BroadcastReceiver mReceiver;
    private WifiConfiguration mWifiConfiguration;
    private NetworkInfo.DetailedState mState;

    /**
     * Handler given to WifiErrorReceiver; message 11 makes the current adapter show its error text
     * and does nothing while no adapter exists.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int status = msg.what;
            switch (status) {
                case 11:
                    if (mRecAdapter != null) {
                        mRecAdapter.showErrorText();
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Gets WifiManager and sets mContext before initview, because initview queries the manager and
     * reads strings through mContext; the broadcast receiver is built here but registered only in
     * onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi);
        mFilter = WifiSetting.getFilter();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleEvent(context, intent);
            }
        };
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mContext = this;
        initview();
        wifiErroeR = new WifiErrorReceiver(handler);
        wifiErroeR.registerWifiErrorReceiver(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on the base context, the same context onStop unregisters from, so the two
        // calls must change together.
        getBaseContext().registerReceiver(mReceiver, mFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stops the scan loop while the screen is hidden: clearing isScannner makes mHandler drop
        // any message already posted, and removeMessages discards the pending rescan.
        isScannner = false;
        getBaseContext().unregisterReceiver(mReceiver);
        mHandler.removeMessages(WIFI_SCAN_TEN);
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        wifiErroeR.unregisterWifiErrorReceiver(this);
    }


    //更新wiff列表中已保存的
    private void updateWifiListRecAdapter() {
        // Used after a network is forgotten: configs is reloaded before the list is rebuilt, so
        // the removed network is no longer lifted among the saved ones. The existing adapter is
        // then notified and given the new list and network info.
        configs = mWifiManager.getConfiguredNetworks();
        List<ScanResult> results = mWifiManager.getScanResults();
        reFreshScanResultList(results);
        networkInfo = ConfigUtils.getConnectivity(mContext).getActiveNetworkInfo();
        if (mRecAdapter != null) {
            mRecAdapter.notifyDataSetChanged();
            mRecAdapter.updateAdapter(listdatas, mContext, mWifiManager, networkInfo);
        }
    }

    private void initview() {
        mRecyclerView = (RecyclerView) $(R.id.wifi_list);
        WifiSwitchLayout = (RelativeLayout) $(R.id.WifiWifi);
        contorl_wifi = (SmoothSwitch) $(R.id.contorl_wifi);
        wifi_stated = (TextView) $(R.id.wifi_stated);
        wifi_opening_colseing = (TextView) $(R.id.wifi_opening_closeing);
        mAddNewWifi = (Button) $(R.id.bt_add_new_wifi);

        // Built here rather than in a field initializer because getString needs mContext, which is
        // set just before initview runs.
        mWifistatus = new String[]{
                mContext.getString(R.string.wifi_switchopen_status),
                mContext.getString(R.string.wifi_switchopening_status),
                mContext.getString(R.string.wifi_switchclose_status),
                mContext.getString(R.string.wifi_switchcloseing_status),
                mContext.getString(R.string.wifi_opening_status),
                mContext.getString(R.string.wifi_closeing_status)
        };

        mLevels = getResources().getStringArray(R.array.wifi_signal);

        // networkInfo can be null when no network is active, and it is passed to the adapter as it
        // is.
        configs = mWifiManager.getConfiguredNetworks();
        List<ScanResult> results = mWifiManager.getScanResults();
        reFreshScanResultList(results);
        networkInfo = ConfigUtils.getConnectivity(mContext).getActiveNetworkInfo();
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        boolean isEnable = mWifiManager.isWifiEnabled();
        // An adapter exists at this point only when Wi-Fi is already on, and its rows have no
        // click handler until refreshList calls setMRecycleOnClick.
        if (isEnable) {
            contorl_wifi.setChecked(true);
            wifi_stated.setText(mWifistatus[0]);
            mRecAdapter = new WifiListRvAdapter(listdatas, this, mWifiManager, networkInfo);
            mRecyclerView.setAdapter(mRecAdapter);
            // The first periodic scan runs after 10 s. WIFI_SCAN_TEN then reschedules itself every
            // 10 s while isScannner is true.
            mHandler.sendEmptyMessageDelayed(WIFI_SCAN_TEN,10000) ;
        }
        // The listener is attached after the initial setChecked call, so setting the starting
        // state does not go through mConOnChecked.
        contorl_wifi.setOnCheckedChangeListener(mConOnChecked);
        mAddNewWifi.setOnClickListener(this);
        // Set even when Wi-Fi is off, so mHandler accepts messages from the start.
        isScannner = true ;
    }

    private void handleEvent(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "handleEvent=" + action);
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)) {
            // A missing extra defaults to WIFI_STATE_UNKNOWN, which setViewInvalid handles by
            // hiding the list and detaching the adapter.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            setViewInvalid(wifiState);
        } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(action)) {//扫描结果发生改变 执行相应任务 然后更新列表
            refreshList(0);
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            // Replaces the networkInfo shared with the click handler and the next adapter; while
            // the state is SCANNING a fresh scan is requested and the list is left as it is.
            networkInfo = (NetworkInfo) intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            NetworkInfo.DetailedState state = networkInfo.getDetailedState();
            if (state == NetworkInfo.DetailedState.SCANNING) {
                mWifiManager.startScan();
                return;
            }
            refreshList(0);
        } else if (WifiManager.RSSI_CHANGED_ACTION.equals(action)) {
            refreshList(0);
        }
    }

    /***
     * 刷新wifi列表状态
     */
    public void refreshList(int state) {
        Log.d(TAG, "refreshList");
        // Does nothing while the switch is unchecked or the list is hidden, so events arriving
        // while Wi-Fi is off leave the list untouched.
        if (!contorl_wifi.isChecked() || mRecyclerView.getVisibility() != View.VISIBLE) {
            return;
        }
        // Events that arrive while the radio is in any state other than ENABLED change nothing
        // here.
        if (mWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED) {
            List<ScanResult> reList = mWifiManager.getScanResults();
            reFreshScanResultList(reList);
            // While the filtered list is empty the banner stays up with the scanning text; once
            // any network is listed, the banner is hidden.
            if (listdatas.size() > 0) {
                wifi_opening_colseing.setVisibility(View.GONE);
            } else {
                wifi_opening_colseing.setText(mContext.getString(R.string.wifi_scanning));
            }
            configs = mWifiManager.getConfiguredNetworks();

            // A new adapter is built on every refresh, so the click handler has to be attached
            // again through setMRecycleOnClick each time.
            mRecAdapter = new WifiListRvAdapter(listdatas, this, mWifiManager, networkInfo);
            mRecyclerView.setAdapter(mRecAdapter);
            mRecAdapter.notifyDataSetChanged();
            setMRecycleOnClick();
        }
    }

    /**
     * Rebuilds listdatas in passes, and their order sets the final order: filter, sort by
     * strength, lift saved networks, lift the current connection, then drop duplicate SSIDs so the
     * highest-placed copy survives. A null reList leaves the old entries but still reorders them.
     */
    private void reFreshScanResultList(List<ScanResult> reList) {
        if (reList != null && listdatas != null) {
            listdatas.clear();
            for (ScanResult result : reList) {
                // Entries without an SSID, and ad-hoc entries whose capabilities contain [IBSS],
                // are not listed.
                if (result.SSID == null || result.SSID.length() == 0 || result.capabilities.contains("[IBSS]")) {
                    continue;
                }
                listdatas.add(result);
            }
        } else if (listdatas == null) {
            listdatas = new ArrayList<>();
        }

        Collections.sort(listdatas, new Comparator<ScanResult>() {
            @Override
            public int compare(ScanResult o1, ScanResult o2) {
                // Levels fall on a 0 to 99 scale, and returning level2 minus level1 sorts
                // strongest first: with A at 80 and B at 40, compare gives 40 minus 80, a negative
                // value, so A comes before B.
                int level1 = WifiManager.calculateSignalLevel(o1.level, 100);
                int level2 = WifiManager.calculateSignalLevel(o2.level, 100);
                return level2 - level1;
            }

            @Override
            public boolean equals(Object obj) {
                return false;
            }
        });

        // WifiConfiguration.SSID holds the name wrapped in double quotes, so the scan SSID is
        // quoted before comparing (Home matches "Home"). Each match moves to index 0, so saved
        // networks end up ahead of unsaved ones.
        if (configs != null) {
            for (int i = 0; i < configs.size(); i++) {
                for (int j = 0; j < listdatas.size(); j++) {
                    ScanResult result = listdatas.get(j);
                    if (("\"" + result.SSID + "\"").equals(configs.get(i).SSID)) {
                        listdatas.remove(result);
                        listdatas.add(0, result);
                    }
                }
            }
        }

        // Runs after the saved pass so the connected network ends up first. The loop breaks right
        // after changing the list, because continuing a for-each over a modified ArrayList would
        // throw ConcurrentModificationException.
        final WifiInfo info = mWifiManager.getConnectionInfo();
        for (ScanResult result : listdatas) {
            if (("\"" + result.SSID + "\"").equals(info.getSSID())) {
                listdatas.remove(result);
                listdatas.add(0, result);
                break;
            }
        }


        // Keeps the first copy of each SSID. After a removal j is decremented so the entry that
        // slid into slot j is checked too: X, Y, X, X becomes X, Y.
        for (int i = 0; i < listdatas.size(); i++) {
            for (int j = i + 1; j < listdatas.size(); j++) {
                if (listdatas.get(j).SSID.equals(listdatas.get(i).SSID)) {
                    listdatas.remove(j);
                    j--;
                }
            }
        }

    }


    private void setMRecycleOnClick() {
        // Each tap rebuilds the details map and the saved and connected flags from scratch before
        // choosing a dialog.
        mRecAdapter.setOnItemClickListener(new WifiListRvAdapter.OnItemClickListener() {
            @Override
            public void onClick(final int postion, View view) {
                Log.d(TAG, "setMRecycleOnClick onClick");
                // Scanning stays stopped after the tap; only initview and turning Wi-Fi on through
                // the switch set isScannner again.
                isScannner = false;
                mHandler.removeMessages(WIFI_SCAN_TEN);
                isConnected = false;
                isSave = false;
                mWifiIntenetDatas.clear();
                TextView encryption_type = (TextView) view.findViewById(R.id.encryption_type);
                TextView encryption_mode = (TextView) view.findViewById(R.id.encryption_mode);
                TextView wifi_name_v = (TextView) view.findViewById(R.id.wifi_name);
                // The row's encryption_type text must be a plain integer; Integer.parseInt throws
                // NumberFormatException for anything else.
                final int mSecurity = Integer.parseInt(encryption_type.getText().toString().trim());
                mSSID = wifi_name_v.getText().toString().trim();
                // Both stay 0 when the SSID is neither saved nor matched in listdatas.
                int savedNetworkId = 0;
                int savedSecurity = 0;
                WifiInfo info = mWifiManager.getConnectionInfo();
                DhcpInfo wifi_Dhcp = mWifiManager.getDhcpInfo();
                // Details are collected only when the tapped SSID, quoted the way WifiInfo.getSSID
                // returns it, equals the current connection.
                if (networkInfo != null) {
                    if (("\"" + mSSID + "\"").equals(info.getSSID())) {
                        Log.d(TAG, mSSID + " 是当前连接的 ");
                        isConnected = true;
                        mWifiIntenetDatas.put("ip", ConfigUtils.intToIp(wifi_Dhcp.ipAddress));
                        mWifiIntenetDatas.put("gateway", ConfigUtils.intToIp(wifi_Dhcp.gateway));
                        mWifiIntenetDatas.put("netmask", ConfigUtils.intToIp(wifi_Dhcp.netmask));
                        mWifiIntenetDatas.put("dns1", ConfigUtils.intToIp(wifi_Dhcp.dns1));
                        mWifiIntenetDatas.put("dns2", ConfigUtils.intToIp(wifi_Dhcp.dns2));
                        // The hz key is left out for frequencies that are neither 2.4 nor 5 GHz.
                        int hz = info.getFrequency();
                        if (ConfigUtils.is24GHz(hz)) {
                            mWifiIntenetDatas.put("hz", "2.4GHz");
                        } else if (ConfigUtils.is5GHz(hz)) {
                            mWifiIntenetDatas.put("hz", "5GHz");
                        }
                        // The state is stored as its DetailedState ordinal in text form, not as
                        // its name.
                        mWifiIntenetDatas.put("status", networkInfo.getDetailedState().ordinal() + "");
                        mWifiIntenetDatas.put("signal", getSignalString(info));
                        // LINK_SPEED_UNITS is Mbps, so a link speed of 72 is stored as 72Mbps.
                        mWifiIntenetDatas.put("speed", info.getLinkSpeed() + WifiInfo.LINK_SPEED_UNITS);
                        mWifiIntenetDatas.put("security", encryption_mode.getText().toString().trim());
                    }
                }
                // Stops at the first saved entry with the same quoted SSID; its networkId feeds
                // the dialog actions, and its security comes from WifiSetting.getSecurity.
                for (WifiConfiguration config1 : configs) {
                    if (("\"" + mSSID + "\"").equals(config1.SSID)) {//判断wifi是否已经后存在
                        isSave = true;
                        Log.d(TAG, mSSID + "是已经保存的");
                        savedNetworkId = config1.networkId;
                        savedSecurity = WifiSetting.getSecurity(config1);
                        break;
                    }
                }

                if (isSave) {  //已經保存
                    Log.d(TAG, savedNetworkId + " " + mSSID + "  已经保存 ");
                    new CustomDialogWifiState(mContext, mSSID, savedSecurity, savedNetworkId, isSave, isConnected, mWifiIntenetDatas, new CustomDialogWifiState.OnFinishListener() {

                        @Override
                        public boolean onFinish(int state, String ssid, int security, final int network) {
                            switch (state) {
                                case CONNECT://连接
                                    Log.d(TAG, "connect");
                                    // The true argument asks the system to connect to this
                                    // network; saveConfiguration persists the change, and
                                    // reconnect starts the attempt.
                                    mWifiManager.enableNetwork(network, true);
                                    mWifiManager.saveConfiguration();
                                    mWifiManager.reconnect();
                                    break;
                                case DISCONNECT://取消连接
                                    Log.d(TAG, "disconnect");
                                    mWifiManager.disconnect();
                                    // Only the tapped row is redrawn here.
                                    mRecAdapter.notifyItemChanged(postion);
                                    break;
                                case CHANGE://编辑
                                    CustomDialogWifi customDialogWifi = new CustomDialogWifi(mContext, ssid, security, isConnected, mWifiIntenetDatas, new CustomDialogWifi.OnFinishListener() {
                                        @Override
                                        public boolean onFinish(String password, boolean isStaticIp, Map<String, String> mWifiIntenetDatas, String ssid, int security) {
                                            // Editing works as forget and re-add: the saved entry
                                            // is removed and the link dropped if it was the
                                            // current one, then WifiSetting.wifiConnect creates
                                            // the network again with the new password and IP
                                            // settings.
                                            mWifiManager.removeNetwork(network);
                                            if (isConnected) {
                                                mWifiManager.disconnect();
                                            }
                                            Log.i(TAG, "已经保存过的 password:" + "***" + " isDHCP = " + isStaticIp + "" +
                                                    " ssid = " + ssid + " security = " + security + " ip = " + mWifiIntenetDatas.get("ip"));
                                            WifiSetting.wifiConnect(ssid, password, security, isStaticIp, mWifiIntenetDatas);
                                            return true;
                                        }
                                    });
                                    customDialogWifi.show();
                                    break;
                                case REMOVE://忘記连接
                                    Log.d(TAG, "remove");
                                    if (isConnected) {
                                        mWifiManager.disconnect();
                                    }
                                    // Disconnects first only when this was the current network,
                                    // then removes the entry, persists the change and rebuilds the
                                    // list at once so the row no longer shows as saved.
                                    mWifiManager.removeNetwork(network);
                                    mWifiManager.saveConfiguration();
                                    updateWifiListRecAdapter();
                                    break;
                            }
                            return true;
                        }
                    }).show();

                } else {//未保存过

                    // For an unsaved network, security is inferred from the capabilities of the
                    // scan entry with the same SSID. The duplicate pass leaves at most one such
                    // entry, and empty capabilities leave savedSecurity at 0.
                    for (ScanResult result : listdatas) {
                        if (!TextUtils.isEmpty(result.SSID) && result.SSID.equals(mSSID)) {
                            String mCapabilities = result.capabilities;
                            Log.i(TAG, "capabilities=" + mCapabilities);
                            if (!TextUtils.isEmpty(mCapabilities)) {
                                // Checked in this order, so capabilities naming both PSK and EAP
                                // give SECURITY_PSK.
                                if (mCapabilities.contains("WEP") || mCapabilities.contains("wep")) {
                                    savedSecurity = SECURITY_WEP;
                                } else if (mCapabilities.contains("PSK") || mCapabilities.contains("psk")) {
                                    savedSecurity = SECURITY_PSK;
                                } else if (mCapabilities.contains("EAP") || mCapabilities.contains("eap")) {
                                    savedSecurity = SECURITY_EAP;
                                } else {
                                    savedSecurity = SECURITY_NONE;
                                }
                            }
                        }
                    }

                    CustomDialogWifi customDialogWifi = new CustomDialogWifi(mContext, mSSID, savedSecurity, isConnected, mWifiIntenetDatas, new CustomDialogWifi.OnFinishListener() {

                        @Override
                        public boolean onFinish(String password, boolean isStaticIp, Map<String, String> mWifiIntenetDatas, String ssid, int security) {
                            Log.i(TAG, "未保存过的 password:" + "***" + " isDHCP = " + isStaticIp + "" +
                                    " ssid = " + ssid + " security = " + security);
                            WifiSetting.wifiConnect(mSSID, password, mSecurity, isStaticIp, mWifiIntenetDatas);
                            return true;
                        }
                    });
                    customDialogWifi.show();
                }
            }

            @Override
            public void onLongClick(int postion, View view) {
            }
        });
    }

    /**
     * Maps the RSSI to a level from 0 to 3 and returns the label at that index, so level 3 gives
     * mLevels[3]. It returns null when mLevels is too short, and the signal key then holds null.
     */
    private String getSignalString(WifiInfo wifiInfo) {
        String signal = null;
        int level = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 4);
        if (level > -1 && level < mLevels.length) {
            signal = mLevels[level];
        }
        return signal;
    }

    /**
     * Reports whether this app's own process, matched by package name, has foreground importance;
     * returns false when the system gives no process list.
     */
    public boolean isAppOnForeground() {
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    private void setViewInvalid(int state) {
        switch (state) {
            case WifiManager.WIFI_STATE_UNKNOWN:
                Log.d(TAG, "setViewInvalid==WIFI_STATE_UNKNOWN");
                // UNKNOWN and DISABLING detach the adapter as well as hiding the list; refreshList
                // builds a new one later.
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setAdapter(null);
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                Log.d(TAG, "setViewInvalid==WIFI_STATE_ENABLING");
                mRecyclerView.setVisibility(View.VISIBLE);
                wifi_opening_colseing.setVisibility(View.VISIBLE);
                wifi_opening_colseing.setText(mWifistatus[4]);
                wifi_stated.setText(mWifistatus[1]);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                Log.d(TAG, "setViewInvalid==WIFI_STATE_ENABLED");
                wifi_stated.setText(mWifistatus[0]);
                mRecyclerView.setVisibility(View.VISIBLE);
                // ENABLED and DISABLED are the states that enable the switch again after
                // mConOnChecked disabled it.
                contorl_wifi.setEnabled(true);
                break;
            case WifiManager.WIFI_STATE_DISABLING:
                Log.d(TAG, "setViewInvalid==WIFI_STATE_DISABLING");
                mRecyclerView.setVisibility(View.GONE);
                mRecyclerView.setAdapter(null);
                contorl_wifi.setChecked(false);
                // Both off states call setWifiEnabled(false) again and uncheck the switch, so a
                // radio turned off by other means is shown here as well.
                mWifiManager.setWifiEnabled(false);
                wifi_opening_colseing.setVisibility(View.VISIBLE);
                wifi_opening_colseing.setText(mWifistatus[5]);
                wifi_stated.setText(mWifistatus[3]);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                Log.d(TAG, "setViewInvalid==WIFI_STATE_DISABLED");
                wifi_opening_colseing.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
                contorl_wifi.setChecked(false);
                mWifiManager.setWifiEnabled(false);
                wifi_stated.setText(mWifistatus[2]);
                contorl_wifi.setEnabled(true);
                break;

        }
    }

    /**
     * The view's tag must be a non-null String: a switch on a null String throws
     * NullPointerException, and a tag of another type fails the cast. The tag LAST closes the
     * screen.
     */
    public void wifiPageButton(View v) {
        String vName = (String) v.getTag();
        switch (vName) {
            case "LAST":
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter or D-pad center on the switch or its row toggles the switch only while it is
        // enabled; the key is consumed either way.
        if (contorl_wifi.isFocused() || WifiSwitchLayout.isFocused()) {
            if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                if (contorl_wifi.isChecked()) {
                    if (contorl_wifi.isEnabled()) {
                        contorl_wifi.setChecked(false);
                    }
                } else {
                    if (contorl_wifi.isEnabled()) {
                        contorl_wifi.setChecked(true);
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_add_new_wifi:
                // Adding a network requires the switch to be on; otherwise a short toast with the
                // is_open_wifi string is shown.
                if (contorl_wifi.isChecked()) {
                    CustomDialogWifi customDialogWifi = new CustomDialogWifi(mContext, true, new CustomDialogWifi.OnFinishListener() {
                        @Override
                        public boolean onFinish(String password, boolean isStaticIp, Map<String, String> mWifiIntenetDatas, String ssid, int security) {
                            Log.i(TAG, "password:" + "***");
                            WifiSetting.wifiConnect(ssid, password, security, isStaticIp, mWifiIntenetDatas);
                            return true;
                        }
                    });
                    customDialogWifi.show();
                } else {
                    Toast.makeText(mContext, R.string.is_open_wifi, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    SmoothCompoundButton.OnCheckedChangeListener mConOnChecked = new SmoothCompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SmoothCompoundButton compoundButton, boolean isOn) {
            Log.d(TAG, "onCheckedChanged-isOn=" + isOn + "---isWifiEnabled=" + mWifiManager.isWifiEnabled());
            // Acts only when the switch and the radio disagree, so a change that matches the radio
            // state does nothing.
            if (isOn) {
                if (!mWifiManager.isWifiEnabled()) {
                    mWifiManager.setWifiEnabled(true);
                    isScannner = true;
                    mRecyclerView.setVisibility(View.VISIBLE);
                    wifi_opening_colseing.setVisibility(View.VISIBLE);
                    // Posts WIFI_SCAN_TEN with no delay, so the first scan is requested at once
                    // and the 10 s loop follows it.
                    mHandler.sendEmptyMessage(WIFI_SCAN_TEN);
                    wifi_opening_colseing.setText(mWifistatus[4]);
                    wifi_stated.setText(mWifistatus[1]);
                    // The switch stays disabled until setViewInvalid gets ENABLED or DISABLED, or
                    // mHandler gets HNAND_INTENET_CONNETCEDING or 222.
                    contorl_wifi.setEnabled(false);
                }
            } else {
                if (!isOn && mWifiManager.isWifiEnabled()) {
                    // Stops the loop before the radio goes off; setViewInvalid enables the switch
                    // again when the state reaches DISABLED.
                    isScannner = false;
                    mHandler.removeMessages(WIFI_SCAN_TEN) ;
                    mWifiManager.setWifiEnabled(false);
                    mRecyclerView.setVisibility(View.GONE);
                    wifi_stated.setText(mWifistatus[3]);
                    contorl_wifi.setEnabled(false);
                }
            }
        }
    };

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int what = msg.what;
            // Every message, including HNAND_INTENET_CONNETCEDING and 222, is dropped while
            // isScannner is false.
            if (!isScannner){
                return;
            }
            switch (what) {
                case HNAND_INTENET_CONNETCEDING://连接中....
                case 222://连接成功
                    Log.d(TAG, "HNAND_INTENET_CONNETCEDING");
                    // Either message enables and checks the switch again, releasing the lock set
                    // while Wi-Fi was being turned on.
                    contorl_wifi.setEnabled(true);
                    contorl_wifi.setChecked(true);
                    break;
                case WIFI_SCAN_TEN:
                    Log.d(TAG, "WIFI_SCAN_TEN");
                    mWifiManager.startScan();
                    // Reschedules itself. It stops only through removeMessages(WIFI_SCAN_TEN) or
                    // when isScannner turns false.
                    mHandler.sendEmptyMessageDelayed(WIFI_SCAN_TEN, 10 * 1000);
                    break;
            }
        }
    };


}
