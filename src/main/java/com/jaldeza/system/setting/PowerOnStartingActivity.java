/*
 * Screen that sets its layout and passes the chooser mode from the launching intent to
 * SettingAppViewHolder; an intent without the type extra opens the power-on start app chooser.
 */
package com.jaldeza.system.setting;

import android.os.Bundle;
import android.view.Window;

import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.setting.holder.SettingAppViewHolder;

/**
 * App chooser for the power-on start app (extra "type" 1) or the protected app (type 2).
 */
public class PowerOnStartingActivity extends SettingBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_power_on_starting);
        new SettingAppViewHolder(this, getIntent().getIntExtra("type", 1)).initViews();
    }
}
