/*
 * Defines the integer message codes that the listeners' notifyMessage methods switch on. Codes are
 * grouped by module: each group has a base that is a multiple of 0x10000, and each event adds a
 * small offset, so HI_TV_EVT_SCAN_LOCK is 0x20000 + 4 = 0x20004. Every offset shown is below 8, so
 * the upper bits identify the group, and 0x20004 >> 16 gives 2. The class is abstract and holds
 * only constants.
 */
package com.selnelor.android.tvapi.listener;

public abstract class TVMessage {
    /**
     * Offsets in a group do not start at zero and some are skipped, such as 3 and 4 here; a new
     * code must not reuse a value already listed in its group.
     */
    public static final int HI_MW_ATV_PLAYER = 0x10000;

    public static final int HI_TV_EVT_SIGNAL_STATUS = HI_MW_ATV_PLAYER + 2;
    public static final int HI_TV_EVT_TIMMING_CHANGED = HI_MW_ATV_PLAYER + 5;
    public static final int HI_TV_EVT_PC_ADJ_STATUS = HI_MW_ATV_PLAYER + 6;
    public static final int HI_TV_EVT_SELECT_SOURCE_COMPLETE = HI_MW_ATV_PLAYER + 7;
    public static final int HI_TV_EVT_PLAYER_LOCK = HI_MW_ATV_PLAYER + 8;
    public static final int HI_TV_EVT_PLAYER_UNLOCK = HI_MW_ATV_PLAYER + 9;

    public static final int HI_MW_ATV_SCAN = 0x20000;

    public static final int HI_TV_EVT_SCAN_BEGIN = HI_MW_ATV_SCAN + 2;
    public static final int HI_TV_EVT_SCAN_PROGRESS = HI_MW_ATV_SCAN + 3;
    public static final int HI_TV_EVT_SCAN_LOCK = HI_MW_ATV_SCAN + 4;
    public static final int HI_TV_EVT_SCAN_FINISH = HI_MW_ATV_SCAN + 5;

    public static final int HI_MW_SRCDETECT = 0x40000;

    public static final int HI_TV_EVT_PLUGIN = HI_MW_SRCDETECT + 1;
    public static final int HI_TV_EVT_PLUGOUT = HI_MW_SRCDETECT + 2;

    // factory
    public static final int HI_MW_FACTOY = 0x30000;
    public static final int HI_TV_EVT_ADC_ADJ_STATUS = HI_MW_FACTOY + 2;
    public static final int HI_TV_EVT_COLORTEMP_ADJ_STATUS = HI_MW_FACTOY + 3;

    // 3D
    public static final int HI_MW_3DSIGNAL = 0x50000;
    public static final int HI_TV_EVT_3DSIGNAL = HI_MW_3DSIGNAL + 1;

    public static final int HI_MW_VOLUME = 0x60000;
    public static final int HI_TV_EVT_VOLUME_CHANGE = HI_MW_VOLUME + 1;
    public static final int HI_TV_EVT_MUTE_CHANGE = HI_MW_VOLUME + 2;

    public static final int HI_MW_HDMIARC = 0x70000;
    public static final int HI_TV_EVT_PLUGIN_HDMIARC = HI_MW_HDMIARC + 2;
    public static final int HI_TV_EVT_PLUGOUT_HDMIARC = HI_MW_HDMIARC + 3;

    // for CEC
    public static final int HI_MW_HDMICEC = 0x80000;
    /**
     * CEC offsets 2 through 7 are all in use.
     */
    public static final int HI_TV_EVT_CEC_SELECT_SOURCE = HI_MW_HDMICEC + 2;
    public static final int HI_TV_EVT_CEC_STANDBY = HI_MW_HDMICEC + 3;
    public static final int HI_TV_EVT_CEC_IMAGE_VIEW_ON = HI_MW_HDMICEC + 4;
    public static final int HI_TV_EVT_CEC_TEXT_VIEW_ON = HI_MW_HDMICEC + 5;
    public static final int HI_TV_EVT_CEC_MUTE_CHANGE = HI_MW_HDMICEC + 6;
    public static final int HI_TV_EVT_CEC_DEVICE_MENU_STATE = HI_MW_HDMICEC + 7;
}
