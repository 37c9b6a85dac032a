/*
 * Hosts the settings home screen by putting one MainViews panel into the buttons layout so that it
 * fills it. Each resume makes the container visible again and refreshes the panel, so the network
 * icon shows the current connection. The enter animation is turned off on each resume.
 */
package com.jaldeza.system.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldeza.system.base.SettingBaseActivity;

public class MainUiActivity extends SettingBaseActivity {
	private RelativeLayout rlMainContainer = null;
	private MainViews mMainViews = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before any content is set, so this call comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_ui_main);
		rlMainContainer = (RelativeLayout) findViewById(R.id.main_ui_layout);
		initViews();
	}

	@Override
	protected void onResume() {
		if (rlMainContainer != null) {
			rlMainContainer.setVisibility(View.VISIBLE);
		}

		// The panel is null only until initViews has run in onCreate.
		if (mMainViews != null) {
			mMainViews.refreshViews();
		}

		super.onResume();
		// Passing 0 for both animations shows the screen without a transition.
		overridePendingTransition(0,0);
	}

	
	private void initViews() {
		LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.main_buttons_layout);
		mMainViews = new MainViews(this,null);
		LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		buttonLayout.addView(mMainViews,marginParams);
	}
}
