/*
 * Screen that turns mobile data on and off and shows the carrier, the network type and a header
 * line built from operator details. Three UI-state methods each set the same four views, so
 * whichever one ran last decides what is visible. The switch handler, a connectivity broadcast
 * receiver and a PhoneStateListener all drive those methods. The listener also sends a local
 * "mobileNetworkStateReceiver" broadcast for other screens. onCreate must fetch the
 * TelephonyManager before the views are built, and onDestroy releases both the receiver and the
 * phone-state listener.
 */
package com.jaldeza.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldeza.network.utils.MobileNetworkUtil;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.setting.R;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothSwitch;

public class MobileActivity extends SettingBaseActivity {
    private static final String TAG = "MobileActivity";
    private TextView mOpenMobileTip;
    private TextView mOpenMobileInfo;
    private LinearLayout mMobileTitle;
    private LinearLayout mSignalTitle;
    private TextView mMobileContent;
    private TextView mNetworkContent;
    /**
     * Set in initService before any other init step; initView, the switch handler, the UI-state
     * methods and setNetworkStatus all read it.
     */
    private TelephonyManager mTelephonyManager;
    /**
     * Fetched again by the broadcast receiver on each connectivity change; null until the first
     * one arrives.
     */
    private ConnectivityManager mConnectivityManager;
    private RelativeLayout mInternetReTitle;
    /**
     * Toggle that turns mobile data on or off through MobileNetworkUtil.setMobileDataState.
     */
    private SmoothSwitch mControlWifi;
    private TextView mMobileSettingOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile);
        // Must run before initView, which checks the SIM and network state through
        // mTelephonyManager.
        initService();
        initView();
        // Listeners are attached only after initView has set the switch's starting state, so that
        // setChecked call cannot run the toggle handler.
        initListener();
        initReceiver();
    }

    //服务
    private void initService() {
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }
    //控件监听
    private void initListener() {
        mInternetReTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mControlWifi.setOnCheckedChangeListener(new SmoothCompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCompoundButton smoothCompoundButton, boolean b) {
                if (b) {
                    // Turning on without a SIM shows a toast and flips the switch back off,
                    // leaving the data setting untouched in this branch.
                    if (!MobileNetworkUtil.hasSimCard(mTelephonyManager)) {
                        Toast.makeText(MobileActivity.this,
                                getResources().getString(R.string.sim_card_info),Toast.LENGTH_SHORT).show();
                        mControlWifi.setChecked(false);
                    }else{
                        // If data is already connected, only the carrier details are shown.
                        // Otherwise data is requested and the connecting text stays up until the
                        // phone-state listener reports DATA_CONNECTED.
                        if (MobileNetworkUtil.isMobileNetworkConnect(MobileActivity.this)) {
                            connectedUIStates();
                        } else {
                            MobileNetworkUtil.setMobileDataState(MobileActivity.this, true);
                            connectingUIStates();
                        }
                    }
                } else {
                    // Turning off writes the data state and shows the tip at once, without waiting
                    // for a disconnect callback.
                    MobileNetworkUtil.setMobileDataState(MobileActivity.this, false);
                    disconnectUIStates();
                }
                // The header line is refreshed after every toggle, whichever branch ran.
                setNetworkStatus();
            }
        });
        // Data-connection callbacks start here and stop in onDestroy with LISTEN_NONE.
        mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE);
    }

    /**
     * Shows only the info text; the carrier and signal rows stay hidden until a connected state
     * arrives.
     */
    private void connectingUIStates(){
        mOpenMobileTip.setVisibility(View.GONE);
        mOpenMobileInfo.setVisibility(View.VISIBLE);
        mMobileTitle.setVisibility(View.GONE);
        mSignalTitle.setVisibility(View.GONE);
    }

    /**
     * Shows the carrier and signal rows and fills them from MobileNetworkUtil, using the current
     * network type from TelephonyManager.
     */
    private void connectedUIStates(){
        mOpenMobileTip.setVisibility(View.GONE);
        mOpenMobileInfo.setVisibility(View.GONE);
        mMobileTitle.setVisibility(View.VISIBLE);
        mSignalTitle.setVisibility(View.VISIBLE);
        mMobileContent.setText(MobileNetworkUtil.getProvidersName(this, mTelephonyManager));
        mNetworkContent.setText(MobileNetworkUtil.getNetworkType(this, mTelephonyManager.getNetworkType()));
    }

    /**
     * Shows only the tip and hides the info text and both detail rows.
     */
    private void disconnectUIStates(){
        mOpenMobileTip.setVisibility(View.VISIBLE);
        mOpenMobileInfo.setVisibility(View.GONE);
        mMobileTitle.setVisibility(View.GONE);
        mSignalTitle.setVisibility(View.GONE);
    }
    //注册移动网络监听广播
    private void initReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the activity context, so it has to be unregistered in onDestroy.
        registerReceiver(mReceiver, intentFilter);
    }

    //控件初始化
    private void initView() {
        mInternetReTitle = (RelativeLayout) findViewById(R.id.internet_re_title);
        mControlWifi = (SmoothSwitch) findViewById(R.id.contorl_wifi);
        mMobileSettingOption = (TextView) findViewById(R.id.mobile_setting_option);
        mMobileTitle = (LinearLayout) findViewById(R.id.moblie_title);
        mOpenMobileTip = (TextView) findViewById(R.id.open_mobile_tip);
        mOpenMobileInfo = (TextView) findViewById(R.id.open_mobile_info);

        mSignalTitle = (LinearLayout) findViewById(R.id.signal_title);
        mMobileContent = (TextView) findViewById(R.id.mobile_content);
        mNetworkContent = (TextView) findViewById(R.id.network_content);
        // The starting view comes from the stored data setting. On and connected shows carrier
        // details, on but not yet connected shows the connecting text, and off shows the tip.
        boolean netConnectType = MobileNetworkUtil.getMobileDataState(this);
        mControlWifi.setChecked(netConnectType);
        if (netConnectType) {
            if (!MobileNetworkUtil.isMobileNetworkConnect(this)) {
                connectingUIStates();
            } else {
                connectedUIStates();
            }
        } else {
            disconnectUIStates();
        }
        // Runs after the data-state block, so with no SIM it overrides whatever that block chose.
        if (!MobileNetworkUtil.hasSimCard(mTelephonyManager)) {//无SIM卡置为关闭且联网状态为关闭
            disconnectUIStates();
            mControlWifi.setChecked(false);
            MobileNetworkUtil.setMobileDataState(this, false);
        }
        setNetworkStatus();
    }
    //网络状态标题栏显示信息
    private void setNetworkStatus() {
        // Fills the three placeholders of mobile_setting_option in order: the numeric operator
        // code (MCC+MNC), the operator name and the network type text. The resource must take
        // three string arguments.
        String formatOption = String.format(getResources().getString(R.string.mobile_setting_option),
                mTelephonyManager.getNetworkOperator(),
                mTelephonyManager.getNetworkOperatorName(),
                MobileNetworkUtil.getNetworkType(this, mTelephonyManager.getNetworkType()));
        mMobileSettingOption.setText(formatOption);
    }
    //移动网络状态广播监听
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null || action.isEmpty()) {
                Log.d(TAG, "Receiver action error.");
                return;
            }
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager != null) {
                    NetworkInfo mMobileInfo = mConnectivityManager.getActiveNetworkInfo();
                    // Only an available active network of mobile or VPN type switches the views to
                    // the connected state. Any other change, including losing the network, leaves
                    // the views as they are.
                    if (mMobileInfo != null && mMobileInfo.isAvailable()
                            && (mMobileInfo.getType() == ConnectivityManager.TYPE_MOBILE
                            || mMobileInfo.getType() == ConnectivityManager.TYPE_VPN)) {
                        if (mTelephonyManager != null) {
                            connectedUIStates();
                        } else {
                            Log.d(TAG, "mTelephonyManager  == is null.");
                        }
                    }
                }
            }
        }
    };
    //网络状态变化回调监听
    private PhoneStateListener mListener = new PhoneStateListener() {
        @Override
        public void onDataConnectionStateChanged(int state) {
            super.onDataConnectionStateChanged(state);
            // Local broadcast that NetworkMainActivity's MobileNetworkStateReceiver turns into a
            // refresh of its mobile address label.
            Intent intent = new Intent("mobileNetworkStateReceiver");
            switch (state) {
                case TelephonyManager.DATA_CONNECTED:
                    // Brings the switch in line with a connection made outside this screen before
                    // the carrier details are shown.
                    mControlWifi.setChecked(true);
                    connectedUIStates();
                    intent.putExtra("connect", true);
                    LocalBroadcastManager.getInstance(MobileActivity.this).sendBroadcast(intent);
                    setNetworkStatus();
                    break;
                // On disconnect, only the header line is refreshed and listeners are notified; the
                // views keep their current state.
                case TelephonyManager.DATA_DISCONNECTED:
                    intent.putExtra("connect", false);
                    LocalBroadcastManager.getInstance(MobileActivity.this).
                            sendBroadcast(new Intent("mobileNetworkStateReceiver"));
                    setNetworkStatus();
                    break;
                // On connecting, listeners are notified but the views and the header line stay
                // unchanged.
                case TelephonyManager.DATA_CONNECTING:
                    intent.putExtra("connect", false);
                    LocalBroadcastManager.getInstance(MobileActivity.this).sendBroadcast(intent);
                    break;
                // Other data states are ignored.
                default:
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations from onCreate, so no callback touches these views after the
        // activity is destroyed.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mListener, PhoneStateListener.LISTEN_NONE);
        }
    }
}
