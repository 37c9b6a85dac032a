package com.selnelor.android.tvapi.constant;

/**
 * SPDIF output modes 0 to 2; 0 turns the output off.
 */
public abstract class EnumSoundSpdif {

    /**
     * SPDIF mode: off
     */
    public static final int SPDIF_OFF = 0;
    /**
     * SPDIF mode: PCM
     */
    public static final int SPDIF_PCM = 1;
    /**
     * SPDIF mode: RawData
     */
    public static final int SPDIF_RAWDATA = 2;
}
