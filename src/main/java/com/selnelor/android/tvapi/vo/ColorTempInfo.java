/*
 * Holds a gain and an offset for each of red, green and blue as six independent ints. No setter
 * checks a range or touches another field, and toString prints all six with the gains first.
 */
package com.selnelor.android.tvapi.vo;

public class ColorTempInfo {
    private int rGain;
    private int gGain;
    private int bGain;
    private int rOffset;
    private int gOffset;
    private int bOffset;

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in getrGain and
     * setrGain.
     */
    public int getrGain() {
        return rGain;
    }
    
    public void setrGain(int rGain) {
        this.rGain = rGain;
    }
    
    public int getgGain() {
        return gGain;
    }
    
    public void setgGain(int gGain) {
        this.gGain = gGain;
    }

    
    public int getbGain() {
        return bGain;
    }
    
    public void setbGain(int bGain) {
        this.bGain = bGain;
    }
    
    public int getrOffset() {
        return rOffset;
    }

    public void setrOffset(int rOffset) {
        this.rOffset = rOffset;
    }
    
    public int getgOffset() {
        return gOffset;
    }

    public void setgOffset(int gOffset) {
        this.gOffset = gOffset;
    }

    public int getbOffset() {
        return bOffset;
    }
    
    public void setbOffset(int bOffset) {
        this.bOffset = bOffset;
    }
    
    @Override
    public String toString() {
        return "ColorTempInfo [rGain=" + rGain + ", gGain=" + gGain
                + ", bGain=" + bGain + ", rOffset=" + rOffset + ", gOffset="
                + gOffset + ", bOffset=" + bOffset + "]";
    }
    
}
