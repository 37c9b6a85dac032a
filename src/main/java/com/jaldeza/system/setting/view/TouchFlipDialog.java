/*
 * Lets the user choose left-right and up-down touch flipping, using a dialog with two checkbox
 * rows. The boxes start from the current state read through TouchFlipSetHelper, clicking a row
 * toggles its box, and a focused row is enlarged. OK writes both choices through
 * TouchFlipSetHelper.setFlip, dismisses the dialog and then asks the PowerManager to reboot the
 * device. Cancel only dismisses, so any toggles are thrown away.
 */
package com.jaldeza.system.setting.view;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.jaldeza.system.base.view.BaseDialog;
import com.jaldeza.system.setting.R;

public class TouchFlipDialog extends BaseDialog {

    public TouchFlipDialog(Context context) {
        super(context);
        mContext = context;
    }

    public TouchFlipDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public TouchFlipDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_touch_flip, null);
        // Wrap-content sizing keeps the dialog to the size of its layout instead of filling the
        // window.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(view, params);
        initView(view);
    }

    /**
     * A focused row is drawn at 106 percent of its size and goes back to 100 percent when it loses
     * focus.
     */
    private final float SCALE = 1.06f;
    private final float DEFAULT_SCALE = 1.0f;

    private void initView(View view) {
        CheckBox lrcb = view.findViewById(R.id.touch_flip_l_r_cb);
        CheckBox udcb = view.findViewById(R.id.touch_flip_u_d_cb);
        RelativeLayout lfrl = view.findViewById(R.id.touch_flip_l_r_rl);
        RelativeLayout udrl = view.findViewById(R.id.touch_flip_u_d_rl);
        Button cancelButton = view.findViewById(R.id.touch_flip_cancle_btn);
        Button okButton = view.findViewById(R.id.touch_flip_ok_btn);

        // The checkboxes are seeded from the stored platform setting each time the dialog is
        // created, so reopening it shows what was saved, not the last unsaved toggles.
        boolean flipX = TouchFlipSetHelper.getFlipX();
        boolean flipY = TouchFlipSetHelper.getFlipY();
        lrcb.setChecked(flipX);
        udcb.setChecked(flipY);

        // Clicking anywhere on a row flips its box. Nothing is stored until OK is pressed.
        lfrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lrcb.setChecked(!lrcb.isChecked());
            }
        });

        udrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                udcb.setChecked(!udcb.isChecked());
            }
        });

        lfrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lfrl.setScaleY(SCALE);
                    lfrl.setScaleX(SCALE);
                } else {
                    lfrl.setScaleY(DEFAULT_SCALE);
                    lfrl.setScaleX(DEFAULT_SCALE);
                }
            }
        });

        udrl.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    udrl.setScaleY(SCALE);
                    udrl.setScaleX(SCALE);
                } else {
                    udrl.setScaleY(DEFAULT_SCALE);
                    udrl.setScaleX(DEFAULT_SCALE);
                }
            }
        });

        // The choices are written before dismiss and the reboot request, so the setting is stored
        // before the device restarts. PowerManager.reboot needs the reboot permission and throws a
        // SecurityException without it.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TouchFlipSetHelper.setFlip(lrcb.isChecked(), udcb.isChecked());
                dismiss();
                PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
                pm.reboot("");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
