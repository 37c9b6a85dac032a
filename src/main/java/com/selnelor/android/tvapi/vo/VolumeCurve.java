/*
 * Pairs an int array with a double array through getters and setters, and declares an enum of
 * audio channel constants.
 */
package com.selnelor.android.tvapi.vo;

public class VolumeCurve {
    /**
     * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
     */
    public enum HI_MW_AUDIO_CHANNEL_E {
        HI_MW_AUDIO_CHANNEL_SPEAKER,
        HI_MW_AUDIO_CHANNEL_HEADPHONE,
        HI_MW_AUDIO_CHANNEL_BLUETOOTH,
        HI_MW_AUDIO_CHANNEL_ARC,
        HI_MW_AUDIO_CHANNEL_SPDIF,
        HI_MW_AUDIO_CHANNEL_AVOUT,
        HI_MW_AUDIO_CHANNEL_24G,
        HI_MW_AUDIO_CHANNEL_HORN,
        HI_MW_AUDIO_CHANNEL_BUTT;
        HI_MW_AUDIO_CHANNEL_E(){
        }
    }
    /**
     * The setters store the passed arrays and the getters return them directly, so changes through
     * either reference are shared.
     */
    private int[] volumeCtrl;
    private double[] volumeVal;

    public int[] getVolumeCtrl() {
        return volumeCtrl;
    }

    public void setVolumeCtrl(int[] volumeCtrl) {
        this.volumeCtrl = volumeCtrl;
    }

    public double[] getVolumeVal() {
        return volumeVal;
    }

    public void setVolumeVal(double[] volumeVal) {
        this.volumeVal = volumeVal;
    }
}
