package com.selnelor.android.tvapi.constant;

/**
 * Parameter ids 0 to 22. Ids 0 to 11 form the SRS group and ids 12 to 22 the SWS group, and each
 * group has its own ON/OFF switch, gain entries and HANGMODE. AudioImpl.setAdvancedEffectParameter
 * takes one int value for every id. That value is a switch for ON/OFF ids and a level for gain
 * ids, so its meaning depends on the id it goes with.
 */
public abstract class EnumSoundAdvEftParam {
    /**
     * SRS ON/OFF
     */
    public static final int E_SRS_ONOFF = 0;
    /**
     * SRS WOWHD ON/OFF
     */
    public static final int E_SRS_WOWHD_ONOFF = 1;
    /**
     * SRS TSHD ON/OFF
     */
    public static final int E_SRS_TSHD_ONOFF = 2;
    /**
     * SRS CC3D ON/OFF
     */
    public static final int E_SRS_CC3D_ONOFF = 3;
    /**
     * SRS CSHP ON/OFF
     */
    public static final int E_SRS_CSHP_ONOFF = 4;
    /**
     * SRS TBHD ON/OFF
     */
    public static final int E_SRS_TBHD_ONOFF = 5;
    /**
     * SRS INPUT_GAIN
     */
    public static final int E_SRS_INPUT_GAIN = 6;
    /**
     * SRS TRUEBASS ON/OFF
     */
    public static final int E_SRS_TRUEBASS_ONOFF = 7;
    /**
     * SRS TRUEBASS gain
     */
    public static final int E_SRS_TRUEBASS_GAIN = 8;
    /**
     * SRS TRUEDIALOG ON/OFF
     */
    public static final int E_SRS_TRUEDIALOG_ONOFF = 9;
    /**
     * SRS TRUEDIALOG gain
     */
    public static final int E_SRS_TRUEDIALOG_GAIN = 10;
    /**
     * SRS HANGMODE
     */
    public static final int E_SRS_HANGMODE = 11;
    /**
     * SWS ON/OFF
     */
    public static final int E_SWS_ONOFF = 12;
    /**
     * SWS Bass ON/OFF
     */
    public static final int E_SWS_BASS_ONOFF = 13;
    /**
     * SWS Bass gain
     */
    public static final int E_SWS_BASS_GAIN = 14;
    /**
     * SWS Treble ON/OFF
     */
    public static final int E_SWS_TREBLE_ONOFF = 15;
    /**
     * SWS Treble gain
     */
    public static final int E_SWS_TREBLE_GAIN = 16;
    /**
     * SWS Surround ON/OFF
     */
    public static final int E_SWS_SURROUND_ONOFF = 17;
    /**
     * SWS Dialog ON/OFF
     */
    public static final int E_SWS_DIALOG_ONOFF = 18;
    /**
     * SWS Dialog gain
     */
    public static final int E_SWS_DIALOG_GAIN = 19;
    /**
     * SWS Loudness ON/OFF
     */
    public static final int E_SWS_LOUDNESS_ONOFF = 20;
    /**
     * SWS Loudness gain
     */
    public static final int E_SWS_LOUDNESS_GAIN = 21;
    /**
     * SWS HANGMODE
     */
    public static final int E_SWS_HANGMODE = 22;
}
