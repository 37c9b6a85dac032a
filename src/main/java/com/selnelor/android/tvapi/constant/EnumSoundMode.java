package com.selnelor.android.tvapi.constant;

/**
 * Sound mode codes 0 to 8. SNDMODE_USER comes last, after the fixed presets. SNDMODE_STANDARD is
 * 0, the value of an int that was never set.
 */
public abstract class EnumSoundMode {
    /**
     * standard mode
     */
    public static final int SNDMODE_STANDARD = 0;
    /**
     * cinema mode
     */
    public static final int SNDMODE_MOVIE = 1;
    /**
     * music mode
     */
    public static final int SNDMODE_MUSIC = 2;
    /**
     * sports mode
     */
    public static final int SNDMODE_SPORTS = 3;
    /**
     * news mode
     */
    public static final int SNDMODE_NEWS = 4;
    /**
     * 4k2k mode
     */
    public static final int SNDMODE_4K = 5;
    /**
     * DESk mode
     */
    public static final int SNDMODE_DESK = 6;
    /**
     * Hank mode
     */
    public static final int SNDMODE_HANK = 7;
    /**
     * user mode
     */
    public static final int SNDMODE_USER = 8;
}
