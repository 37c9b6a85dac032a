// Stand-in for the SmoothCompoundButton library's SmoothSwitch (com.mixiaoxiao.smoothcompoundbutton),
// which no registry serves: the framework's Switch with the library's check listener, in the Material
// switch style, which draws thumb and track under any theme.
package com.mixiaoxiao.smoothcompoundbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

public class SmoothSwitch extends Switch implements SmoothCompoundButton {

    public SmoothSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Material_CompoundButton_Switch);
    }

    /**
     * The listener hears every change of the checked state, including setChecked from code.
     */
    public void setOnCheckedChangeListener(final SmoothCompoundButton.OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onCheckedChanged(SmoothSwitch.this, isChecked);
            }
        });
    }
}
