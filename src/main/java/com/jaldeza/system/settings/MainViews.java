/*
 * Builds the settings home panel of six menu tiles and a network icon, and starts the matching
 * screen when a tile is clicked. Construction inflates the layout, wires every tile to one shared
 * click listener, and then sets the icon. refreshViews can be called again later to update the
 * icon. The listener maps the clicked view id to either a system settings action or an in-app
 * activity, and starts it with a custom transition.
 */
package com.jaldeza.system.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemProperties;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaldeza.network.utils.MobileNetworkUtil;
import com.jaldeza.system.about.AboutActivity;
import com.jaldeza.system.base.utils.NoDoubleClickListener;
import com.jaldeza.system.ota.OtaUpdateSelectActivity;
import com.jaldeza.system.setting.GeneralSettingsActivity;
import com.jaldeza.time.TimeSettingActivity;

public class MainViews extends LinearLayout {
	private static final String TAG = MainViews.class.getSimpleName();
	private Context mContext;
	private ImageView mIvNetworkFlag;

	/**
	 * initViews must run before refreshViews because the icon view is looked up during inflation.
	 */
	public MainViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initViews();
		refreshViews();
	}

	public void initViews() {
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.main_views_layout,null);
		addView(layout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));

		mIvNetworkFlag = (ImageView) findViewById(R.id.network_flag);
		LinearLayout networkLayout = (LinearLayout) findViewById(R.id.network);
		LinearLayout imageItem = (LinearLayout) findViewById(R.id.imagesound);
		LinearLayout scheduleItem = (LinearLayout) findViewById(R.id.schedule);
		LinearLayout generalItem = (LinearLayout) findViewById(R.id.general);
		LinearLayout upgradeItem = (LinearLayout) findViewById(R.id.upgrade);
		// Tile with id about, held in a variable named mPwSetting; a click on it opens
		// AboutActivity.
		LinearLayout mPwSetting = (LinearLayout) findViewById(R.id.about);

		networkLayout.setOnClickListener(mNoDoubleClickListener);
		imageItem.setOnClickListener(mNoDoubleClickListener);
		scheduleItem.setOnClickListener(mNoDoubleClickListener);
		generalItem.setOnClickListener(mNoDoubleClickListener);
		upgradeItem.setOnClickListener(mNoDoubleClickListener);
		mPwSetting.setOnClickListener(mNoDoubleClickListener);
	}

	public void refreshViews() {
		// Only a Wi-Fi connection gets the wifi icon; every other state, being offline included,
		// shows the wlan icon.
		boolean isConnect = MobileNetworkUtil.isWifi(mContext);
		if (isConnect) {
			mIvNetworkFlag.setBackgroundResource(R.drawable.icon_settings_wifi_normal_4);
		} else {
			mIvNetworkFlag.setBackgroundResource(R.drawable.icon_settings_wlan_normal_4);
		}
	}

	/**
	 * A single instance serves all six tiles; the NoDoubleClickListener base decides when
	 * onNoDoubleClick runs.
	 */
	NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {

		@Override
		protected void onNoDoubleClick(View view) {
			Log.e(TAG, "onNoDoubleClick: onNoDoubleClick" );
			Intent intent = new Intent();
			switch (view.getId()) {
				case R.id.network:
					// The chip type property picks the network screen. A value containing 811 is
					// checked first and opens wireless settings, one containing 358 opens the
					// Wi-Fi list, and anything else, the empty default included, opens wireless
					// settings.
					String chipType = SystemProperties.get("ro.product.chip.type","");
					if(chipType.contains("811")){
						intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
					} else if (chipType.contains("358")){
						intent.setAction(Settings.ACTION_WIFI_SETTINGS);
					} else {
						intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
					}
					break;
				case R.id.imagesound:
					intent.setAction(Settings.ACTION_SETTINGS);
					break;
				case R.id.schedule:
					intent.setClass(mContext, TimeSettingActivity.class);
					break;
				case R.id.general:
					intent.setClass(mContext, GeneralSettingsActivity.class);
					break;
				case R.id.upgrade:
					intent.setClass(mContext, OtaUpdateSelectActivity.class);
					break;
				case R.id.about:
					intent.setClass(mContext, AboutActivity.class);
					break;
				default:
					break;
			}
			// The cast on the next line requires this view to be built with an Activity context,
			// as MainUiActivity does.
			mContext.startActivity(intent);
			((Activity)mContext).overridePendingTransition(R.anim.anim_enter,R.anim.anim_exit);
		}
	};

}
