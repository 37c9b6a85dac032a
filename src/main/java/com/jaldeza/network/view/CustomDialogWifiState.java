/*
 * Shows details of a Wi-Fi network and offers connect, remove, change and cancel buttons, each
 * reporting an action code through OnFinishListener. show() inflates the layout, fills the detail
 * table only for a connected network, registers the buttons, then creates and shows the dialog.
 * Each action button dismisses the dialog only if the listener returns true, while cancel always
 * dismisses it.
 */
package com.jaldeza.network.view;

import static com.jaldeza.network.consts.GlobalConsts.CHANGE;
import static com.jaldeza.network.consts.GlobalConsts.CONNECT;
import static com.jaldeza.network.consts.GlobalConsts.REMOVE;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.system.setting.R;

import java.util.Map;

public class CustomDialogWifiState extends CustomDialog {
    private static final String TAG = CustomDialogWifiState.class.getSimpleName();
    private boolean mIsSave = false, mIsConnected = false;
    private Context mContext;
    private Map<String, String> mWifiInfo;
    private CustomDialog.Builder builder;
    private int mNetWorkId = 0;
    private View mView;
    private TextView mWifiStatus, mWifiSignal, mWifiSpeed, mWifiSecurity, mWifiFrequency;
    private TableLayout mWifiHzTable;
    private int security;
    private String mSSID;
    private OnFinishListener mListener;

    /**
     * action is CONNECT, CHANGE or REMOVE. Returning true dismisses the dialog.
     */
    public interface OnFinishListener {
        public boolean onFinish(int action, String SSID, int security, int mNetWorkId);
    }

    /**
     * wifiDatas is read only when isConnected is true, and must then hold "status", "signal",
     * "speed", "hz" and "security".
     */
    public CustomDialogWifiState(Context context, String SSID,
            int security, int networkID, boolean isSave, boolean isConnected,
            Map<String, String> wifiDatas, OnFinishListener listener) {
        super(context);
        mSSID = SSID;
        this.security = security;
        mContext = context;
        mIsSave = isSave;
        mIsConnected = isConnected;
        mWifiInfo = wifiDatas;
        mListener = listener;
        mNetWorkId = networkID;
        builder = new CustomDialog.Builder(context);
    }

    @Override
    public void show() {
        onCreate();
        builder.create().show();
    }

    private void onCreate() {
        mView = getLayoutInflater().inflate(R.layout.dialog_wifi_state, null);
        builder.setTitle(mSSID);
        initView();
    }

    private void initView() {
        mWifiHzTable = (TableLayout) mView.findViewById(R.id.wifi_hz_table);
        mWifiStatus = (TextView) mView.findViewById(R.id.wifi_status);
        mWifiSignal = (TextView) mView.findViewById(R.id.wifi_signal);
        mWifiSpeed = (TextView) mView.findViewById(R.id.wifi_speed);
        mWifiSecurity = (TextView) mView.findViewById(R.id.wifi_security);
        mWifiFrequency = (TextView) mView.findViewById(R.id.wifi_frequency);

        // "status" must be an integer string. Integer.parseInt throws on any other text, and
        // ConfigUtils.getStateChanged turns the number into display text; the other values are
        // shown as given.
        if (mIsConnected) {
            mWifiHzTable.setVisibility(View.VISIBLE);
            mWifiStatus.setText(ConfigUtils.getStateChanged(mContext, Integer.parseInt(mWifiInfo.get("status"))));
            mWifiSignal.setText(mWifiInfo.get("signal"));
            mWifiSpeed.setText(mWifiInfo.get("speed"));
            mWifiFrequency.setText(mWifiInfo.get("hz"));
            mWifiSecurity.setText(mWifiInfo.get("security"));
        }

        setListener();
        builder.setContentView(mView);
    }

    private void setListener() {
        // A connected network gets no connect button, so CONNECT is reported only for networks
        // that are not connected.
        if (!mIsConnected) {
            builder.setPositiveButton(mContext.getResources().getString(
                    R.string.wifi_connect_bu), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (mListener.onFinish(CONNECT, mSSID, security, mNetWorkId)) {
                        dialog.dismiss();
                    }
                }
            });
        }

        // Remove and change are added whether or not the network is saved. The listener receives
        // the network id given to the constructor so it can act on that entry.
        builder.setRemoveButton(mContext.getResources().getString(
                R.string.wifi_remove_save), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener.onFinish(REMOVE, mSSID, security, mNetWorkId)) {
                    dialog.dismiss();
                }
            }
        });

        builder.setChangeButton(mContext.getResources().getString(
                R.string.wifi_change_data), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mListener.onFinish(CHANGE, mSSID, security, mNetWorkId)) {
                    dialog.dismiss();
                }
            }
        });

        builder.setNegativeButton(mContext.getResources().getString(
                R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
