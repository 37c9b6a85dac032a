/*
 * Names the product flavor strings and offers boolean checks that each compare one flavor constant
 * with the fixed literal; isZhongYin accepts either of its two constants.
 */
package com.jaldeza.system.base.utils;

public class FlavorUtils {
    public static final String RUIJITONG = "ruijitong";
    public static final String IIYAMA = "iiyama";
    public static final String SHIWEI = "sw";
    public static final String ZHONG_YIN = "zhongyin";
    public static final String ZHONG_YIN_NEUTRAL = "zhongyin_neutral";

    public static boolean isRuiJiTong() {
        return RUIJITONG.equals("xbhMw3");
    }

    public static boolean isIiyama() {
        return IIYAMA.equals("xbhMw3");
    }

    public static boolean isShiwei() {
        return SHIWEI.equals("xbhMw3");
    }

    public static boolean isZhongYin() {
        return ZHONG_YIN.equals("xbhMw3") || ZHONG_YIN_NEUTRAL.equals("xbhMw3");
    }
}
