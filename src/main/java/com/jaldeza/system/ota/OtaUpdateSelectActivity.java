/*
 * Shows a two-entry upgrade menu: online upgrade launches an external app by package and class
 * name, and local upgrade opens LocalUpdateActivity. Each entry is a SelectBarButton whose click
 * and right-enter callbacks reach the same target, the click going through startActivityById. Two
 * boolean system properties shape the screen: persist.sys.hide.ota hides the online entry, and
 * persist.sys.ota.show.info adds a device info list. That list is built row by row from system
 * properties and the package version only when AdAidlService.mService is set; otherwise a no-info
 * message is shown.
 */
package com.jaldeza.system.ota;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemProperties;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldeza.system.about.utils.PackageInfoUtils;
import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.base.service.AdAidlService;
import com.jaldeza.system.base.utils.ApkUtils;
import com.jaldeza.system.base.utils.ScreenUtils;
import com.jaldeza.system.ota.view.SelectBarButton;
import com.jaldeza.system.setting.R;

public class OtaUpdateSelectActivity extends SettingBaseActivity {

	private static final String TAG = "OtaUpdateSelectActivity";
	protected SelectBarButton webBarBtn;
	protected SelectBarButton localBarBtn;
	private TextView mAboutInfoTv;
	private LinearLayout mAboutInfoLL;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.web_or_local_upgrate_layout);
		initViews();
		// Only a NullPointerException from the property read or from building the info list is
		// caught, and it is just printed, so the menu stays usable without the info section.
		try {
			if (SystemProperties.getBoolean("persist.sys.ota.show.info", false)) {
				initViewsAboutInfo();
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void initViews() {
		RelativeLayout mBackLayout = (RelativeLayout) findViewById(R.id.upgrade_title);
		mBackLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		LinearLayout webUpgarde = (LinearLayout) findViewById(R.id.online_upgrade_layout);
		LinearLayout localUpgarde = (LinearLayout) findViewById(R.id.local_upgrade_layout);

		webBarBtn = new SelectBarButton(this, null) {
			@Override
			public void doUpdate() {
			};
		};
		webBarBtn.setTitle(R.string.upgrade_type_from_web);
		webBarBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Click and right-enter on this entry open the same app, since id 0 in
				// startActivityById launches the same package and class.
				startActivityById(0);
			}
		});
		webBarBtn.setOnRightEnterListener(new SelectBarButton.OnRightEnterListener() {
			@Override
			public void enter() {
				ApkUtils.startApp(OtaUpdateSelectActivity.this,
						"com.jaldeza.ota.ui", "com.jaldeza.ota.ui.MainActivity");
			}
		});
		webUpgarde.addView(webBarBtn);
		try {
			// The button is added first and then its whole container is hidden, so when the
			// property is true the entry exists but takes no space.
			if (SystemProperties.getBoolean("persist.sys.hide.ota", false)) {
				findViewById(R.id.online_upgrade_layout)
						.setVisibility(View.GONE);
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		localBarBtn = new SelectBarButton(this, null) {
			@Override
			public void doUpdate() {
			};
		};
		localBarBtn.setTitle(R.string.upgrade_type_from_local);
		localBarBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivityById(1);
			}
		});
		localBarBtn.setOnRightEnterListener(new SelectBarButton.OnRightEnterListener() {
			@Override
			public void enter() {
				Intent intent = new Intent();
				intent.setClass(OtaUpdateSelectActivity.this,
						LocalUpdateActivity.class);
				startActivity(intent);
			}
		});
		localUpgarde.addView(localBarBtn);
	}

	private void initViewsAboutInfo() {
		mAboutInfoTv = (TextView) findViewById(R.id.upgrade_about_info);
		mAboutInfoLL = (LinearLayout) findViewById(R.id.upgrade_about_info_layout);
		showAboutInfo();
	}

	public void showAboutInfo() {
		try {
			// The info list depends on AdAidlService.mService being non-null at the moment each
			// call runs.
			if (AdAidlService.mService != null) {
				mAboutInfoLL.setVisibility(View.VISIBLE);
				mAboutInfoTv.setVisibility(View.GONE);
				String mDevice = SystemProperties.get("ro.product.model", null);
				// The device name row is added only when ro.product.model has a value. Without it
				// the top-background row is missing and the list starts with a middle row.
				if (mDevice != null) {
					addInfoItem(R.string.about_dev_name, mDevice,
							R.drawable.top_item_bg);
				}

				// Joins versionName and versionCode with a dot; for example, "2.1" and 37 give
				// "2.1.37".
				addInfoItem(R.string.about_dev_id,
						PackageInfoUtils.getVersionName(this) + "."
								+ PackageInfoUtils.getVersionCode(this),
						R.drawable.middle_item_bg);

				// The empty defaults leave empty segments when properties are missing. With only
				// an 8-character date such as "ABCDEFGH", the row reads "..ABCDEFGH.", because
				// substring(8, 8) is empty but the dot is still added.
				String projectName = SystemProperties.get(
						"ro.product.customer.model", "");
				String userName = SystemProperties.get("ro.build.user", "");
				String buildData = SystemProperties.get("ro.build.date.ver", "");
				// A build date property of at least 8 characters is split after its first 8;
				// a shorter one is shown whole. For example "ABCDEFGHIJ" shows as "ABCDEFGH.IJ".
				addInfoItem(R.string.about_compile_version,
						projectName
								+ "."
								+ userName
								+ "."
								+ (buildData.length() >= 8
										? buildData.substring(0, 8)
												+ "."
												+ buildData.substring(8, buildData.length())
										: buildData),
						R.drawable.middle_item_bg);

				addInfoItem(R.string.about_system_version,
						"Android " + Build.VERSION.RELEASE,
						R.drawable.middle_item_bg);

				// Reads the same property as projectName but with a null default, so this bottom
				// row appears only when the property has a value.
				String mSoftwareVersion = SystemProperties.get(
						"ro.product.customer.model", null);
				if (mSoftwareVersion != null) {
					addInfoItem(R.string.about_software_version, mSoftwareVersion,
							R.drawable.xml_bottom_item_bg);
				}
			} else {
				showNoAboutInfo();
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	private void showNoAboutInfo() {
		mAboutInfoTv.setVisibility(View.VISIBLE);
		mAboutInfoTv.setText(getString(R.string.about_no_info));
	}

	/**
	 * Builds one row, with the title on the left, the value on the right and the background from
	 * res, and appends it to mAboutInfoLL, so rows appear in call order.
	 */
	private void addInfoItem(int titleId, String value,
			int res) {
		RelativeLayout relativeLayotItem = new RelativeLayout(this);
		relativeLayotItem.setBackground(getResources().getDrawable(res));
		// add first text
		TextView mFirstTextView = new TextView(this);
		mFirstTextView.setText(getString(titleId));
		RelativeLayout.LayoutParams mFirstTextViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mFirstTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
		relativeLayotItem.addView(mFirstTextView, mFirstTextViewLayoutParams);
		// add second text
		TextView mSecondTextView = new TextView(this);
		mSecondTextView.setText(value);
		RelativeLayout.LayoutParams mSecondTextViewLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mSecondTextViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		relativeLayotItem.addView(mSecondTextView, mSecondTextViewLayoutParams);

		// Row width depends on orientation: portrait 1080x1920 gives 1080/4*3 = 810, and landscape
		// 1920x1080 gives 1920/2 = 960. Dividing before multiplying drops the remainder, so a
		// width of 1081 also gives 810.
		int sideMinWidth;
		if (ScreenUtils.getScreenWidth(this) < ScreenUtils.getScreenHeight(this)) {
			sideMinWidth = ScreenUtils.getScreenWidth(this) / 4 * 3;
		} else {
			sideMinWidth = ScreenUtils.getScreenWidth(this) / 2;
		}
		// Only the width and the wrap-content height from these params matter. LinearLayout
		// converts params of a foreign type when the row is added.
		ActionBar.LayoutParams relativeLayotItemLayoutParams = new ActionBar.LayoutParams(
				sideMinWidth, ActionBar.LayoutParams.WRAP_CONTENT);
		mAboutInfoLL.addView(relativeLayotItem, relativeLayotItemLayoutParams);
	}

	/**
	 * Maps menu ids to targets: 0 launches the online upgrade app, 1 opens LocalUpdateActivity,
	 * and any other id does nothing. The Intent is used only for id 1.
	 */
	private void startActivityById(int id) {
		Intent intent = new Intent();
		switch (id) {
		case 0:
			ApkUtils.startApp(OtaUpdateSelectActivity.this, "com.jaldeza.ota.ui",
					"com.jaldeza.ota.ui.MainActivity");
			break;
		case 1:
			intent.setClass(this, LocalUpdateActivity.class);
			startActivity(intent);
			break;
		}
	}
}
