/*
 * Holds one input timing report: width, height, frame value, interlace flag, HDMI format, 3D
 * format, color space and MHL flag. OnPlayerListener fills it in that order from eight ints,
 * turning the interlace and MHL ints into booleans that are true for any nonzero value.
 */
package com.selnelor.android.tvapi.vo;

public class TimingInfo {
    private int iWidth;
    private int iHeight;
    private int iFrame;
    private boolean bInterlace;
    private int iHDMIFmt;
    private int i3dFmt;
    private int iColorSpace;
    private boolean bMHL;

    public int getiWidth() {
        return iWidth;
    }

    public void setiWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    public int getiHeight() {
        return iHeight;
    }

    public void setiHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public int getiFrame() {
        return iFrame;
    }

    public void setiFrame(int iFrame) {
        this.iFrame = iFrame;
    }

    /**
     * The boolean getters use the is prefix and keep the field's b, as in isbInterlace and isbMHL.
     */
    public boolean isbInterlace() {
        return bInterlace;
    }

    public void setbInterlace(boolean bInterlace) {
        this.bInterlace = bInterlace;
    }

    public int getiHDMIFmt() {
        return iHDMIFmt;
    }

    public void setiHDMIFmt(int iHDMIFmt) {
        this.iHDMIFmt = iHDMIFmt;
    }

    public int getI3dFmt() {
        return i3dFmt;
    }

    public void setI3dFmt(int i3dFmt) {
        this.i3dFmt = i3dFmt;
    }

    public int getiColorSpace() {
        return iColorSpace;
    }

    public void setiColorSpace(int iColorSpace) {
        this.iColorSpace = iColorSpace;
    }

    public boolean isbMHL() {
        return bMHL;
    }

    public void setbMHL(boolean bMHL) {
        this.bMHL = bMHL;
    }

    /**
     * Lists every field except the color space, so two reports that differ only in color space
     * give the same string.
     */
    @Override
    public String toString() {
        return "TimingInfo [iWidth=" + iWidth + ", iHeight=" + iHeight
                + ", iFrame=" + iFrame + ", bInterlace=" + bInterlace
                + ", iHDMIFmt=" + iHDMIFmt + ", i3dFmt=" +i3dFmt +", bMHL=" + bMHL + "]";
    }

}
