/*
 * Shows a Wi-Fi connect dialog that collects a password, optional static IP settings and, when
 * adding a network, an SSID and a security type, then passes them to an OnFinishListener. show()
 * inflates the layout, wires the views and listeners, builds and shows the dialog, then sets the
 * connect button's starting state. A focus listener records the active field in mViewTag, and one
 * shared text watcher uses that tag to decide whether to gate the connect button on password
 * length or to show an IP-format hint under that field. On connect, the static fields are checked
 * again and copied into mStaticIPDatas, and the dialog closes only if the listener returns true.
 */
package com.jaldeza.network.view;

import static com.jaldeza.network.consts.GlobalConsts.SECURITY_NONE;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.system.setting.R;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCheckBox;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;

import java.util.HashMap;
import java.util.Map;

public class CustomDialogWifi extends CustomDialog {
    private static final String TAG = CustomDialogWifi.class.getSimpleName();
    private String mSSID;
    /**
     * True when the static IP checkbox is checked. The static fields are validated and copied into
     * mStaticIPDatas only while it is true.
     */
    private boolean mIsStaticIp = false;
    private String mPassword;
    /**
     * Static IP values keyed by "ip", "netmask", "gateway", "dns1" and "dns2". In the first
     * constructor this is the caller's own map, so a valid static connect clears and refills that
     * same object.
     */
    private Map<String, String> mStaticIPDatas;
    private CustomDialog.Builder mBuilder;
    private Context mContext;
    private OnFinishListener mListener;
    private boolean mIsConnected = false;
    private View mView;
    private EditText mEditTextSSID, mEditTextPass, mWifiIp, mWifiSubnet, mWifiGateway, mWifiDns1, mWifiDns2;
    private TextView mWifiIpHint, mWifiDns1Hint, mWifiDns2Hint, mWifiSubnetHint, mWifiGatewayHint;
    private SmoothCheckBox mStaticWifiSetCheck, mWifiPassShow;
    private RelativeLayout mWifiStaticSet, mPasswordLayout;
    private Spinner mSpinner;
    /**
     * Tag of the field whose focus last changed. The starting value matches no case in the text
     * watcher, so edits before any focus change do nothing.
     */
    private String mViewTag = "defalut";
    private String mIpHint;
    /**
     * Cached from mStaticIPDatas only when connected, and written back into the fields each time
     * the static checkbox is checked; otherwise they stay null.
     */
    private String mIpAdreess, mNetmask, mGatway, mDns1, mDns2;
    private int mPassCount = 0;
    private boolean mIsAddNew = false;
    /**
     * Security type compared with SECURITY_NONE. In add mode it is replaced by the spinner
     * position on each selection.
     */
    private int mSecurity = 0;

    /**
     * Called when connect is pressed with valid input; returning true dismisses the dialog, false
     * leaves it open so the user can correct the values.
     */
    public interface OnFinishListener {
        public boolean onFinish(String passwd, boolean isStaticIp,
                Map<String, String> staticIPInfo, String ssid, int security);
    }

    /**
     * Used for an existing network. staticIPInfos must be non-null, since the log line already
     * reads its "ip" entry.
     */
    public CustomDialogWifi(Context context, String SSID, int security,
            boolean isConnected, Map<String, String> staticIPInfos,
            OnFinishListener listener) {
        super(context);
        mSSID = SSID;
        mSecurity = security;
        mIsConnected = isConnected;
        mStaticIPDatas = staticIPInfos;
        mListener = listener;
        mContext = context;
        mBuilder = new CustomDialog.Builder(context);
        Log.d(TAG, "CustomDialogWifi : mSSID = " + mSSID + " mSecurity = " + security + " mIsConnected = " +
                mIsConnected + " ip = " + mStaticIPDatas.get("ip"));
    }

    /**
     * Used for adding a network by hand. The title is the add-network string, and the SSID is read
     * from the typed field on connect; mSecurity keeps its initial value until the spinner reports
     * a selection.
     */
    public CustomDialogWifi(Context context, boolean isAdd, OnFinishListener listener) {
        super(context);
        mStaticIPDatas = new HashMap<String, String>();
        mListener = listener;
        mContext = context;
        mIsAddNew = isAdd;
        mSSID = mContext.getResources().getString(R.string.add_new_network);
        mBuilder = new CustomDialog.Builder(context);
    }

