// Stand-in for the SmoothCompoundButton library's SmoothCheckBox (com.mixiaoxiao.smoothcompoundbutton),
// which no registry serves: the framework's CheckBox with the library's check listener.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class SmoothCheckBox extends CheckBox implements SmoothCompoundButton {

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener hears every change of the checked state, including setChecked from code.
     */
    public void setOnCheckedChangeListener(final SmoothCompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SmoothCheckBox.this, isChecked);
            }
        });
    }
}
