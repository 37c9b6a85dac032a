/*
 * Holds red, green and blue as plain ints with no range checks. The setters start with a capital
 * Set, unlike the getters, and toString prints all three channels.
 */
package com.selnelor.android.tvapi.vo;

public class ColorInfo {
    private int red;
    private int green;
    private int blue;
    public int getRedValue() {
        return red;
    }
    public void SetRedValue(int red) {
        this.red = red;
    }
    public int getGreenValue() {
        return green;
    }
    public void SetGreenValue(int green) {
        this.green = green;
    }
    public int getBlueValue() {
        return blue;
    }
    public void SetBlueValue(int blue) {
        this.blue = blue;
    }
    
    @Override
    public String toString() {
        return "ColorInfo [red=" + red + ", green=" + green + ", blue=" + blue
                + "]";
    }
}
