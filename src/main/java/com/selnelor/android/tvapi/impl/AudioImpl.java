/*
 * Implements the audio control API as one lazily created shared instance whose public methods
 * forward their arguments unchanged to matching native methods and return the native result. The
 * settings covered include sound and hang mode, input and per-channel volume and mute, stereo
 * mode, AV sync, speaker and SPDIF output, ARC, subwoofer, prescale, amplifier mute, effect
 * parameters and Dolby mode. No setting is cached in Java, so each getter reads the current native
 * value. The native context is copied from the shared HitvManager instance when the instance is
 * first built.
 */
package com.selnelor.android.tvapi.impl;

import com.selnelor.android.tvapi.Audio;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.PreScaleInfo;

@SuppressWarnings("unused")
public class AudioImpl extends Audio {
    private static final String TAG = "AtvChannelImpl";
    private static final boolean DEBUG = false;

    /**
     * Native context value copied once from HitvManager in the constructor and not refreshed
     * afterwards.
     */
    private int mNativeContext;

    private static AudioImpl audioImplinstance = null;

    /**
     * Double-checked locking, as in the channel class: the check under the class lock keeps two
     * racing first callers from building two instances.
     */
    public static AudioImpl getInstance() {
        if (audioImplinstance == null) {
            synchronized (AudioImpl.class) {
                if (audioImplinstance == null) {
                    audioImplinstance = new AudioImpl();
                }
            }
        }
        return audioImplinstance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance; building one requires
     * HitvManager.getInstance to succeed.
     */
    private AudioImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * EnumSoundMode defines codes 0 to 8, such as 1 for movie and 8 for user. The setter forwards
     * any int without checking that range.
     */
    @Override
    public int getSoundMode() {
        return getSoundModeNative();
    }

    @Override
    public int setSoundMode(int mode) {
        return setSoundModeNative(mode);
    }

    @Override
    public int getHangMode() {
        return getHangModeNative();
    }

    @Override
    public int setHangMode(int sndHangMode) {
        return setHangModeNative(sndHangMode);
    }

    @Override
    public int getInputVolume() {
        return getInputVolumeNative();
    }

    @Override
    public int setInputVolume(int volume) {
        return setInputVolumeNative(volume);
    }

    /**
     * The channel argument is an int code. EnumSoundChannel defines such codes, for example 1 for
     * headphone and 6 for the 24G headset, but no check is made here.
     */
    @Override
    public int getVolume(int channel) {
        return getVolumeNative(channel);
    }

    @Override
    public int setVolume(int channel, int volume) {
        return setVolumeNative(channel, volume);
    }

    /**
     * Mute is read and set per channel, separately from the volume for that channel.
     */
    @Override
    public boolean getMute(int channel) {
        return getMuteNative(channel);
    }

    @Override
    public int setMute(int channel, boolean mute) {
        return setMuteNative(channel, mute);
    }

    @Override
    public int getStereoMode() {
        return getStereoModeNative();
    }

    @Override
    public int setStereoMode(int mode) {
        return setStereoModeNative(mode);
    }

    /**
     * The offset in milliseconds goes to native code unchanged; sign and range are not checked
     * here.
     */
    @Override
    public int setAVsync(int offsetms) {
        return setAVsyncNative(offsetms);
    }

    @Override
    public int getAVsync() {
        return getAVsyncNative();
    }

    @Override
    public int getSpeakerOutput() {
        return getSpeakerOutputNative();
    }

    @Override
    public int setSpeakerOutput(int output) {
        return setSpeakerOutputNative(output);
    }

    /**
     * EnumSoundSpdif defines 0, 1 and 2 for off, PCM and raw data. setSPDIFOutput forwards
     * whatever int it gets without checking that range.
     */
    @Override
    public int getSPDIFOutput() {
        return getSPDIFOutputNative();
    }

    @Override
    public int setSPDIFOutput(int mode) {
        return setSPDIFOutputNative(mode);
    }

    /**
     * The SPDIF delay is a separate native setting from the AV sync offset.
     */
    @Override
    public int setSPDIFOutputDelay(int delayms) {
        return setSPDIFOutputDelayNative(delayms);
    }

    @Override
    public int getSPDIFOutputDelay() {
        return getSPDIFOutputDelayNative();
    }

    /**
     * Enabling ARC and setting its mode are separate native calls. isArcSupported reports support
     * independently of whether ARC is enabled.
     */
    @Override
    public int enableARC(boolean isEnable) {
        return enableARCNative(isEnable);
    }

    @Override
    public boolean isARCEnable() {
        return isARCEnableNative();
    }

    @Override
    public int setARCMode(int mode) {
        return setARCModeNative(mode);
    }

    @Override
    public int getARCMode() {
        return getARCModeNative();
    }

    @Override
    public boolean isArcSupported() {
        return isArcSupportedNative();
    }

    @Override
    public int enableSubWoofer(boolean isEnable) {
        return enableSubWooferNative(isEnable);
    }

    @Override
    public boolean isSubWooferEnable() {
        return isSubWooferEnableNative();
    }

    /**
     * The percentage is not clamped to 0 to 100 here, so any bounds are applied, if at all,
     * natively.
     */
    @Override
    public int setSubWooferVolume(int volumePercent) {
        return setSubWooferVolumeNative(volumePercent);
    }

    @Override
    public int getSubWooferVolume() {
        return getSubWooferVolumeNative();
    }

    /**
     * The path selects which prescale entry the PreScaleInfo object applies to. getPreScale
     * returns an object built by native code for that path.
     */
    @Override
    public int setPreScale(int path, PreScaleInfo scale) {
        return setPreScaleNative(path, scale);
    }

    @Override
    public PreScaleInfo getPreScale(int path) {
        return getPreScaleNative(path);
    }

    @Override
    public int enableAmplifierMute(boolean isEnable) {
        return enableAmplifierMuteNative(isEnable);
    }

    @Override
    public boolean isAmplifierMute() {
        return isAmplifierMuteNative();
    }

    /**
     * Effect parameters are addressed by an int key and value. The advanced pair takes keys such
     * as those in EnumSoundAdvEftParam, for example 14 for SWS bass gain.
     */
    @Override
    public int setEffectParameter(int param, int value) {
        return setEffectParameterNative(param, value);
    }

    @Override
    public int getEffectParameter(int param) {
        return getEffectParameterNative(param);
    }

    @Override
    public int setAdvancedEffectParameter(int param, int value) {
        return setAdvancedEffectParameterNative(param, value);
    }

    @Override
    public int getAdvancedEffectParameter(int param) {
        return getAdvancedEffectParameterNative(param);
    }

    @Override
    public int setDolbyMode(int mode) {
        return setDolbyModeNative(mode);
    }

    @Override
    public int getDolbyMode() {
        return getDolbyModeNative();
    }

    /**
     * Unlike setPreScale this takes no path argument, and no matching getter exists in this class.
     */
    @Override
    public int setAlsaPreScale(PreScaleInfo scale) {
        return setAlsaPreScaleNative(scale);
    }

    /**
     * Each native method is implemented through JNI and declared public, so it can also be called
     * directly, outside the wrapper methods above.
     */
    public native int setSoundModeNative(int mode);

    public native int getSoundModeNative();

    public native int setHangModeNative(int sndHangMode);

    public native int getHangModeNative();

    public native int setInputVolumeNative(int volume);

    public native int getInputVolumeNative();

    public native int setVolumeNative(int channel, int volume);

    public native int getVolumeNative(int channel);

    public native int setMuteNative(int channel,boolean mute);

    public native boolean getMuteNative(int channel);

    public native int setStereoModeNative(int mode);

    public native int getStereoModeNative();

    public native int setAVsyncNative(int offsetms);

    public native int getAVsyncNative();

    public native int getSpeakerOutputNative();

    public native int setSpeakerOutputNative(int output);

    public native int getSPDIFOutputNative();

    public native int setSPDIFOutputNative(int mode);

    public native int setSPDIFOutputDelayNative(int delayms);

    public native int getSPDIFOutputDelayNative();

    public native int enableARCNative(boolean isEnable);

    public native boolean isARCEnableNative();

    public native int setARCModeNative(int mode);

    public native int getARCModeNative();

    public native boolean isArcSupportedNative();

    public native int enableSubWooferNative(boolean isEnable);

    public native boolean isSubWooferEnableNative();

    public native int setSubWooferVolumeNative(int volumePercent);

    public native int getSubWooferVolumeNative();

    public native int setPreScaleNative(int path, PreScaleInfo scale);

    public native PreScaleInfo getPreScaleNative(int path);

    public native int enableAmplifierMuteNative(boolean isEnable);

    public native boolean isAmplifierMuteNative();

    public native int setEffectParameterNative(int param, int value);

    public native int getEffectParameterNative(int param);

    public native int setAdvancedEffectParameterNative(int param, int value);

    public native int getAdvancedEffectParameterNative(int param);

    public native int setDolbyModeNative(int mode);

    public native int getDolbyModeNative();

    public native int setAlsaPreScaleNative(PreScaleInfo scale);
}
