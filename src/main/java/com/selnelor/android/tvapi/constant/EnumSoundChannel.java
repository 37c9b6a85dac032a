package com.selnelor.android.tvapi.constant;

/**
 * Output channel codes 0 to 6. CHANNEL_SPEAKER is 0, so an int field that was never set reads as
 * the speaker channel.
 */
public abstract class EnumSoundChannel {
    /**
     * speaker channel
     */
    public static final int CHANNEL_SPEAKER = 0;
    /**
     * HEADPHONE channel
     */
    public static final int CHANNEL_HEADPHONE = 1;
    /**
     * Bluetooth channel
     */
    public static final int CHANNEL_BLUETOOTH = 2;
    /**
     * HDMI channel
     */
    public static final int CHANNEL_HDMI = 3;
    /**
     * SPDIF channel
     */
    public static final int CHANNEL_SPDIF = 4;
    /**
     * AV Out channel
     */
    public static final int CHANNEL_AVOUT = 5;
    /**
     * 24G headset
     */
    public static final int CHANNEL_24G = 6;
}
