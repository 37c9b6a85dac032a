/*
 * Maps between the default locale and a language index. getLanguage reads the current locale, and
 * switchLanguage applies LANGUAGES[index] to this process and then to the system.
 */
package com.jaldeza.system.setting.utils;

import com.android.internal.app.LocalePicker;

import java.util.Locale;

/**
 * The language index is the position in R.array.str_arr_set_jaldeza_language:
 * 0 English, 1 Simplified Chinese, 2 Traditional Chinese.
 */
public class LanguageUtil {

    private static final Locale[] LANGUAGES = new Locale[]{
            Locale.US, Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE
    };

    public static int getLanguage() {
        Locale locale = Locale.getDefault();
        // Every non-Chinese locale, French included, reports index 0.
        if (!"zh".equals(locale.getLanguage())) {
            return 0;
        }
        // Chinese is traditional when the script says so or the region uses it.
        String country = locale.getCountry();
        // zh_TW gives 2 and zh_CN gives 1.
        if ("Hant".equals(locale.getScript()) || "TW".equals(country) || "HK".equals(country)
                || "MO".equals(country)) {
            return 2;
        }
        return 1;
    }

    public static void switchLanguage(int index) {
        // Out-of-range indices change nothing.
        if (index < 0 || index >= LANGUAGES.length) {
            return;
        }
        Locale locale = LANGUAGES[index];
        // This process sees the new language at once; the system configuration follows.
        Locale.setDefault(locale);
        try {
            LocalePicker.updateLocale(locale);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
