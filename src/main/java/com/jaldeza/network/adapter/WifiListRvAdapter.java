/*
 * Binds a list of Wi-Fi scan results to RecyclerView rows, showing each network's name, connection
 * or saved status, security text and a signal icon. updateAdapter takes the scan list, the
 * WifiManager and the current NetworkInfo, reads the saved networks and the connected SSID, then
 * rebinds every row. For each row, onBindViewHolder first calls loadResult, which copies the row's
 * SSID, security code, PSK type and RSSI into shared fields; the status, security and icon code
 * then reads those fields, so they describe only the row being bound. showErrorText sets a flag
 * that the next bind of the connected row shows and then clears.
 */
package com.jaldeza.network.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldeza.network.utils.ConfigUtils;
import com.jaldeza.system.setting.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListRvAdapter extends RecyclerView.Adapter<WifiListRvAdapter.MyViewHolder> {
    private static final String TAG = WifiListRvAdapter.class.getSimpleName();
    /**
     * Security codes returned by getSecurity; the values 0 to 3 equal those in GlobalConsts, and
     * the raw number is what each row's encryption type field shows.
     */
    public static final int SECURITY_NONE = 0;
    public static final int SECURITY_WEP = 1;
    public static final int SECURITY_PSK = 2;
    public static final int SECURITY_EAP = 3;
    /**
     * 要显示的数据
     */
    private List<ScanResult> mData;
    /**
     * Stays null when the two-argument constructor is used, so then no row is marked as connected.
     */
    private String mConnectSSID;
    private Context mContext;
    private WifiManager mWifiManager;
    private NetworkInfo mNetworkInfo;
    /**
     * Saved networks minus the connected one; it starts empty so rows can be bound before any
     * WifiManager is given.
     */
    private List<WifiConfiguration> mConfiguredNetworks = new ArrayList<>();
    /**
     * item点击的监听
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Per-row scratch values, written by loadResult just before each bind and read by the rest of
     * onBindViewHolder and by getSecurityString; they describe only the row loaded last.
     */
    private String ssid;
    private int security;
    /**
     * Updated only for PSK rows, so for other rows it keeps an older value; getSecurityString
     * reads it only when security is PSK.
     */
    private PskType pskType = PskType.UNKNOWN;
    private int mRssi = Integer.MAX_VALUE;
    /**
     * Set by showErrorText and cleared when the connected row is next bound with the password
     * error text.
     */
    private boolean hasErrorWifi = false;
    /**
     * Leaves the WifiManager and NetworkInfo null and the saved list empty, so rows show no
     * connected or saved status.
     */
    public WifiListRvAdapter(List<ScanResult> mData, Context mContext) {
        this.mData = mData;
        this.mContext = mContext;
    }

    /**
     * updateAdapter calls into the WifiManager, so this constructor needs a non-null one.
     */
    public WifiListRvAdapter(List<ScanResult> mData, Context mContext, WifiManager mWifiManager, NetworkInfo mNetworkInfo) {
        updateAdapter(mData, mContext, mWifiManager, mNetworkInfo);
    }
    /**
     * Takes new data and state and rebinds every row. The item listener is kept.
     */
    public void updateAdapter(List<ScanResult> mData, Context mContext, WifiManager mWifiManager, NetworkInfo mNetworkInfo) {
        // The list is held by reference, so addData and removeData change the caller's list as
        // well.
        this.mData = mData;
        this.mContext = mContext;
        this.mWifiManager = mWifiManager;
        this.mNetworkInfo = mNetworkInfo;
        // The list of saved networks is null while Wi-Fi is off; then none is marked as saved.
        List<WifiConfiguration> configuredNetworks = mWifiManager.getConfiguredNetworks();
        mConfiguredNetworks = configuredNetworks != null ? configuredNetworks : new ArrayList<WifiConfiguration>();
        mConnectSSID = mWifiManager.getConnectionInfo().getSSID();
        if (mConnectSSID != null) {//the connected network is not listed as saved
            for (WifiConfiguration configuration : mConfiguredNetworks) {
                if (configuration.SSID.equals(mConnectSSID)) {
                    // Removing the connected entry keeps the saved-status loop in onBindViewHolder
                    // from overwriting the connected row's state text. The break ends the for-each
                    // right after the removal, which avoids a ConcurrentModificationException.
                    // Only the first match is removed.
                    mConfiguredNetworks.remove(configuration);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }
    /**
     * 设置item点击的监听
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
           View inflate =  LayoutInflater.from(parent.getContext()).inflate(R.layout.wifi_list_adapter,parent,false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // loadResult must run before anything below reads ssid, security, pskType or mRssi,
        // because those fields are shared by all rows.
        ScanResult results = mData.get(position);
        loadResult(results);
        holder.wifiName.setText(ssid);
        if (("\"" + ssid + "\"").equals(mConnectSSID)) {//the connected SSID is quoted
            holder.wifiConnectBool.setVisibility(View.VISIBLE);
            // The error text takes the place of the live state once. The flag is then cleared so
            // that the next rebind shows the state again.
            if (hasErrorWifi) {
                holder.wifiConnectBool.setText(R.string.password_error);//show password error status
                hasErrorWifi = false;
            } else if (mNetworkInfo != null) {
                Log.d("pass", "==ordinal=" + mNetworkInfo.getDetailedState().ordinal());
                // ConfigUtils maps the DetailedState ordinal to the text shown.
                holder.wifiConnectBool.setText(ConfigUtils.getStateChanged(mContext, mNetworkInfo.getDetailedState().ordinal()));
            }
        } else {
            holder.wifiConnectBool.setVisibility(View.INVISIBLE);
        }
        // This runs after the connected check, so a saved network that is not connected shows the
        // saved text. Saved SSIDs are quoted, like the connection SSID.
        for (WifiConfiguration configuration : mConfiguredNetworks) {//saved networks
            if (configuration.SSID.equals("\"" + ssid + "\"")) {
                holder.wifiConnectBool.setVisibility(View.VISIBLE);
                holder.wifiConnectBool.setText(mContext.getResources().getString(R.string.wifi_config_saved));
                break;
            }
        }
        // Shows the bare code, for example 2 for a PSK network.
        holder.encryptionType.setText(Integer.toString(security));
        Log.d("pass", "security:" + security + "text:" + getSecurityString(false));
        // WEP, PSK and EAP all count as secured and get the lock icon.
        boolean isSecured = true;
        if ((security == SECURITY_NONE)) {
            isSecured = false;
        }
        holder.encryptionMode.setText(getSecurityString(false));
        // WifiManager.calculateSignalLevel with 5 levels returns 0 to 4, where a stronger signal
        // gives a higher level. Level 0 matches no case below, so no image is set for it.
        int level = WifiManager.calculateSignalLevel(mRssi, 5);
        Log.d("pass", "eBool:" + isSecured + "mRssi" + mRssi + "-----level" + level);
        switch (level) {
            case 1:
                if (isSecured) {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_lock_signal_1_dark);
                } else {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_signal_1_dark);
                }
                break;
            case 2:
                if (isSecured) {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_lock_signal_2_dark);
                } else {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_signal_2_dark);
                }
                break;
            case 3:
                if (isSecured) {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_lock_signal_3_dark);
                } else {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_signal_3_dark);
                }
                break;
            case 4:
                if (isSecured) {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_lock_signal_4_dark);
                } else {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_signal_4_dark);
                }
                break;
            case 5:
                if (isSecured) {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_lock_signal_4_dark);
                } else {
                    holder.wifiSingalData.setImageResource(R.drawable.ic_wifi_signal_4_dark);
                }
                break;
        }
        // The listener gets the row's position at click time, which moves when rows above it are
        // removed.
        if(mOnItemClickListener != null){
            //设置不同点击事件的监听
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(holder.getAdapterPosition(),holder.itemView);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    mOnItemClickListener.onLongClick(holder.getAdapterPosition(),holder.itemView);
                    return true;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // mData must be non-null here.
        return mData.size();
    }

    public void setData(List<ScanResult> mData){
        this.mData = mData;
        notifyDataSetChanged();
    }
    /**
     * Replaces the entry at position instead of inserting one, so the size stays the same;
     * position must lie between 0 and size-1.
     */
    public void addData(int position,ScanResult s){
        mData.remove(position);
        mData.add(position,s);
        notifyItemChanged(position);
    }
    /**
     * Removes the entry from the shared list. notifyItemRemoved shifts the positions of later
     * rows, and their click listeners pick up the new positions through getAdapterPosition.
     */
    public void removeData(int position){
        mData.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * ViewHolder
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView wifiName;
        private TextView wifiConnectBool;
        private TextView encryptionType;
        private TextView encryptionMode;
        private ImageView wifiSingalData;
        /**
         * Looks up the five views once per holder, so binds don't search the layout again.
         */
        private MyViewHolder(final View itemView) {
            super(itemView);
            wifiName = (TextView) itemView.findViewById(R.id.wifi_name);
            wifiConnectBool = (TextView) itemView.findViewById(R.id.wifi_connect_bool);
            encryptionType = (TextView) itemView.findViewById(R.id.encryption_type);
            encryptionMode = (TextView) itemView.findViewById(R.id.encryption_mode);
            wifiSingalData = (ImageView) itemView.findViewById(R.id.wifi_singal_data);
        }
    }

    /**
     * item的点击监听接口
     */
    public interface OnItemClickListener{
        /**
         * position comes from getAdapterPosition and can be RecyclerView.NO_POSITION when the
         * row's position is not known at click time.
         */
        void onClick(int position,View v);
        void onLongClick(int position,View v);
    }
    /**
     * Fills the per-row fields; pskType is refreshed only for PSK results.
     */
    private void loadResult(ScanResult result) {
        ssid = result.SSID;
        security = getSecurity(result);
        if (security == SECURITY_PSK) {
            pskType = getPskType(result);
        }
        mRssi = result.level;
    }
    /**
     * Matches substrings of the capabilities text. "[WPA-PSK-CCMP][WPA2-PSK-CCMP]" contains both
     * and gives WPA_WPA2. "[WPA2-PSK-CCMP]" does not contain "WPA-PSK", because a 2 sits between
     * WPA and -PSK, so it gives WPA2.
     */
    private static PskType getPskType(ScanResult result) {
        boolean wpa = result.capabilities.contains("WPA-PSK");
        boolean wpa2 = result.capabilities.contains("WPA2-PSK");
        if (wpa2 && wpa) {
            return PskType.WPA_WPA2;
        } else if (wpa2) {
            return PskType.WPA2;
        } else if (wpa) {
            return PskType.WPA;
        } else {
            Log.w(TAG, "Received abnormal flag string: " + result.capabilities);
            return PskType.UNKNOWN;
        }
    }
    /**
     * Checks WEP, then PSK, then EAP, and the first match wins: a string holding both "PSK" and
     * "EAP" counts as PSK, and one with none of them counts as open.
     */
    private int getSecurity(ScanResult result) {
        if (result.capabilities.contains("WEP")) {
            return SECURITY_WEP;
        } else if (result.capabilities.contains("PSK")) {
            return SECURITY_PSK;
        } else if (result.capabilities.contains("EAP")) {
            return SECURITY_EAP;
        }
        return SECURITY_NONE;
    }
    enum PskType {
        UNKNOWN,
        WPA,
        WPA2,
        WPA_WPA2
    }
    /**
     * concise picks the short string; for an open network the short form is empty. It reads the
     * shared security and pskType fields, so it must follow loadResult.
     */
    private String getSecurityString(boolean concise) {
        switch (security) {
            case SECURITY_EAP:
                return concise ? mContext.getString(R.string.wifi_security_short_eap) :
                        mContext.getString(R.string.wifi_security_eap);
            case SECURITY_PSK:
                switch (pskType) {
                    case WPA:
                        return concise ? mContext.getString(R.string.wifi_security_short_wpa) :
                                mContext.getString(R.string.wifi_security_wpa);
                    case WPA2:
                        return concise ? mContext.getString(R.string.wifi_security_short_wpa2) :
                                mContext.getString(R.string.wifi_security_wpa2);
                    case WPA_WPA2:
                        return concise ? mContext.getString(R.string.wifi_security_short_wpa_wpa2) :
                                mContext.getString(R.string.wifi_security_wpa_wpa2);
                    case UNKNOWN:
                    default:
                        return concise ? mContext.getString(R.string.wifi_security_short_psk_generic)
                                : mContext.getString(R.string.wifi_security_psk_generic);
                }
            case SECURITY_WEP:
                return concise ? mContext.getString(R.string.wifi_security_short_wep) :
                        mContext.getString(R.string.wifi_security_wep);
            case SECURITY_NONE:
            default:
                return concise ? "" : mContext.getString(R.string.wifi_security_none);
        }
    }
    /**
     * True only when the active network is a connected Wi-Fi network whose SSID equals the quoted
     * ssid of the row loaded last; it needs a non-null WifiManager.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager connectivity = ConfigUtils.getConnectivity(mContext);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }
        Log.d(TAG, "NetworkInfo: " + networkInfo.toString());
        if (networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            final WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            Log.d(TAG, "Connected to " + (wifiInfo == null ? "nothing" : wifiInfo.getSSID()));
            return (wifiInfo != null && wifiInfo.getSSID().equals("\"" + ssid + "\""));

        } else {
            Log.d(TAG, "Network is not connected");
            return false;
        }
    }
    /**
     * Does nothing when there is no data. Otherwise the password error appears on the next bind of
     * the connected row.
     */
    public void showErrorText(){
        if (mData != null) {
            hasErrorWifi = true;//show password error status
            notifyDataSetChanged();
        }
    }
}
