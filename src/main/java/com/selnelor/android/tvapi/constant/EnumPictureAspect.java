package com.selnelor.android.tvapi.constant;

/**
 * Aspect codes run without gaps from 0 to 12. These static final ints are compile-time constants
 * and are copied into the code that uses them, so changing a value means rebuilding every user.
 */
public abstract class EnumPictureAspect {
    /**
     * 16:9 mode
     */
    public static final int ASPECT_16_9 = 0;
    /**
     * 14:9 mode
     */
    public static final int ASPECT_14_9 = 1;
    /**
     * 4:3 mode
     */
    public static final int ASPECT_4_3 = 2;
    /**
     * Full screen mode
     */
    public static final int ASPECT_FULL = 3;
    /**
     * Point-to-point mode
     */
    public static final int ASPECT_POINT2POINT = 4;
    /**
     * Automatic mode
     */
    public static final int ASPECT_AUTO = 5;
    /**
     * Subtitle mode
     */
    public static final int ASPECT_SUBTITLE = 6;
    /**
     * Personalization mode
     */
    public static final int ASPECT_PERSON = 7;
    /**
     * Cinema mode
     */
    public static final int ASPECT_CINEMA = 8;
    /**
     * Panorama mode
     */
    public static final int ASPECT_PANORAMA = 9;
    /**
     * Zoom mode
     */
    public static final int ASPECT_ZOOM = 10;
    /**
     * Zoom1 mode
     */
    public static final int ASPECT_ZOOM1 = 11;
    /**
     * Zoom2 mode
     */
    public static final int ASPECT_ZOOM2 = 12;
}
