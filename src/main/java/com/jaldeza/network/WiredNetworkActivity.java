/*
 * Lets the user choose DHCP or a static IPv4 setup for the wired interface and submit it. onCreate
 * runs three steps in a fixed order, because each uses what the one before set. setLayout binds
 * the views and attaches the listeners. setRadioDefault reads the current mode into isAuto and
 * checks the matching radio. setDefaultData then fills the static fields from the middleware
 * service, but only in static mode. While the user edits, focusListener records the focused field
 * in mViewTag and textWatcher shows or clears that field's hint; submit re-checks all five fields,
 * passes the mode and values to EthernetSetting, and returns to NetworkMainActivity.
 */
package com.jaldeza.network;

import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldeza.SystemApplication;
import com.jaldeza.network.setting.EthernetSetting;
import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.setting.R;
import com.mixiaoxiao.smoothcompoundbutton.SmoothCompoundButton;
import com.mixiaoxiao.smoothcompoundbutton.SmoothRadioButton;

import java.util.HashMap;
import java.util.Map;

import xbh.platform.middleware.NetWorkParams;

public class WiredNetworkActivity extends SettingBaseActivity {
    private static final String LOG_TAG = "WiredNetworkActivity";

    /**
     * True means DHCP. setRadioDefault loads it from EthernetSetting and checkListener flips it;
     * setDefaultData and setWiredData both branch on it.
     */
    private boolean isAuto = true;
    private String mIpHint;
    /**
     * Tag of the address field that last gained or lost focus; textWatcher uses it to pick which
     * hint view to update. The starting value matches none of the switch cases, so text changes
     * made before any field has taken focus update no hint.
     */
    private String mViewTag = "defalut";

    private SmoothRadioButton mDhcpRadio;
    private SmoothRadioButton mStaticRadio;
    /**
     * Holds the five static-address fields; checkListener hides it in DHCP mode and shows it in
     * static mode.
     */
    private LinearLayout mEthDataSettingLl;
    private EditText mEthIpAddress;
    private EditText mEthSubnetAddress;
    private EditText mEthGatewayAddress;
    private EditText mEthFdnsAddress;
    private EditText mEthSdnsAddress;

