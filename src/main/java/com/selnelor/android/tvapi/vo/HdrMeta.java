/*
 * Holds twelve display and content values for HDR metadata as plain ints: three X/Y primary pairs,
 * a white point pair, maximum and minimum mastering luminance, and two content light levels. The
 * only constructor takes all twelve, and each field also has its own getter and its own Set
 * setter. Nothing is computed, scaled or checked; values are stored and returned exactly as
 * passed.
 */
package com.selnelor.android.tvapi.vo;

public class HdrMeta {
    /**
     * The three primary pairs are indexed 0 to 2, and each X comes just before its Y. The index
     * alone names no color, so callers must agree on which primary is which.
     */
    private int u32DispPrimariesX0;
    private int u32DispPrimariesY0;
    private int u32DispPrimariesX1;
    private int u32DispPrimariesY1;
    private int u32DispPrimariesX2;
    private int u32DispPrimariesY2;
    private int u32WhitePointX;
    private int u32WhitePointY;
    
    /**
     * Maximum and minimum mastering luminance are independent fields, and nothing requires the
     * maximum to be at least the minimum.
     */
    private int u32MaxDispMasteringLuminance;
    private int u32MinDispMasteringLuminance;
    
    /*content info*/
    private int u32MaxContentLightLevel;
    /**
     * The average frame light level is stored next to the maximum content light level and, like
     * it, accepts any int.
     */
    private int u32MaxFrmAverageLightLevel;

    /**
     * All twelve parameters are ints in field declaration order, so the compiler cannot catch two
     * swapped arguments; keep each call site in this order.
     */
    public HdrMeta(int u32DispPrimariesX0 , int u32DispPrimariesY0 , int u32DispPrimariesX1 , int u32DispPrimariesY1 ,
            int u32DispPrimariesX2 , int u32DispPrimariesY2 , int u32WhitePointX , int u32WhitePointY ,
            int u32MaxDispMasteringLuminance , int u32MinDispMasteringLuminance , int u32MaxContentLightLevel ,
            int u32MaxFrmAverageLightLevel) {
        this.u32DispPrimariesX0 = u32DispPrimariesX0;
        this.u32DispPrimariesY0 = u32DispPrimariesY0;
        this.u32DispPrimariesX1 = u32DispPrimariesX1;
        this.u32DispPrimariesY1 = u32DispPrimariesY1;
        this.u32DispPrimariesX2 = u32DispPrimariesX2;
        this.u32DispPrimariesY2 = u32DispPrimariesY2;
        this.u32WhitePointX = u32WhitePointX;
        this.u32WhitePointY = u32WhitePointY;
        this.u32MaxDispMasteringLuminance = u32MaxDispMasteringLuminance;
        this.u32MinDispMasteringLuminance = u32MinDispMasteringLuminance;
        this.u32MaxContentLightLevel = u32MaxContentLightLevel;
        this.u32MaxFrmAverageLightLevel = u32MaxFrmAverageLightLevel;
    }
    
    /**
     * Getters drop the field prefix from their names while setters use a capital Set; for example,
     * getDispPrimariesX0 and SetDispPrimariesX0 both reach u32DispPrimariesX0.
     */
    public int getDispPrimariesX0() {
        return u32DispPrimariesX0;
    }
    
    public void SetDispPrimariesX0(int u32DispPrimariesX0) {
        this.u32DispPrimariesX0 = u32DispPrimariesX0;
    }

    public int getDispPrimariesY0() {
        return u32DispPrimariesY0;
    }
    
    public void SetDispPrimariesY0(int u32DispPrimariesY0) {
        this.u32DispPrimariesY0 = u32DispPrimariesY0;
    }

    public int getDispPrimariesX1() {
        return u32DispPrimariesX1;
    }
    
    public void SetDispPrimariesX1(int u32DispPrimariesX1) {
        this.u32DispPrimariesX1 = u32DispPrimariesX1;
    }

    public int getDispPrimariesY1() {
        return u32DispPrimariesY1;
    }
    
    public void SetDispPrimariesY1(int u32DispPrimariesY1) {
        this.u32DispPrimariesY1 = u32DispPrimariesY1;
    }

    public int getDispPrimariesX2() {
        return u32DispPrimariesX2;
    }
    
    public void SetDispPrimariesX2(int u32DispPrimariesX2) {
        this.u32DispPrimariesX2 = u32DispPrimariesX2;
    }

    public int getDispPrimariesY2() {
        return u32DispPrimariesY2;
    }
    
    public void SetDispPrimariesY2(int u32DispPrimariesY2) {
        this.u32DispPrimariesY2 = u32DispPrimariesY2;
    }

    public int getWhitePointX() {
        return u32WhitePointX;
    }
    
    public void SetWhitePointX(int u32WhitePointX) {
        this.u32WhitePointX = u32WhitePointX;
    }

    public int getWhitePointY() {
        return u32WhitePointY;
    }
    
    public void SetWhitePointY(int u32WhitePointY) {
        this.u32WhitePointY = u32WhitePointY;
    }

    /**
     * Setting the maximum mastering luminance does not adjust the minimum, so a caller can leave
     * the pair in either order.
     */
    public int getMaxDispMasteringLuminance() {
        return u32MaxDispMasteringLuminance;
    }
    
    public void SetMaxDispMasteringLuminance(int u32MaxDispMasteringLuminance) {
        this.u32MaxDispMasteringLuminance = u32MaxDispMasteringLuminance;
    }

    public int getMinDispMasteringLuminance() {
        return u32MinDispMasteringLuminance;
    }
    
    public void SetMinDispMasteringLuminance(int u32MinDispMasteringLuminance) {
        this.u32MinDispMasteringLuminance = u32MinDispMasteringLuminance;
    }

    public int getMaxContentLightLevel() {
        return u32MaxContentLightLevel;
    }
    
    public void SetMaxContentLightLevel(int u32MaxContentLightLevel) {
        this.u32MaxContentLightLevel = u32MaxContentLightLevel;
    }

    public int getMaxFrmAverageLightLevel() {
        return u32MaxFrmAverageLightLevel;
    }
    
    public void SetMaxFrmAverageLightLevel(int u32MaxFrmAverageLightLevel) {
        this.u32MaxFrmAverageLightLevel = u32MaxFrmAverageLightLevel;
    }
    
    /**
     * Builds one line with every field name and value, including both luminance bounds and both
     * content light levels; HdrInfo's toString does not call it.
     */
    @Override
    public String toString() {
        return "HdrMeta [u32DispPrimariesX0=" + u32DispPrimariesX0
                + ", u32DispPrimariesY0=" + u32DispPrimariesY0
                + ", u32DispPrimariesX1=" + u32DispPrimariesX1
                + ", u32DispPrimariesY1=" + u32DispPrimariesY1
                + ", u32DispPrimariesX2=" + u32DispPrimariesX2
                + ", u32DispPrimariesY2=" + u32DispPrimariesY2
                + ", u32WhitePointX=" + u32WhitePointX + ", u32WhitePointY="
                + u32WhitePointY + ", u32MaxDispMasteringLuminance="
                + u32MaxDispMasteringLuminance
                + ", u32MinDispMasteringLuminance="
                + u32MinDispMasteringLuminance + ", u32MaxContentLightLevel="
                + u32MaxContentLightLevel + ", u32MaxFrmAverageLightLevel="
                + u32MaxFrmAverageLightLevel + "]";
    }
}
