/*
 * Settings screen that hands its rows to SettingViewHolder. The holder is created after the layout
 * is set, told of every key press before the default handling, and released in onDestroy.
 */
package com.jaldeza.system.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.setting.holder.SettingViewHolder;

/**
 * General settings screen. SettingViewHolder builds the rows and keeps their state.
 */
public class GeneralSettingsActivity extends SettingBaseActivity {
    private SettingViewHolder mSettingViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which throws otherwise.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_general_settings);
        mSettingViewHolder = new SettingViewHolder(this);
        mSettingViewHolder.initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mSettingViewHolder.onKeyDown();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The holder is released before the superclass tears the activity down.
        mSettingViewHolder.onDestroy();
        super.onDestroy();
    }
}
