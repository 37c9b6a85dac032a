/*
 * Integer codes that select which adjustable factory item (volume, picture levels, backlight) an
 * operation targets. The values run 0 to 6 without gaps, and the class is abstract so it only
 * holds constants.
 */
package com.selnelor.android.tvapi.constant;

public abstract class EnumFactoryNlaitem {
    /**
     * Volume
     */
    public static final int NLAITEM_VOLUME = 0;
    /**
     * Brightness
     */
    public static final int NLAITEM_BRIGHTNESS = 1;
    /**
     * Contrast
     */
    public static final int NLAITEM_CONTRAST = 2;
    /**
     * Saturation
     */
    public static final int NLAITEM_SATURATION = 3;
    /**
     * Sharpness
     */
    public static final int NLAITEM_SHARPNESS = 4;
    /**
     * Hue
     */
    public static final int NLAITEM_HUE = 5;
    /**
     * Backlight
     */
    public static final int NLAITEM_BACKLIGHT = 6;
}
