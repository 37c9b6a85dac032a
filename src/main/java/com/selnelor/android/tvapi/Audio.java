package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.PreScaleInfo;

/**
* Audio related API
* <p/> 
*
*/
public abstract  class Audio {
	/**
	 * Set volume
	 * <p/>
	 * @param user_curve_volume
	 * @param pst_audio_volume
	 * @return
	 */
	public abstract int setVolume(int user_curve_volume, int pst_audio_volume);
	
	/**
	 * Get volume
	 * <p/>
	 * @param volumeType
	 * @return volume value
	 */
	public abstract int getVolume(int volumeType);


	/**
	 * Set mute status
	 * <p/>
	 * @param muteid   mute id, 0:audio mute, 1:headphone mute,
	 *                          2:scartout mute, 3:spdif_out mute, 4:spdif_in mute, 5:HDMI mute
	 * @param isMute  true:is mute, false:non-mute
	 * @return
	 */
	public abstract int setMute(int muteid, boolean isMute);

	/**
	 * Get mute status
	 * <p/>
	 * @param muteid mute id,0:audio mute, 1:headphone mute,
	 *                         2:scartout mute, 3:spdif_out mute, 4:spdif_in mute, 5: HDMI mute
	 * @return
	 */
	public abstract boolean getMute(int muteid);

	/**
	 * Get stereo mode
	 * <p/>
	 * @return stereo mode
	 */
	public abstract int getStereoMode();

	/**
	 * Set stereo mode
	 * <p/>
	 * @param stereoMode Stereo mode
	 * @return
	 */
	public abstract int setStereoMode(int stereoMode);

	/**
	 * Get SPDIF Output mode
	 * <p/>
	 * @return The SPDIF output mode been set
	 */
	public abstract int getSPDIFOutput();

	/**
	 * Set SPDIF Output mode
	 * <p/>
	 * @param spdifMode spdif mode
	 * @return
	 */
	public abstract int setSPDIFOutput(int spdifMode);

	/**
	 * Set hang mode
	 *
	 * @param sndHangMode
	 * @return
	 */
	public abstract int setHangMode(int sndHangMode);

	/**
	 * Set AVSync, the Sound effect is in all input sources
	 * <p/>
	 * @param avsync: 0~16, 0:MinSdelay 10ms, 16: MaxSdelay 250ms
	 * @return
	 */
	public abstract int setAVsync(int avsync);

	/**
	 * Get AVSync
	 * <p/>
	 * @return The range is 0~16, 0:MinSdelay 10ms, 16: MaxSdelay 250ms
	 */
	public abstract int getAVsync();

	/**
	 * Get SPDIF Output mode delay time
	 */
	public abstract int getSPDIFOutputDelay();

	/**
	 * Set SPDIF Output mode delay time
	 * <p/>
	 * @param delay delay time 0-0xffff, (unit: ms)
	 * @return
	 */
	public abstract int setSPDIFOutputDelay(int delay);

	/**
	 * Enable HDMI ARC
	 * <p/>
	 * @param isEnable true:enable, false:disable
	 * @return
	 */
	public abstract int enableARC(boolean isEnable);
	
	/**
	 * Get Whether HDMI ARC is enable
	 * <p/>
	 * @return true:enable, false:disable
	 */
	public abstract boolean isARCEnable();
	
	/**
	 * Set HDMI ARC mode
	 * <p/>
	 * @param arcMode
	 * @return
	 */
	public abstract int setARCMode(int arcMode);

	/**
	 * Get HDMI ARC mode
	 * <p/>
	 * @return HDMI ARC mode value
	 */
	public abstract int getARCMode();
	
	/**
	 * Set Dolby mode
	 *
	 * @param dolbymode 1,0
	 * @return
	 */
	public abstract int setDolbyMode(int dolbymode);
		
	/**
	 * Get Current Dolby mode
	 * <p/>
	 * @return Dolby mode value
	 */
	public abstract int getDolbyMode();

