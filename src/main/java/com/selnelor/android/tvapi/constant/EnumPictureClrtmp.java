package com.selnelor.android.tvapi.constant;

/**
 * Codes 0 to 3. CLRTMP_USER (3) is the last one, after the three fixed presets.
 */
public abstract class EnumPictureClrtmp {
    /**
     * Natural image quality mode
     */
    public static final int CLRTMP_NATURE = 0;
    /**
     * Cool image quality mode
     */
    public static final int CLRTMP_COOL = 1;
    /**
     * Warm image quality mode
     */
    public static final int CLRTMP_WARM = 2;
    /**
     * User image quality mode
     */
    public static final int CLRTMP_USER = 3;
}
