/*
 * Builds a settings menu screen with two rows and a title bar. onCreate removes the window title,
 * inflates the layout and then calls initViews. initViews wires every listener and places each row
 * in its own LinearLayout from that layout. One row opens PowerOnOffSettingActivity and the other
 * opens VolumeTimeSettingActivity; a click on the title bar closes the screen.
 */
package com.jaldeza.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jaldeza.system.base.SettingBaseActivity;
import com.jaldeza.system.ota.view.SelectBarButton;
import com.jaldeza.system.setting.R;
import com.jaldeza.time.setting.PowerOnOffSettingActivity;
import com.jaldeza.time.setting.VolumeTimeSettingActivity;

public class TimeSettingActivity extends SettingBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // feature requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_time_setting);
        initViews();
    }

    private void initViews() {
        ((RelativeLayout)findViewById(R.id.time_title)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // doUpdate is overridden with an empty body, so this row carries only its title and the
        // two navigation listeners added below.
        SelectBarButton blocksize = new SelectBarButton(this, null) {
            @Override
            public void doUpdate() {}
        };
        blocksize.setTitle(R.string.poweronoffset);
        blocksize.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TimeSettingActivity.this, PowerOnOffSettingActivity.class);
                TimeSettingActivity.this.startActivity(intent);
            }
        });

        // The right-enter action starts the same screen as a plain click, so either input on the
        // row leads to PowerOnOffSettingActivity.
        blocksize.setOnRightEnterListener(new SelectBarButton.OnRightEnterListener() {
            public void enter() {
                Intent intent = new Intent();
                intent.setClass(TimeSettingActivity.this, PowerOnOffSettingActivity.class);
                TimeSettingActivity.this.startActivity(intent);
            }
        });
        ((LinearLayout)findViewById(R.id.linearlayout_poweronoff)).addView(blocksize);

        // The local variable is reused for the second row; the first row is not lost, because it
        // was already added to its container.
        blocksize = new SelectBarButton(this, null) {
            @Override
            public void doUpdate() {}
        };
        blocksize.setTitle(R.string.volumetimeset);
        blocksize.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(TimeSettingActivity.this, VolumeTimeSettingActivity.class);
                TimeSettingActivity.this.startActivity(intent);
            }
        });

        // As for the first row, a click and right-enter both open VolumeTimeSettingActivity.
        blocksize.setOnRightEnterListener(new SelectBarButton.OnRightEnterListener() {
            public void enter() {
                Intent intent = new Intent();
                intent.setClass(TimeSettingActivity.this, VolumeTimeSettingActivity.class);
                TimeSettingActivity.this.startActivity(intent);
            }
        });
        ((LinearLayout)findViewById(R.id.linearlayout_volumetime)).addView(blocksize);
    }
}
