package com.selnelor.android.tvapi.constant;

/**
 * Shared level codes: 0 is off, 1 to 3 rise in strength, and 4 is automatic.
 */
public abstract class EnumPictureCommon {
    /**
     * Off state
     */
    public static final int COMMON_OFF = 0;
    /**
     * Low level
     */
    public static final int COMMON_LOW = 1;
    /**
     * Middle level
     */
    public static final int COMMON_MIDDLE = 2;
    /**
     * High level
     */
    public static final int COMMON_HIGH = 3;
    /**
     * Automatic level
     */
    public static final int COMMON_AUTO = 4;
}
