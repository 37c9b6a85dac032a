// Stand-in for the SmoothCompoundButton library's SmoothRadioButton (com.mixiaoxiao.smoothcompoundbutton),
// which no registry serves: the framework's RadioButton with the library's check listener.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public class SmoothRadioButton extends RadioButton implements SmoothCompoundButton {

    public SmoothRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears every change of the checked state, including setChecked from code.
     */
    public void setOnCheckedChangeListener(final SmoothCompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SmoothRadioButton.this, isChecked);
            }
        });
    }
}
