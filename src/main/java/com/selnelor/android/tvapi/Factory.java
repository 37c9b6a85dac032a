/*
 * Declares only abstract methods and holds no fields, so every behaviour, any shared state and any
 * required order of calls come from a concrete subclass. Most operations pair an int-returning
 * setter or enable method with a getter or is-method. Several operations exchange value objects,
 * such as rectangles, colour-temperature data, ADC calibration data or NLA points, rather than
 * plain numbers. Two calls take a caller-supplied byte array together with a separate size
 * argument.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

/**
 * Being abstract, this class cannot be instantiated; callers work through a subclass instance and
 * get no default behaviour from here.
 */
public abstract class Factory {
	/**
	 * vbo disable/enable
	 * 
	 * @param isEnable, isEnable=0,disable;isEnable=1,enable
	 * @return  0
	 */
	public abstract int enableVBOClk(boolean isEnable);

	/**
	 * get the state of vbo
	 * 
	 * @return
	 */
	public abstract boolean isVBOClkEnable();

	/**
	 * get panel index
	 * 
	 * @return panel_index 
	 */
	public abstract int getPanelIndex();
	/**
	 * The int result of this setter, like that of the others here, carries whatever the
	 * implementing subclass reports; this declaration fixes no meaning for it.
	 */
	public abstract int setPanelIndex(int index);

	/**
	 * get PWM parameter
	 * 
	 * @return PWM parameter
	 */
	public abstract int getPwmOffset();
	/**
	 * The offset is a plain int with no range declared here; any limits belong to the
	 * implementation.
	 */
	public abstract int setPwmOffset(int offset);

	/**
	 * get Overscan parameter
	 * 
	 * @return Overscan parameter
	 */
	public abstract RectInfo getOverscan();
	/**
	 * Takes a RectInfo object, the same type getOverscan returns, rather than separate edge
	 * values.
	 */
	public abstract int setOverscan(RectInfo rect);

	/**
	 * power on music on/off
	 * 
	 * @return 
	 */
	public abstract int enablePowerMusic(boolean isEnable); 

	public abstract boolean isPowerMusicEnable();

	/**
	 * get PowerMusic volume
	 * 
	 * @return PoweronMusicVolume
	 */
	public abstract int getPowerMusicVol();
	/**
	 * The volume is a plain int; no range is declared for it here.
	 */
	public abstract int setPowerMusicVol(int volume);
	public abstract int getPowerMusicNo();
	public abstract int setPowerMusicNo(int value);
	public abstract int setPowerLogoNo(int value);
	public abstract int getPowerLogoNo();
	/**
	 * The attribute value is passed together with a subValue, while getTvdCmdAttr takes only the
	 * value, so a read does not carry the subValue back in.
	 */
	public abstract int setTvdCmdAttr(int value, int subValue);
	public abstract int getTvdCmdAttr(int value);
	public abstract int enablePowerLogo(boolean isEnable); 

	public abstract boolean isPowerLogoEnable();

	/**
	 * get power on mode
	 * 
	 * @return PowerOnMode
	 */
	public abstract int getPoweronMode();
	public abstract int setPoweronMode(int value);

	/**
	 * The size travels separately from the array, so the caller must keep u8Size within
	 * uData.length; nothing in this declaration checks it.
	 */
	public abstract int getUartData(byte[] uData, int u8Size);
	
	/**
	 * The same array-plus-size rule as for getUartData applies to the data being sent.
	 */
	public abstract int setUartData(byte[] uData, int u8Size);

	public abstract int enableCiClk(boolean isEnable);
	public abstract boolean isCiClkEnable();
	public abstract int enablePLL(boolean bEnable);

	public abstract boolean isPLLEnable();

	public abstract int enableVBOSpread(boolean isEnable);
	public abstract boolean isVBOSpreadEnable();
	
	/**
	 * get gamma from factory database
	 * 
	 * @return the gamma data which in the database
	 */
	public abstract int getGamma();
	public abstract int setGamma(int gamma);

	public abstract int setAVCThreshold(int AVCThreshold);
	public abstract int getAVCThreshold();

	public abstract int setNRThreshold(int NRThreshold);
	public abstract int getNRThreshold();
	/**
	 * Takes no arguments, so the implementation alone decides what is reset.
	 */
	public abstract int resetNVM();
	/**
	 * NLA points are addressed by nlaItem, independently of the single item value held through
	 * setNLAItem and getNLAItem.
	 */
	public abstract NLAPointInfo getNLAPoint(int nlaItem);
	public abstract int setNLAPoint(int nlaItem, NLAPointInfo mNLAPoint);
	public abstract int setNLAItem(int nlaItem);
	public abstract int getNLAItem();
	/**
	 * Calibration data is keyed by source, so each source value has its own ADCCalibrationInfo,
	 * which is read back through getADCGainOffset with the same key.
	 */
	public abstract int setADCGainOffset(int source, ADCCalibrationInfo mADCGainOffset);
    public abstract ADCCalibrationInfo getADCGainOffset(int source);
	public abstract int autoCalibration();
	public abstract String getMacAddress();
	public abstract int setMacAddress(String macString);
	public abstract int enableVDAC(boolean isEnable);

	public abstract boolean isVDACEnable();

	public abstract int enableGmacClk(boolean isEnable);
	public abstract boolean isGmacClkEnable();

