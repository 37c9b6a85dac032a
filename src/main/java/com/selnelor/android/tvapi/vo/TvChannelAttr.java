/*
 * Holds a set of integer and boolean attributes for one channel, with a getter and setter for each
 * field and an all-fields constructor.
 */
package com.selnelor.android.tvapi.vo;

public class TvChannelAttr {
    private int  iAudioSys;
    private int  iMtsMode;
    private int  iColorSys;
    private int  iColorSysOriginal;
    private boolean  bAft;
    private boolean  bSkip;
    private boolean  bHide;
    private boolean  bLock;
    private boolean  bFavorite;
    private int  iVolComp;

    public int getiAudioSys() {
        return iAudioSys;
    }

    public void setiAudioSys(int param) {
        this.iAudioSys = param;
    }

    public int getiMtsMode() {
        return iMtsMode;
    }

    public void setiMtsMode(int param) {
        this.iMtsMode = param;
    }

    public int getiColorSys() {
        return iColorSys;
    }

    public int getiColorSysOriginal() {
        return iColorSysOriginal;
    }

    public void setiColorSysOriginal(int param) {
        this.iColorSysOriginal = param;
    }

    public void setiColorSys(int param) {
        this.iColorSys = param;
    }

    public boolean isbAft() {
        return bAft;
    }

    public void setbAft(boolean param) {
        this.bAft = param;
    }

    public boolean isbSkip() {
        return bSkip;
    }

    public void setbSkip(boolean param) {
        this.bSkip = param;
    }

    public boolean isbHide() {
        return bHide;
    }

    public void setbHide(boolean param) {
        this.bHide = param;
    }

    public boolean isbLock() {
        return bLock;
    }

    public void setbLock(boolean param) {
        this.bLock = param;
    }

    public boolean isbFavorite() {
        return bFavorite;
    }

    public void setbFavorite(boolean param) {
        this.bFavorite = param;
    }

    public int getiVolComp() {
        return iVolComp;
    }

    public void setiVolComp(int param) {
        this.iVolComp = param;
    }

    /**
     * Leaves every int at 0 and every boolean at false.
     */
    public TvChannelAttr(){
    }

    /**
     * All ten values are set positionally in declaration order, so swapping arguments of the same
     * type goes unnoticed by the compiler.
     */
    public TvChannelAttr(int iAudioSys,int iMtsMode ,int iColorSys,int iColorSysOriginal, boolean bAft, boolean bSkip, boolean bHide, boolean bLock, boolean bFavorite, int iVolComp){
        this.iAudioSys = iAudioSys;
        this.iMtsMode = iMtsMode;
        this.iColorSys = iColorSys;
        this.iColorSysOriginal = iColorSysOriginal;
        this.bAft = bAft;
        this.bSkip = bSkip;
        this.bHide = bHide;
        this.bLock = bLock;
        this.bFavorite= bFavorite;
        this.iVolComp = iVolComp;
    }

	/**
	 * iMtsMode is not included in this text, so two objects that differ only in that field print
	 * the same.
	 */
	@Override
	public String toString() {
		return "TvChannelAttr [iAudioSys=" + iAudioSys
				+  ", iColorSys=" + iColorSys
				+  ", iColorSysOriginal=" + iColorSysOriginal
				+  ", bAft=" + bAft + ", bSkip=" + bSkip + ", bHide=" + bHide
				+ ", bLock=" + bLock + ", bFavorite=" + bFavorite
				+ ", iVolComp=" + iVolComp + "]";
	}

}
