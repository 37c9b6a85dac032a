/*
 * EditText with only the layout-inflation constructor, so it is created from XML and adds no
 * behaviour.
 */
package com.jaldeza.system.setting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Password digit field of the password dialog.
 */
public class WiseEditText extends EditText {

    public WiseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
