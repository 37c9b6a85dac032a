package com.selnelor.android.tvapi.constant;

/**
 * Demo selector codes 0 to 8. DEMO_ALL is a plain index, 8, and not a bit mask: OR-ing 0 to 7
 * gives 7.
 */
public abstract class EnumPictureDemo {
    /**
     * DBDR from 0
     */
    public static final int DEMO_DBDR = 0;
    /**
     * 3DNR form 1
     */
    public static final int DEMO_NR = 1;
    /**
     * Sharpness form 2
     */
    public static final int DEMO_SHARPNESS = 2;
    /**
     * DCI from 3
     */
    public static final int DEMO_DCI = 3;
    /**
     * WCG form 4
     */
    public static final int DEMO_WCG = 4;
    /**
     * MEMC from 5
     */
    public static final int DEMO_MEMC = 5;
    /**
     * COLOR form 6
     */
    public static final int DEMO_COLOR = 6;
    /**
     * SR from 7
     */
    public static final int DEMO_SR = 7;
    /**
     * All from 8
     */
    public static final int DEMO_ALL = 8;
}