    /**
     * Each hint view sits with one address field and shows mIpHint while that field fails
     * ConfigUtils.matchIP, or an empty string otherwise.
     */
    private TextView mEthIpInspect;
    private TextView mEthSubnetInspect;
    private TextView mEthGatewayInspect;
    private TextView mEthFdnsInspect;
    private TextView mEthSdnsInspect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_network);
        setLayout();
        setRadioDefault();
        setDefaultData();
    }

    //-------------------------------------------------------------------------------------------监听---------------------------------------------------------------------------------------------------------//
    // Validates the field that currently has focus, as tracked by mViewTag
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d(LOG_TAG, "beforeTextChanged--------------->" + s);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d(LOG_TAG, "onTextChanged--------------->" + s);
            // The check runs on every edit, even when mViewTag matches no case, and its result
            // only reaches the screen through the switch below. The text is trimmed first, so
            // surrounding spaces do not count against the address.
            boolean matchIP = ConfigUtils.matchIP(s.toString().trim());
            // Only the focused field receives typing, so the text s belongs to the field that
            // mViewTag names. For example, focusing the gateway field sets "GATEWAY", and this
            // result then goes to mEthGatewayInspect. Text set from code, as in setDefaultData,
            // updates whichever hint mViewTag names at that moment.
            switch (mViewTag) {
                case "IP":
                    Log.i(LOG_TAG, "IP------MATCH------------->" + matchIP);
                    if (!matchIP) {
                        mEthIpInspect.setText(mIpHint);
                    } else {
                        mEthIpInspect.setText("");
                    }
                    break;
                case "SUBNET":
                    Log.i(LOG_TAG, "SUBNET--------MATCH----------->" + matchIP);
                    if (!matchIP) {
                        mEthSubnetInspect.setText(mIpHint);
                    } else {
                        mEthSubnetInspect.setText("");
                    }
                    break;
                case "GATEWAY":
                    Log.i(LOG_TAG, "GATEWAY------MATCH------------->" + matchIP);
                    if (!matchIP) {
                        mEthGatewayInspect.setText(mIpHint);
                    } else {
                        mEthGatewayInspect.setText("");
                    }
                    break;
                case "FDNS":
                    Log.i(LOG_TAG, "FDNS----------MATCH--------->" + matchIP);
                    if (!matchIP) {
                        mEthFdnsInspect.setText(mIpHint);
                    } else {
                        mEthFdnsInspect.setText("");

                    }
                    break;
                case "SDNS":
                    Log.i(LOG_TAG, "SDNS---------MATCH---------->" + matchIP);
                    if (!matchIP) {
                        mEthSdnsInspect.setText(mIpHint);
                    } else {
                        mEthSdnsInspect.setText("");
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d(LOG_TAG, "afterTextChanged--------------->" + s);
        }
    };

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Each address field needs one of the five tag strings below; a field with any other
            // tag leaves mViewTag unchanged. hasFocus is ignored, so losing focus also writes the
            // tag of the field being left.
            String tag = (String) v.getTag();
            switch (tag) {
                case "IP":
                    Log.i(LOG_TAG, "IP------------------->");
                    mViewTag = "IP";
                    break;
                case "SUBNET":
                    Log.i(LOG_TAG, "SUBNET------------------->");
                    mViewTag = "SUBNET";
                    break;
                case "GATEWAY":
                    Log.i(LOG_TAG, "GATEWAY------------------->");
                    mViewTag = "GATEWAY";
                    break;
                case "FDNS":
                    Log.i(LOG_TAG, "FDNS------------------->");
                    mViewTag = "FDNS";
                    break;
                case "SDNS":
                    Log.i(LOG_TAG, "SDNS------------------->");
                    mViewTag = "SDNS";
                    break;
                default:
                    break;
            }
        }
    };

    private SmoothCompoundButton.OnCheckedChangeListener checkListener = new SmoothCompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SmoothCompoundButton compoundButton, boolean isChecked) {
            // Unchecking also fires this listener, but the isChecked guards mean only the button
            // that becomes checked changes the layout and isAuto.
            String tag = (String) compoundButton.getTag();
            switch (tag) {
                case "DHCP":
                    if (compoundButton.isChecked()) {
                        Log.i(LOG_TAG, "DHCP");
                        mEthDataSettingLl.setVisibility(View.GONE);
                        isAuto = true;
                    }
                    break;
                case "STATIC":
                    if (compoundButton.isChecked()) {
                        Log.i(LOG_TAG, "STATIC");
                        mEthDataSettingLl.setVisibility(View.VISIBLE);
                        isAuto = false;
                    }
                    break;
                default:
                    break;
            }
        }
    };
    //-------------------------------------------------------------------------------------------监听---------------------------------------------------------------------------------------------------------//

    //-------------------------------------------------------------------------------------------初始化---------------------------------------------------------------------------------------------------------//
    private void setLayout() {
        mDhcpRadio = findViewById(R.id.enth_radio_ip_dhcp);
        mStaticRadio = findViewById(R.id.enth_radio_ip_static);
        mEthDataSettingLl = findViewById(R.id.enth_data_setting_layout);
        mEthIpAddress = findViewById(R.id.enth_ip_addres);
        mEthSubnetAddress = findViewById(R.id.enth_subnet_addres);
        mEthGatewayAddress = findViewById(R.id.enth_gateway_addres);
        mEthFdnsAddress = findViewById(R.id.enth_fdns_addres);
        mEthSdnsAddress = findViewById(R.id.enth_sdns_addres);

        mEthIpInspect = findViewById(R.id.enth_ip_inspect);
        mEthSubnetInspect = findViewById(R.id.enth_subnet_inspect);
        mEthGatewayInspect = findViewById(R.id.enth_gateway_inspect);
        mEthFdnsInspect = findViewById(R.id.enth_fdns_inspect);
        mEthSdnsInspect = findViewById(R.id.enth_sdns_inspect);

        // Loaded once here and reused as the message for every failing field, both while typing
        // and on submit.
        mIpHint = getResources().getString(R.string.wifi_ip_regx_hint);

        // One shared watcher and one shared focus listener serve all five fields; they tell the
        // fields apart only through the view tags and mViewTag.
        mEthIpAddress.addTextChangedListener(textWatcher);
        mEthSubnetAddress.addTextChangedListener(textWatcher);
        mEthGatewayAddress.addTextChangedListener(textWatcher);
        mEthFdnsAddress.addTextChangedListener(textWatcher);
        mEthSdnsAddress.addTextChangedListener(textWatcher);

        mEthIpAddress.setOnFocusChangeListener(focusListener);
        mEthSubnetAddress.setOnFocusChangeListener(focusListener);
        mEthGatewayAddress.setOnFocusChangeListener(focusListener);
        mEthFdnsAddress.setOnFocusChangeListener(focusListener);
        mEthSdnsAddress.setOnFocusChangeListener(focusListener);

        // These are attached before setRadioDefault runs, so its setChecked call can reach
        // checkListener and set the static block's visibility to match the stored mode.
        mDhcpRadio.setOnCheckedChangeListener(checkListener);
        mStaticRadio.setOnCheckedChangeListener(checkListener);
    }

    private void setRadioDefault() {
        // Reads the mode already applied to the interface, so the page opens on it.
        isAuto = EthernetSetting.isAutoIP();
        if (isAuto) {
            mDhcpRadio.setChecked(true);
        } else {
            mStaticRadio.setChecked(true);
        }
    }

    private void setDefaultData() {
        // In DHCP mode the fields stay empty; their block is hidden anyway.
        if (!isAuto) {
            try {
                // If SystemApplication.mService is null, the resulting NullPointerException is
                // caught below, as is a RemoteException from the call, and the fields stay empty.
                // A null result also leaves them empty.
                NetWorkParams params = SystemApplication.mService.getEthernetInfos();
                if (params == null) {
                    return;
                }
                // Each setText here fires textWatcher, which shows the result on whichever field
                // mViewTag names.
                mEthIpAddress.setText(params.getIp());
                mEthSubnetAddress.setText(params.getNetmask());
                mEthGatewayAddress.setText(params.getGateway());
                mEthFdnsAddress.setText(params.getDns1());
                mEthSdnsAddress.setText(params.getDns2());
            } catch (NullPointerException | RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    //-------------------------------------------------------------------------------------------初始化---------------------------------------------------------------------------------------------------------//

    //-------------------------------------------------------------------------------------------底部按钮---------------------------------------------------------------------------------------------------------//
    public void wiredPageButton(View view) {
        // Buttons are told apart by their view tag; the public (View) signature is the form an
        // android:onClick layout attribute can call.
        String tag = (String) view.getTag();
        switch (tag) {
            case "LAST":
                // Returns to the main network page and finishes this one, so Back does not come
                // here again; nothing entered is saved.
                Intent intentMain = new Intent(this, NetworkMainActivity.class);
                startActivity(intentMain);
                finish();
                break;
            case "SKIP":
                break;
            case "SUBMIT":
                // Saving also leaves the page, but only when the validation in setWiredData
                // passes.
                setWiredData();
                break;
            case "NEXT":
                break;
        }
    }
    //-------------------------------------------------------------------------------------------底部按钮---------------------------------------------------------------------------------------------------------//

    //-------------------------------------------------------------------------------------------动作处理---------------------------------------------------------------------------------------------------------//
    private void setWiredData() {
        // In DHCP mode the map stays empty, and the empty parameters tell the middleware to use
        // DHCP.
        Map<String, String> mapData = new HashMap<>();
        if (!isAuto) {
            // Each value is trimmed before checking, the same way textWatcher trims while typing.
            String ipAddress = mEthIpAddress.getText().toString().trim();
            String subnetAddress = mEthSubnetAddress.getText().toString().trim();
            String gatewayAddress = mEthGatewayAddress.getText().toString().trim();
            String fdnsAddress = mEthFdnsAddress.getText().toString().trim();
            String sdnsAddress = mEthSdnsAddress.getText().toString().trim();

            // This flag stays true only when every field matches. Any failing field sets it to
            // false and aborts the submit.
            boolean isValid = true;
            // All five checks run without stopping at the first failure, so one submit marks every
            // bad field at once. A passing field's hint is not cleared here; only textWatcher
            // clears hints.
            if (!ConfigUtils.matchIP(ipAddress)) {
                isValid = false;
                mEthIpInspect.setText(mIpHint);
            }
            if (!ConfigUtils.matchIP(subnetAddress)) {
                isValid = false;
                mEthSubnetInspect.setText(mIpHint);
            }
            if (!ConfigUtils.matchIP(gatewayAddress)) {
                isValid = false;
                mEthGatewayInspect.setText(mIpHint);
            }
            if (!ConfigUtils.matchIP(fdnsAddress)) {
                isValid = false;
                mEthFdnsInspect.setText(mIpHint);
            }
            if (!ConfigUtils.matchIP(sdnsAddress)) {
                isValid = false;
                mEthSdnsInspect.setText(mIpHint);
            }
            if (!isValid) {
                // Returning here skips both the configuration call and the page change, so the
                // user stays to correct the marked fields.
                return;
            }

            // These key names are what EthernetSetting.configEthernetV4 receives, so renaming one
            // changes the map it gets. The text is read and trimmed again, which gives the same
            // strings that passed the checks.
            mapData.put("ipaddress", mEthIpAddress.getText().toString().trim());
            mapData.put("netmask", mEthSubnetAddress.getText().toString().trim());
            mapData.put("gateway", mEthGatewayAddress.getText().toString().trim());
            mapData.put("dns1", mEthFdnsAddress.getText().toString().trim());
            mapData.put("dns2", mEthSdnsAddress.getText().toString().trim());
        }
        // isAuto goes along with the map, so the setting call knows which mode was chosen.
        EthernetSetting.configEthernetV4(isAuto, mapData);
        startJudeActivity();
    }
    //-------------------------------------------------------------------------------------------动作处理---------------------------------------------------------------------------------------------------------//

    private void startJudeActivity() {
        // Same navigation as the LAST button: open the main network page and finish this one, so
        // Back does not return to the submitted form.
        Intent intentMain = new Intent(this, NetworkMainActivity.class);
        startActivity(intentMain);
        finish();
    }

}