	/**
	 * Frequency and radio are set through separate calls and read back through separate getters.
	 */
	public abstract int setGmacSpreadFreq(int freq);

	public abstract int setGmacSpreadRadio(int radio);
	public abstract int getGmacSpreadFreq();
	public abstract int getGmacSpreadRadio();
	public abstract int enableGmacSpread(boolean isEnable);

	public abstract boolean isGmacSpreadEnable();
	
	/**
	 * get the panel description
	 * 
	 * @return panel description
	 */
	public abstract String[] getPanelDescription();

	/**
	 * shell Excute
	 * @param value, excute shell 
	 * @return 0 
	 */
	public abstract int shellExcute(String value);

	/**
	 * lvds disable/enable
	 * 
	 * @param isEnable, isEnable=0,disable;isEnable=1,enable
	 * @return  0
	 */
	public abstract int enableLvds(boolean isEnable);
	/**
	 * get the state of lvds
	 * 
	 * @return
	 */
	public abstract boolean isLvdsEnable();

	/**
	 * The DDR spread settings follow the same pattern as the GMAC, LVDS, VBO and USB3 groups: a
	 * frequency, a ratio, an enable call and a query.
	 */
	public abstract int setDdrSpreadFreq(int freq);
	public abstract int setDdrSpreadRatio(int ratio);
	public abstract int getDdrSpreadFreq();
	public abstract int getDdrSpreadRatio();
	public abstract int enableDdrSpread(boolean isEnable);
	public abstract boolean isDdrSpreadEnable();

	public abstract int enableWdt(boolean isEnable);
	public abstract boolean isWdtEnable();
	public abstract int enableAef(boolean isEnable);
	public abstract int setLvdsSpreadFreq(int freq);
	public abstract int setLvdsSpreadRatio(int ratio);
	public abstract int getLvdsSpreadFreq();
	public abstract int getLvdsSpreadRatio();
	public abstract int enableLvdsSpread(boolean isEnable);
	public abstract boolean isLvdsSpreadEnable();
	/**
	 * A boolean enable call is paired with isAgingModeEnable for reading the flag back.
	 */
	public abstract int enableAgingMode(boolean isEnable);
    public abstract boolean isAgingModeEnable();
	public abstract int setSuspendMode(int mode);
	public abstract int getSuspendMode();
    public abstract int enableATVIniChn(boolean isEnable);
    public abstract boolean isATVIniChnEnable();
	/**
	 * Only a setter is declared for this type, so the current value cannot be read back through
	 * this class.
	 */
	public abstract int setVicapCscType(int cscType);
	 /**
     * get test pattern
     * @return test pattern
     */
    public abstract int getTestPattern();

    /**
     * set test pattern
     */
    public abstract int setTestPattern(int mode);
    /**
     * Colour temperatures are addressed by the index i, and setColorTemp writes a whole
     * ColorTempInfo to the same index.
     */
    public abstract ColorTempInfo getColorTemp(int i);
    public abstract int setColorTemp(int i, ColorTempInfo mColorTemp);
    public abstract int setFrequencyOffset(int offset);
    public abstract int getFrequencyOffset();
    public abstract int getGmacDrvCur();
	public abstract int setGmacDrvCur(int drvCur);
	public abstract int getLvdsDrvCurrent();
	public abstract int setLvdsDrvCurrent(int drvCur);
	public abstract int getLvdsComVoltage();
	public abstract int setLvdsComVoltage(int volValue);
	/**
	 * The EDID type is a plain int code whose values are not listed here.
	 */
	public abstract int setEDIDType(int edidType);
	public abstract int getEDIDType();
	public abstract int getVBOSpreadFreq();
	public abstract int setVBOSpreadFreq(int freq);
	public abstract int getVBOSpreadRadio();
	public abstract int setVBOSpreadRadio(int ratio);
	public abstract int setUSB3DrvCur(int drvCur);
	public abstract int setUSB3SpreadFreq(int freq);
	public abstract int setUSB3SpreadRadio(int ratio);
	public abstract int getVBODrvCur();
	public abstract int setVBODrvCur(int drvCur);
	public abstract int getVBOEmphasis();
	public abstract int setVBOEmphasis(int emphasis);
	public abstract int getUSB3SpreadFreq();
	public abstract int getUSB3SpreadRadio();
	public abstract int enableUSB3Spread(boolean isEnable);
	public abstract boolean isUSB3SpreadEnable();
	public abstract int getUSB3DrvCur();
	/**
	 * A single int carries the flip and mirror setting, which getPanelFlipMirror returns in the
	 * same form.
	 */
	public abstract int setPanelFlipMirror(int flipMirror);
	public abstract int getPanelFlipMirror();
	public abstract int setOverModulation(int modulation);
	public abstract int getOverModulation();
	public abstract int setTunerBandwidth(int Bandwidth);
	public abstract int getTunerBandwidth();
	/**
	 * I2C is enabled per busId, and isI2CEnable queries the same bus key.
	 */
	public abstract int enableI2C(int busId, boolean enable);
	public abstract boolean isI2CEnable(int busId);
	/**
	 * Unlike the per-bus I2C calls, the UART switch takes no bus argument.
	 */
	public abstract int enableUart(boolean enable);
	public abstract boolean isUartEnable();
}
