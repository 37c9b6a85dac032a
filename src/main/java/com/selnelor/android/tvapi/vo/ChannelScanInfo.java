/*
 * Holds the three values of one scan progress report: current frequency, band and program count.
 * OnChannelScanListener fills it from the payload in that order and passes it to
 * onChannelScanProgress. Nothing is checked, and toString prints all three.
 */
package com.selnelor.android.tvapi.vo;

public class ChannelScanInfo {
    private int currFreq;
    private int enBand;
    private int programCount;

    public int getCurrFreq() {
        return currFreq;
    }

    public void setCurrFreq(int currFreq) {
        this.currFreq = currFreq;
    }

    public int getEnBand() {
        return enBand;
    }

    public void setEnBand(int enBand) {
        this.enBand = enBand;
    }

    public int getProgramCount() {
        return programCount;
    }

    public void setProgramCount(int programCount) {
        this.programCount = programCount;
    }

    @Override
    public String toString() {
        return "ChannelScanInfo [currFreq=" + currFreq + ", enBand=" + enBand
                + ", programCount=" + programCount + "]";
    }
}
