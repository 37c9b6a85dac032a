package com.selnelor.android.tvapi.constant;

/**
 * Module indices 0 to 16. They are sequential and not bit flags, so modules cannot be combined
 * with OR. Do not mix them with EnumPictureDemo, where the same names carry other numbers. For
 * example, SHARPNESS is 5 here but 2 there, and DCI is 11 here but 3 there.
 */
public abstract class EnumPicturePQModule {
    /**
     * FMD module
     */
    public static final int PQ_MODULE_FMD = 0;
    /**
     * NR module
     */
    public static final int PQ_MODULE_NR = 1;
    /**
     * DB module
     */
    public static final int PQ_MODULE_DB = 2;
    /**
     * DR module
     */
    public static final int PQ_MODULE_DR = 3;
    /**
     * Horizontal sharpen module
     */
    public static final int PQ_MODULE_HSHARPNESS = 4;
    /**
     * Sharpen module
     */
    public static final int PQ_MODULE_SHARPNESS = 5;
    /**
     * CCCL module
     */
    public static final int PQ_MODULE_CCCL = 6;
    /**
     * Color coring module
     */
    public static final int PQ_MODULE_COLOR_CORING = 7;
    /**
     * Blue stretch module
     */
    public static final int PQ_MODULE_BLUE_STRETCH = 8;
    /**
     * Gamma module
     */
    public static final int PQ_MODULE_GAMMA = 9;
    /**
     * DBC module
     */
    public static final int PQ_MODULE_DBC = 10;
    /**
     * DCI module
     */
    public static final int PQ_MODULE_DCI = 11;
    /**
     * Color module
     */
    public static final int PQ_MODULE_COLOR = 12;
    /**
     * ES module
     */
    public static final int PQ_MODULE_ES = 13;
    /**
     * SR module
     */
    public static final int PQ_MODULE_SR = 14;
    /**
     * FRC module
     */
    public static final int PQ_MODULE_FRC = 15;
    /**
     * WCG module
     */
    public static final int PQ_MODULE_WCG = 16;
}