	/**
	 * Enable SubWoofer
	 * <p/>
	 * @param isEnable true:enable, false:disable
	 * @return
	 */
	public abstract int enableSubWoofer(boolean isEnable);
	
	/**
	 * Get SubWoofer enable
	 * <p/>
	 * @return true:enable, false:disable
	 */
	public abstract boolean isSubWooferEnable();
	
	/**
	 * Set SubWoofer Volume
	 * <p/>
	 * @param value range : 0-100, 0 mute, 1 Min volume, 100	Max volume
	 * @return
	 */
	public abstract int setSubWooferVolume(int value);
	
	/**
	 * Get SubWoofer Volume
	 * <p/>
	 * @return Volume value
	 */
	public abstract int getSubWooferVolume();

	/**
	 * Get advance sound effects parameter
	 * <p/>
	 * @param advSndType, refer to AdvSndType
	 * @return advSndValue
	 */
	public abstract int getAdvancedEffectParameter(int advSndType);

	/**
	 * Set advance sound effects parameter
	 * <p/>
	 * @param advSndType, refer to AdvSndType
	 * @param advSndValue, range:0~100
	 * @return
	 */
	public abstract int setAdvancedEffectParameter(int advSndType, int advSndValue);
	
	/**
	 * Enable demodulator amplitude mute
	 * <p/>
	 * @param isEnable true:enable, false:disable
	 * @return
	 */
	public abstract int enableAmplifierMute(boolean isEnable);
	
	/**
	 * Get demodulator amplitude mute enable
	 * <p/>
	 * @return true:enable, false:disable
	 */
	public abstract boolean isAmplifierMute();

	/**
	 * Set Sound Effect Parameters
	 * <p/>
	 * @param effectType defined in emuSoundEffectType
	 * @param effectValue SOUND_EFFECT_TYPE_TS_MODE  value:0-6,  OFF, ADV, BOOST...
	 * @return
	 */
	public abstract int setEffectParameter(int effectType, int effectValue);
	
	/**
	 * Get Sound Effect Parameters
	 * <p/>
	 * @param effectType defined in emuSoundEffectType
	 * @return value range of SOUND_EFFECT_TYPE_TS_MODE type：0-6
	 */
	public abstract int getEffectParameter(int effectType);

	/**
	 * set SpeakerOutput
	 * <p/>
	 * @param speakerSrc Speaker output value
	 * @return
	 */
	public abstract int setSpeakerOutput(int speakerSrc);

	/**
	 * Get SpeakerOutput
	 * <p/>
	 * @return Speaker output value
	 */
	public abstract int getSpeakerOutput();

	/**
	 * Get Sound mode
	 * <p/>
	 * @return Sound mode
	 */
	public abstract int getSoundMode();

	/**
	 * Set Sound mode
	 * <p/>
	 * @param mode Sound mode
	 * @return
	 */
	public abstract int setSoundMode(int mode);

	/**
	 * Get scaler input volume
	 * <p/>
	 * @return Scaler volume value,range：0-16
	 */
	public abstract int getInputVolume();

	/**
	 * set scaler input volume
	 * <p/>
	 * @param inputVolume Scaler volume value,range：0-16
	 * @return
	 */
	public abstract int setInputVolume(int inputVolume);

	/**
     *  Set tv pre-Scale
     * @param preScaleInfo Pre-Scalar Info, refer to PreScaleInfo
     * @return
     * @see PreScaleInfo
     */
    public abstract int setPreScale(int source, PreScaleInfo preScaleInfo);
    
    /**
     * Get tv pre-Scale Info
     * @return PreScaleInfo
     * @see PreScaleInfo
     */
    public abstract PreScaleInfo getPreScale(int source);


    	/**
     * Set alsa pre-scale info
     * <p/>
     * @param preScaleInfo pre-scale info
	 */
	public abstract int setAlsaPreScale(PreScaleInfo preScaleInfo);
	
	/**
	 * Indicate if ARC is supported.
	 */
	public abstract boolean isArcSupported();
	
	/**
     * Get hang mode
    */
	public abstract int getHangMode();

}
