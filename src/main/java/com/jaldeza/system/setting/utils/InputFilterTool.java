/*
 * Lazily created single instance that filters text field input down to digits; the instance holds
 * no state.
 */
package com.jaldeza.system.setting.utils;

import android.text.Spanned;

/**
 * Input filters shared by the settings dialogs.
 */
public class InputFilterTool {
    private static InputFilterTool instance;

    public static InputFilterTool getInstance() {
        if (instance == null) {
            instance = new InputFilterTool();
        }
        return instance;
    }

    /**
     * InputFilter contract: returns null to keep the input when it is all digits, otherwise the
     * input without its other characters.
     */
    public CharSequence filterNumber(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder digits = new StringBuilder();
        for (int i = start; i < end; i++) {
            if (Character.isDigit(source.charAt(i))) {
                digits.append(source.charAt(i));
            }
        }
        // Deleting text gives start equal to end, so both lengths are 0 and the change is kept.
        // Typing "12a3" keeps "123".
        return digits.length() == end - start ? null : digits;
    }
}