    @Override
    public void show() {
        onCreate();
        mBuilder.create().show();
        // Open networks need no password, so connect starts enabled. Otherwise it waits until the
        // password reaches 8 characters.
        if (mSecurity == SECURITY_NONE) {
            mBuilder.posButton.setEnabled(true);
        } else {
            mBuilder.posButton.setEnabled(false);
        }
    }

    /**
     * Must run before mBuilder.create() in show(), because initView hands the inflated view and
     * the buttons to the builder.
     */
    private void onCreate() {
        mView = getLayoutInflater().inflate(R.layout.dialog_wifi_custom, null);
        mBuilder.setTitle(mSSID);
        initView();
    }

    private void initView() {
        mEditTextPass = (EditText) findView(mView, R.id.password);
        mWifiPassShow = (SmoothCheckBox) findView(mView, R.id.wifi_pass_show);
        mStaticWifiSetCheck = (SmoothCheckBox) findView(mView, R.id.static_wifi_set_check);
        mWifiIp = (EditText) findView(mView, R.id.wifi_ip);
        mWifiGateway = (EditText) findView(mView, R.id.wifi_gateway);
        mWifiSubnet = (EditText) findView(mView, R.id.wifi_subnet);
        mWifiDns1 = (EditText) findView(mView, R.id.wifi_dns_1);
        mWifiDns2 = (EditText) findView(mView, R.id.wifi_dns_2);
        mWifiStaticSet = (RelativeLayout) findView(mView, R.id.wifi_static_set);
        mWifiIpHint = (TextView) findView(mView, R.id.wifi_ip_hint);
        mWifiGatewayHint = (TextView) findView(mView, R.id.wifi_gateway_hint);
        mWifiSubnetHint = (TextView) findView(mView, R.id.wifi_subnet_hint);
        mWifiDns1Hint = (TextView) findView(mView, R.id.wifi_dns_1_hint);
        mWifiDns2Hint = (TextView) findView(mView, R.id.wifi_dns_2_hint);
        mEditTextSSID = (EditText) findView(mView, R.id.wifi_ssid);
        mSpinner = (Spinner) findView(mView, R.id.sp_security);
        LinearLayout ll_new = (LinearLayout) findView(mView, R.id.ll_add_new);
        mPasswordLayout = (RelativeLayout) findView(mView, R.id.password_relativelayout);

        // INVISIBLE keeps the password row's space in the layout, whereas the spinner handler uses
        // GONE and collapses it.
        if (mSecurity == SECURITY_NONE) {
            mPasswordLayout.setVisibility(View.INVISIBLE);
            mWifiPassShow.setVisibility(View.INVISIBLE);
        } else {
            mPasswordLayout.setVisibility(View.VISIBLE);
            mWifiPassShow.setVisibility(View.VISIBLE);
        }
        // Shown under any static field whose text fails ConfigUtils.matchIP, and cleared with an
        // empty string once it passes.
        mIpHint = mContext.getResources().getString(R.string.wifi_ip_regx_hint);
        // All six fields share one watcher that cannot tell which field fired. It relies on
        // mViewTag, which the focus listener below updates.
        mEditTextPass.addTextChangedListener(textWatcher);
        mWifiIp.addTextChangedListener(textWatcher);
        mWifiGateway.addTextChangedListener(textWatcher);
        mWifiSubnet.addTextChangedListener(textWatcher);
        mWifiDns1.addTextChangedListener(textWatcher);
        mWifiDns2.addTextChangedListener(textWatcher);
        mEditTextPass.setOnFocusChangeListener(focusListener);
        mWifiIp.setOnFocusChangeListener(focusListener);
        mWifiGateway.setOnFocusChangeListener(focusListener);
        mWifiSubnet.setOnFocusChangeListener(focusListener);
        mWifiDns1.setOnFocusChangeListener(focusListener);
        mWifiDns2.setOnFocusChangeListener(focusListener);

        if (mIsAddNew) {
            ll_new.setVisibility(View.VISIBLE);
        } else {
            ll_new.setVisibility(View.GONE);
        }

        // The watcher is already attached, but mViewTag still holds its starting value, so these
        // setText calls change no hint or button state.
        if (mIsConnected) {
            mIpAdreess = mStaticIPDatas.get("ip");
            mNetmask = mStaticIPDatas.get("netmask");
            mGatway = mStaticIPDatas.get("gateway");
            mDns1 = mStaticIPDatas.get("dns1");
            mDns2 = mStaticIPDatas.get("dns2");
            mWifiIp.setText(mIpAdreess);
            mWifiGateway.setText(mGatway);
            mWifiSubnet.setText(mNetmask);
            mWifiDns1.setText(mDns1);
            mWifiDns2.setText(mDns2);
        }

        setListener();
        mView.setBackgroundColor(mContext.getResources().getColor(R.color.spinner_security));
        mBuilder.setContentView(mView);
    }

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Computed for every edit, including password edits where it is not used.
            boolean isIpValid = ConfigUtils.matchIP(s.toString().trim());
            switch (mViewTag) {
                case "PASSWORD":
                    // Counts untrimmed characters. For example "secret12" gives 8 and enables
                    // connect, while "secret1" gives 7 and disables it; the password later sent on
                    // connect is trimmed.
                    mPassCount = s.toString().toCharArray().length;
                    if (mPassCount < 8) {
                        mBuilder.posButton.setEnabled(false);
                    } else {
                        mBuilder.posButton.setEnabled(true);
                    }
                    break;

                case "IP":
                    if (!isIpValid) {
                        mWifiIpHint.setText(mIpHint);
                    } else {
                        mWifiIpHint.setText("");
                    }
                    break;

                case "SUBNET":
                    if (!isIpValid) {
                        mWifiSubnetHint.setText(mIpHint);
                    } else {
                        mWifiSubnetHint.setText("");
                    }
                    break;

                case "GATEWAY":
                    if (!isIpValid) {
                        mWifiGatewayHint.setText(mIpHint);
                    } else {
                        mWifiGatewayHint.setText("");
                    }
                    break;

                case "FDNS":
                    if (!isIpValid) {
                        mWifiDns1Hint.setText(mIpHint);
                    } else {
                        mWifiDns1Hint.setText("");
                    }
                    break;

                case "SDNS":
                    if (!isIpValid) {
                        mWifiDns2Hint.setText(mIpHint);
                    } else {
                        mWifiDns2Hint.setText("");
                    }
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs on both gaining and losing focus. The layout's view tags must be these exact
            // strings, otherwise mViewTag keeps its old value.
            String viewTag = (String) v.getTag();
            switch (viewTag) {
                case "PASSWORD":
                    mViewTag = "PASSWORD";
                    break;
                case "IP":
                    mViewTag = "IP";
                    break;
                case "SUBNET":
                    mViewTag = "SUBNET";
                    break;
                case "GATEWAY":
                    mViewTag = "GATEWAY";
                    break;
                case "FDNS":
                    mViewTag = "FDNS";
                    break;
                case "SDNS":
                    mViewTag = "SDNS";
                    break;
            }
        }
    };

    private void setListener() {
        mWifiPassShow.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mStaticWifiSetCheck.setOnCheckedChangeListener(mOnCheckedChangeListener);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                    int position, long id) {
                // The spinner position is stored directly as the security type, so the spinner
                // entries must follow the same order as the security constants.
                mSecurity = position;
                if (mSecurity == SECURITY_NONE) {
                    mPasswordLayout.setVisibility(View.GONE);
                    mBuilder.posButton.setEnabled(true);
                } else {
                    mPasswordLayout.setVisibility(View.VISIBLE);
                    // Choosing a secured type disables connect even if a password is already
                    // typed; only the next password edit, once focus has set the PASSWORD tag,
                    // enables it again.
                    mBuilder.posButton.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBuilder.setPositiveButton(mContext.getResources().getString(
                R.string.wifi_connect_bu), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button reaches this listener, so this check keeps other button
                // codes from being handled.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (mIsStaticIp) {
                        String ip = mWifiIp.getText().toString().trim();
                        String subnet = mWifiSubnet.getText().toString().trim();
                        String gateway = mWifiGateway.getText().toString().trim();
                        String dns1 = mWifiDns1.getText().toString().trim();
                        String dns2 = mWifiDns2.getText().toString().trim();
                        boolean isValid = true;
                        // The fields are checked one after another without an early exit, so a
                        // single press marks every invalid field with the hint.
                        if (!ConfigUtils.matchIP(ip)) {
                            mWifiIpHint.setText(mIpHint);
                            isValid = false;
                        }

                        if (!ConfigUtils.matchIP(subnet)) {
                            mWifiSubnetHint.setText(mIpHint);
                            isValid = false;
                        }

                        if (!ConfigUtils.matchIP(gateway)) {
                            mWifiGatewayHint.setText(mIpHint);
                            isValid = false;
                        }

                        if (!ConfigUtils.matchIP(dns1)) {
                            mWifiDns1Hint.setText(mIpHint);
                            isValid = false;
                        }

                        if (!ConfigUtils.matchIP(dns2)) {
                            mWifiDns2Hint.setText(mIpHint);
                            isValid = false;
                        }

                        // Returns without calling the listener or dismissing, so no partial static
                        // config is passed on.
                        if (!isValid) {
                            return;
                        }

                        // Cleared before refilling so that only these five keys remain. When
                        // static IP is off, the map is passed to the listener unchanged.
                        mStaticIPDatas.clear();
                        mStaticIPDatas.put("ip", ip);
                        mStaticIPDatas.put("gateway", gateway);
                        mStaticIPDatas.put("netmask", subnet);
                        mStaticIPDatas.put("dns1", dns1);
                        mStaticIPDatas.put("dns2", dns2);
                    }

                    mPassword = mEditTextPass.getText().toString().trim();
                    // Only add mode takes the SSID from the typed field, and it is not trimmed;
                    // otherwise the SSID from the constructor is sent.
                    if (mIsAddNew) {
                        mSSID = mEditTextSSID.getText().toString();
                        if (mListener.onFinish(mPassword, mIsStaticIp, mStaticIPDatas, mSSID, mSecurity)) {
                            dialog.dismiss();
                        }
                    } else {
                        if (mListener.onFinish(mPassword, mIsStaticIp, mStaticIPDatas, mSSID, mSecurity)) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        });

        mBuilder.setNegativeButton(mContext.getResources().getString(
                R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shared by the static-IP and show-password checkboxes, and dispatched by view id.
     */
    private SmoothCompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new SmoothCompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(SmoothCompoundButton buttonView,
                boolean isChecked) {
            if (buttonView.getId() == R.id.static_wifi_set_check) {
                if (buttonView.isChecked()) {
                    mIsStaticIp = true;
                    mWifiStaticSet.setVisibility(View.VISIBLE);
                    mWifiStaticSet.setBackgroundColor(mContext.getResources().getColor(R.color.spinner_security));
                    // Writes the cached values back each time the box is checked, replacing any
                    // edits made while it was checked before. When not connected, the cached
                    // values are null.
                    mWifiIp.setText(mIpAdreess);
                    mWifiGateway.setText(mGatway);
                    mWifiSubnet.setText(mNetmask);
                    mWifiDns1.setText(mDns1);
                    mWifiDns2.setText(mDns2);
                } else {
                    mIsStaticIp = false;
                    mWifiStaticSet.setVisibility(View.GONE);
                }
                // Recomputes the button state after a toggle. For example, a secured network with
                // a 5-character password stays disabled, while an open network is enabled whatever
                // the length.
                mPassCount = mEditTextPass.getText().length();
                if (mPassCount < 8 && mSecurity != SECURITY_NONE) {
                    mBuilder.posButton.setEnabled(false);
                } else {
                    mBuilder.posButton.setEnabled(true);
                }
            } else if (buttonView.getId() == R.id.wifi_pass_show) {
                // setInputType can move the cursor, so the selection end is saved and restored
                // afterwards. A negative value means there is no selection, and in that case
                // restoring is skipped.
                int i = mEditTextPass.getSelectionEnd();
                int flg = isChecked ? (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
                        : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mEditTextPass.setInputType(flg);
                if (i >= 0) {
                    mEditTextPass.setSelection(i);
                }
            }
        }
    };

    /**
     * The unchecked cast lets callers assign the result to any View subtype; a wrong cast fails at
     * the assignment with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
