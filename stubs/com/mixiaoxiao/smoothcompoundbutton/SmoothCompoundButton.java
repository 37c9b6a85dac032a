// Stand-in for the SmoothCompoundButton library (com.mixiaoxiao.smoothcompoundbutton), which no
// registry serves: the type its buttons share. SmoothSwitch, SmoothCheckBox and SmoothRadioButton
// are the framework's Switch, CheckBox and RadioButton underneath.
package com.mixiaoxiao.smoothcompoundbutton;

public interface SmoothCompoundButton {

    boolean isChecked();

    Object getTag();

    int getId();

    interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCompoundButton buttonView, boolean isChecked);
    }
}
