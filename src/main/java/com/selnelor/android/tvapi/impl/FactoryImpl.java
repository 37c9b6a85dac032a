/*
 * Exposes factory and hardware tuning settings through a process-wide singleton, FactoryImpl,
 * which extends Factory. Each public method forwards its work along one of three paths. Most call
 * a matching native method declared at the end of the class. Others send a numbered command
 * through HitvManager's excuteCommandGet/excuteCommandSet family. The UART data calls instead
 * build Parcels by hand for HitvManager.invoke. No setting is cached here, so every getter queries
 * its backend again and every result code comes straight from it.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.Factory;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.ADCCalibrationInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.NLAPointInfo;
import com.selnelor.android.tvapi.vo.RectInfo;

import java.util.ArrayList;

public class FactoryImpl extends Factory {
    /**
     * Command numbers sent through HitvManager; most getters are paired with a setter one higher,
     * except the I2C getter, which sits apart from its setter, and the AEF, shell and MAC
     * commands.
     */
    private final static int CMD_EXTRA_GETVBOCLKENABLE = 61441;
    private final static int CMD_EXTRA_SETVBOCLKENABLE = 61442;
    private final static int CMD_EXTRA_GETVBOSPREADENABLE = 61443;
    private final static int CMD_EXTRA_SETVBOSPREADENABLE = 61444;
    private final static int CMD_EXTRA_GETVBOSPREADRATIO = 61445;
    private final static int CMD_EXTRA_SETVBOSPREADRATIO = 61446;
    private final static int CMD_EXTRA_GETVBOSPREADFREQ = 61447;
    private final static int CMD_EXTRA_SETVBOSPREADFREQ = 61448;
    private final static int CMD_EXTRA_GETVBODRVCUR = 61449;
    private final static int CMD_EXTRA_SETVBODRVCUR = 61450;
    private final static int CMD_EXTRA_GETVBOEMPHASIS = 61451;
    private final static int CMD_EXTRA_SETVBOEMPHASIS = 61452;
    private final static int CMD_EXTRA_GETGMACCLKENABLE = 61453;
    private final static int CMD_EXTRA_SETGMACCLKENABLE = 61454;
    private final static int CMD_EXTRA_GETGMACSPREADENABLE = 61455;
    private final static int CMD_EXTRA_SETGMACSPREADENABLE = 61456;
    private final static int CMD_EXTRA_GETGMACSPREADRATIO = 61457;
    private final static int CMD_EXTRA_SETGMACSPREADRATIO = 61458;
    private final static int CMD_EXTRA_GETGMACSPREADFREQ = 61459;
    private final static int CMD_EXTRA_SETGMACSPREADFREQ = 61460;
    private final static int CMD_EXTRA_GETGMACDRVCUR = 61461;
    private final static int CMD_EXTRA_SETGMACDRVCUR = 61462;
    private final static int CMD_EXTRA_GETUSB3SPREADENABLE = 61463;
    private final static int CMD_EXTRA_SETUSB3SPREADENABLE = 61464;
    private final static int CMD_EXTRA_GETUSB3SPREADRATIO = 61465;
    private final static int CMD_EXTRA_SETUSB3SPREADRATIO = 61466;
    private final static int CMD_EXTRA_GETUSB3SPREADFREQ = 61467;
    private final static int CMD_EXTRA_SETUSB3SPREADFREQ = 61468;
    private final static int CMD_EXTRA_GETUSB3DRVCUR = 61469;
    private final static int CMD_EXTRA_SETUSB3DRVCUR = 61470;
    private final static int CMD_EXTRA_GETPLLENABLE = 61471;
    private final static int CMD_EXTRA_SETPLLENABLE = 61472;
    private final static int CMD_EXTRA_GETCICLKENABLE = 61473;
    private final static int CMD_EXTRA_SETCICLKENABLE = 61474;
    private final static int CMD_EXTRA_GETVDACENABLE = 61475;
    private final static int CMD_EXTRA_SETVDACENABLE = 61476;
    private final static int CMD_EXTRA_SETAEFENABLE = 61477;
    private final static int CMD_EXTRA_SETI2CENABLE = 61478;
    private final static int CMD_EXTRA_GETEDIDTYPE = 61479;
    private final static int CMD_EXTRA_SETEDIDTYPE = 61480;
    private final static int CMD_EXTRA_GETUARTDATA = 61481;
    private final static int CMD_EXTRA_SETUARTDATA = 61482;
    private final static int CMD_EXTRA_GETPANELDESC = 61483;
    private final static int CMD_EXTRA_GETNLAITEM = 61484;
    private final static int CMD_EXTRA_SETNLAITEM = 61485;
    private final static int CMD_EXTRA_SHELLEXCUTE = 61491;
    private final static int CMD_EXTRA_GETI2CENABLE = 61492;
    private final static int CMD_EXTRA_GETPWMOFFSET = 61493;
    private final static int CMD_EXTRA_SETPWMOFFSET = 61494;
    private final static int CMD_FACTORY_SETMACADDRESS = 36953;
    private final static int CMD_FACTORY_GETMACADDRESS = 36954;
    /**
     * Encoding of booleans on the command path: setters send 1 or 0, and getters treat only an
     * exact 1 as true, so a reply of 2 or -1 reads as false.
     */
    private final static int COM_SHOW_ON = 1;
    private final static int COM_SHOW_OFF = 0;

    @SuppressWarnings("unused")
    private ArrayList<String> demo = new ArrayList<String>();
    /**
     * Captured once in the constructor from HitvManager and never updated afterwards, so it keeps
     * whatever HitvManager reported at the time of the first getInstance call.
     */
    private int mNativeContext;
    private final static String TAG = "FactoryImpl";
    private final static boolean DEBUG = false;

    /**
     * Shared by all callers; created lazily by getInstance and never replaced.
     */
    private static FactoryImpl factoryImplinstance;

    /**
     * Private so that getInstance is the only way to get an instance; HitvManager.getInstance()
     * must already be able to return a native context when this runs.
     */
    private FactoryImpl()
    {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Checks for the instance first without the lock, then again under the class lock, so threads
     * racing on the first call build only one FactoryImpl and later calls return the cached one
     * without locking.
     */
    public static FactoryImpl getInstance()
    {
        if (factoryImplinstance == null)
        {
            synchronized(FactoryImpl.class)
            {
                if (factoryImplinstance == null)
                {
                    factoryImplinstance = new FactoryImpl();
                }
            }
        }
        return factoryImplinstance;
    }

    /**
     * Returns the native status code unchanged; nothing is retried or checked in Java.
     */
    public int autoCalibration() {
        return autoCalibrationNative();
    }

    /**
     * The colorTemp argument picks which stored gain/offset set the native side returns; the same
     * key is passed to setADCGainOffset to write that entry back.
     */
    public ADCCalibrationInfo getADCGainOffset(int colorTemp) {
        return getADCGainOffsetNative(colorTemp);
    }

    public int setADCGainOffset(int colorTemp, ADCCalibrationInfo info) {
        return setADCGainOffsetNative(colorTemp, info);
    }

    /**
     * Get/set pair keyed by the colorTemp argument, so a value read with one key and written with
     * another moves settings between entries.
     */
    public ColorTempInfo getColorTemp(int colorTemp) {
        return getColorTempNative(colorTemp);
    }

    public int setColorTemp(int colorTemp, ColorTempInfo info) {
        return setColorTempNative(colorTemp, info);
    }

    /**
     * The index chooses one NLA point on the native side; getNLAItem/setNLAItem below use the
     * command path instead and do not go through these natives.
     */
    public NLAPointInfo getNLAPoint(int index) {
        return getNLAPointNative(index);
    }

    public int setNLAPoint(int index, NLAPointInfo info) {
        return setNLAPointNative(index, info);
    }

    /**
     * Sends a single-argument get command and returns HitvManager's int reply as is.
     */
    public int getNLAItem() {
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETNLAITEM);
    }

    /**
     * Logs each call at info level before sending the set command, so every write leaves a logcat
     * entry.
     */
    public int setNLAItem(int nlaitem)
    {
        Log.i("FactoryImpl", "factoryimpl.java setNLAItem");
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETNLAITEM, nlaitem);
    }
    /**
     * Overscan is exchanged as a whole RectInfo instead of separate edges, so a caller changing
     * one edge should read, modify and write back the full object.
     */
    public RectInfo getOverscan() {
        return getOverscanNative();
    }

    public int setOverscan(RectInfo info) {
        return setOverscanNative(info);
    }

    /**
     * LVDS group: every getter and setter goes straight to a native method, unlike the VBO, GMAC
     * and USB3 groups below, which use command numbers.
     */
    public boolean isLvdsEnable() {
        return isLvdsEnableNative();
    }

    public int enableLvds(boolean on) {
        return enableLvdsNative(on);
    }

    public boolean isLvdsSpreadEnable() {
        return isLvdsSpreadEnableNative();
    }

    public int enableLvdsSpread(boolean enable) {
        return enableLvdsSpreadNative(enable);
    }

    public int getLvdsSpreadRatio() {
        return getLvdsSpreadRatioNative();
    }

    public int setLvdsSpreadRatio(int ratio) {
        return setLvdsSpreadRatioNative(ratio);
    }

    public int getLvdsSpreadFreq() {
        return getLvdsSpreadFreqNative();
    }

    public int setLvdsSpreadFreq(int freq) {
        return setLvdsSpreadFreqNative(freq);
    }

    public int getLvdsDrvCurrent() {
        return getLvdsDrvCurrentNative();
    }

    public int setLvdsDrvCurrent(int current) {
        return setLvdsDrvCurrentNative(current);
    }

    public int getLvdsComVoltage() {
        return getLvdsComVoltageNative();
    }

    public int setLvdsComVoltage(int voltage) {
        return setLvdsComVoltageNative(voltage);
    }

    /**
     * DDR spread settings follow the same native pattern as LVDS, with an enable flag plus
     * separate ratio and frequency values.
     */
    public boolean isDdrSpreadEnable() {
        return isDdrSpreadEnableNative();
    }

    public int enableDdrSpread(boolean enable) {
        return enableDdrSpreadNative(enable);
    }

    public int getDdrSpreadRatio() {
        return getDdrSpreadRatioNative();
    }

    public int setDdrSpreadRatio(int ratio) {
        return setDdrSpreadRatioNative(ratio);
    }

    public int getDdrSpreadFreq() {
        return getDdrSpreadFreqNative();
    }

    public int setDdrSpreadFreq(int freq) {
        return setDdrSpreadFreqNative(freq);
    }

    /**
     * Gamma and test pattern values are plain ints passed to and from native code without range
     * checks here.
     */
    public int getGamma() {
        return getGammaNative();
    }

    public int setGamma(int gamma) {
        return setGammaNative(gamma);
    }

    public int getTestPattern() {
        return getTestPatternNative();
    }

    public int setTestPattern(int testPattern) {
        return setTestPatternNative(testPattern);
    }

    /**
     * Aging mode uses an enable/query pair; the int returned by the enable call is the native
     * status, not the new state.
     */
    public int enableAgingMode(boolean enable) {
        return enableAgingModeNative(enable);
    }

    public boolean isAgingModeEnable() {
        return isAgingModeEnableNative();
    }

    /**
     * Resets NVM through native code; the Java side keeps no copy of any setting, so later getters
     * simply report whatever native code returns after the reset.
     */
    public int resetNVM() {
        return resetNVMNative();
    }

    public int getPanelIndex() {
        return getPanelIndexNative();
    }

    /**
     * Fetches one string from HitvManager and splits it on "/", so "A/B/C" gives three entries, a
     * string with no "/" gives a one-element array, and "A/B/" gives two because split drops
     * trailing empty strings.
     */
    public String[] getPanelDescription()
    {
    	String s;
    	s = HitvManager.getInstance().excuteCommandGetStr(CMD_EXTRA_GETPANELDESC);
    	// Appending "" makes the log line show the text "null" instead of passing a null message
    	// to Log.i.
    	Log.i("FactoryImpl", s + "");
    	return s.split("/");
    }

    /**
     * Panel index setter goes through native code even though the description list above comes
     * from the command path; callers pair them by position in the returned array.
     */
    public int setPanelIndex(int panelIndex) {
        return setPanelIndexNative(panelIndex);
    }

    /**
     * Enable/query pairs for the ATV ini channel, watchdog and UART flags all go to native methods
     * and return the native status or state unchanged.
     */
    public boolean isATVIniChnEnable() {
        return isATVIniChnEnableNative();
    }

    public int enableATVIniChn(boolean enable) {
        return enableATVIniChnNative(enable);
    }

    public int getPanelFlipMirror() {
        return getPanelFlipMirrorNative();
    }

    public int setPanelFlipMirror(int flip) {
        return setPanelFlipMirrorNative(flip);
    }

    public boolean isWdtEnable() {
        return isWdtEnableNative();
    }

    public int enableWdt(boolean enable) {
        return enableWdtNative(enable);
    }

    public boolean isUartEnable() {
        return isUartEnableNative();
    }

    public int enableUart(boolean enable) {
        return enableUartNative(enable);
    }

    /**
     * Tuner-related values (over modulation, frequency offset, bandwidth) are plain ints forwarded
     * to native code with no conversion.
     */
    public int getOverModulation() {
        return getOverModulationNative();
    }

    public int setOverModulation(int modulation) {
        return setOverModulationNative(modulation);
    }

    public int getFrequencyOffset() {
        return getFrequencyOffsetNative();
    }

    public int setFrequencyOffset(int offset) {
        return setFrequencyOffsetNative(offset);
    }

    public int getTunerBandwidth() {
        return getTunerBandwidthNative();
    }

    public int setTunerBandwidth(int bandwidth) {
        return setTunerBandwidthNative(bandwidth);
    }

    /**
     * Threshold setters and getters for NR and AVC are independent native calls; setting one does
     * not touch the other.
     */
    public int setNRThreshold(int threshold) {
        return setNRThresholdNative(threshold);
    }

    public int getNRThreshold() {
        return getNRThresholdNative();
    }

    public int setAVCThreshold(int threshold) {
        return setAVCThresholdNative(threshold);
    }

    public int getAVCThreshold() {
        return getAVCThresholdNative();
    }

    /**
     * Power-on settings: mode, music on/off, music number and volume, logo on/off and logo number
     * are each stored and read separately through native code.
     */
    public int setPoweronMode(int mode) {
        return setPoweronModeNative(mode);
    }

    public int getPoweronMode() {
        return getPoweronModeNative();
    }

    public int enablePowerMusic(boolean enable) {
        return enablePowerMusicNative(enable);
    }

    public boolean isPowerMusicEnable() {
        return isPowerMusicEnableNative();
    }

    public int setPowerMusicNo(int no) {
        return setPowerMusicNoNative(no);
    }

    public int getPowerMusicNo() {
        return getPowerMusicNoNative();
    }

    public int setPowerMusicVol(int volValue) {
        return setPowerMusicVolNative(volValue);
    }

    public int getPowerMusicVol() {
        return getPowerMusicVolNative();
    }

    public int enablePowerLogo(boolean enable) {
        return enablePowerLogoNative(enable);
    }

    public boolean isPowerLogoEnable() {
        return isPowerLogoEnableNative();
    }

    public int setPowerLogoNo(int no) {
        return setPowerLogoNoNative(no);
    }

    public int getPowerLogoNo() {
        return getPowerLogoNoNative();
    }

    /**
     * Sends the channel first and then 1 or 0, so the command carries two int arguments in that
     * order.
     */
    public int enableI2C(int channel, boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETI2CENABLE, channel, (enable ? COM_SHOW_ON : COM_SHOW_OFF));
    }

    /**
     * Reads with a separate get command number from the setter's, passing the channel; only a
     * reply of exactly 1 counts as enabled.
     */
    public boolean isI2CEnable(int channel) {
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETI2CENABLE, channel) == COM_SHOW_ON);
    }

    /**
     * Suspend mode, TVD command attributes per channel and the vicap CSC type go to native code;
     * vicap CSC type has no getter here.
     */
    public int getSuspendMode() {
        return getSuspendModeNative();
    }

    public int setSuspendMode(int suspendMode) {
        return setSuspendModeNative(suspendMode);
    }

    public int setTvdCmdAttr(int channel, int attr) {
        return setTvdCmdAttrNative(channel, attr);
    }

    public int getTvdCmdAttr(int channel) {
        return getTvdCmdAttrNative(channel);
    }

    public int setVicapCscType(int cscType) {
        return setVicapCscTypeNative(cscType);
    }

    /**
     * VBO group: on/off flags are sent as 1 or 0 and read back by comparing with 1, while level
     * values are passed through unchanged.
     */
    public boolean isVBOClkEnable() {
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBOCLKENABLE) == COM_SHOW_ON);
    }

    public int enableVBOClk(boolean enable)
    {
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBOCLKENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }

    public boolean isVBOSpreadEnable() {
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBOSPREADENABLE) == COM_SHOW_ON);
    }

    public int enableVBOSpread(boolean enable) {
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBOSPREADENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    /**
     * getVBOSpreadRadio and setVBOSpreadRadio send the SPREADRATIO commands; the same naming holds
     * for the GMAC and USB3 groups.
     */
    public int getVBOSpreadRadio(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBOSPREADRATIO);
    }
    public int setVBOSpreadRadio(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBOSPREADRATIO, level);
    }
    public int getVBOSpreadFreq(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBOSPREADFREQ);
    }
    public int setVBOSpreadFreq(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBOSPREADFREQ, level);
    }
    public int getVBODrvCur(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBODRVCUR);
    }
    public int setVBODrvCur(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBODRVCUR, level);
    }
    public int getVBOEmphasis(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVBOEMPHASIS);
    }
    public int setVBOEmphasis(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVBOEMPHASIS, level);
    }

    /**
     * GMAC group mirrors the VBO layout (clock flag, spread flag, ratio, frequency, drive current)
     * but without an emphasis setting.
     */
    public boolean isGmacClkEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETGMACCLKENABLE) == COM_SHOW_ON);
    }
    public int enableGmacClk(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETGMACCLKENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    public boolean isGmacSpreadEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETGMACSPREADENABLE) == COM_SHOW_ON);
    }
    public int enableGmacSpread(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETGMACSPREADENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    public int getGmacSpreadRadio(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETGMACSPREADRATIO);
    }
    public int setGmacSpreadRadio(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETGMACSPREADRATIO, level);
    }
    public int getGmacSpreadFreq(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETGMACSPREADFREQ);
    }
    public int setGmacSpreadFreq(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETGMACSPREADFREQ, level);
    }
    public int getGmacDrvCur(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETGMACDRVCUR);
    }
    public int setGmacDrvCur(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETGMACDRVCUR, level);
    }

    /**
     * USB3 group has no clock enable command, only spread and drive settings.
     */
    public boolean isUSB3SpreadEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETUSB3SPREADENABLE) == COM_SHOW_ON);
    }
    public int enableUSB3Spread(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETUSB3SPREADENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    public int getUSB3SpreadRadio(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETUSB3SPREADRATIO);
    }
    public int setUSB3SpreadRadio(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETUSB3SPREADRATIO, level);
    }
    public int getUSB3SpreadFreq(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETUSB3SPREADFREQ);
    }
    public int setUSB3SpreadFreq(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETUSB3SPREADFREQ, level);
    }
    public int getUSB3DrvCur(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETUSB3DRVCUR);
    }
    public int setUSB3DrvCur(int level){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETUSB3DRVCUR, level);
    }
    
    /**
     * Single on/off switches for PLL, CI clock and VDAC, each with its own get and set command.
     */
    public boolean isPLLEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETPLLENABLE) == COM_SHOW_ON);
    }
    public int enablePLL(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPLLENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    public boolean isCiClkEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETCICLKENABLE) == COM_SHOW_ON);
    }
    public int enableCiClk(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETCICLKENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
    public boolean isVDACEnable(){
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETVDACENABLE) == COM_SHOW_ON);
    }
    public int enableVDAC(boolean enable){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETVDACENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
    }
	/**
	 * Set-only; no command number exists here to read the AEF state back.
	 */
	public int enableAef(boolean enable){
		return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETAEFENABLE, enable ? COM_SHOW_ON : COM_SHOW_OFF);
	}
    
    /**
     * EDID type is sent and returned as a raw int with no mapping on the Java side.
     */
    public int getEDIDType(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETEDIDTYPE);
	}
    public int setEDIDType(int type){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETEDIDTYPE, type);
	}
    
    /**
     * PWM offset goes through the command path; its sign and range are left to HitvManager's
     * backend.
     */
    public int getPwmOffset(){
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETPWMOFFSET);
	}
    public int setPwmOffset(int offset){
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPWMOFFSET, offset);
	}
    
    /**
     * Writes the command number and requested length, invokes HitvManager, then reads len ints
     * from the reply into buffer; buffer must hold at least len bytes or the loop throws
     * ArrayIndexOutOfBoundsException, and the returned value is invoke's result, not a byte count.
     */
    public int getUartData(byte[] buffer,int len){
        Parcel request = Parcel.obtain();
        Parcel reply   = Parcel.obtain();
        request.writeInt(CMD_EXTRA_GETUARTDATA);
        request.writeInt(len);
        int ret = HitvManager.getInstance().invoke(request, reply);
        for (int i = 0; i<len; i++){
        	int temp = reply.readInt();
            Log.i("FactoryImpl", String.valueOf(temp));
        	// Keeps only the low 8 bits of each int, so a reply value of 300 becomes 44 and 255
        	// becomes -1 as a Java byte.
        	buffer[i] = new Integer(temp).byteValue();
        }
        // Both Parcels come from the shared pool via obtain and are returned here; this runs only
        // if nothing above threw.
        request.recycle();
        reply.recycle();
        return ret;
}
	/**
	 * Writes the command number, then len, then each byte widened to an int, so the receiver sees
	 * len+2 ints; data must have at least len entries.
	 */
	public int setUartData(byte[] data,int len){
        Parcel request = Parcel.obtain();
        Parcel reply   = Parcel.obtain();
		request.writeInt(CMD_EXTRA_SETUARTDATA);
		request.writeInt(len);
        for(int i=0;i<len;i++){
        	// Bytes are signed in Java, so 0xFF is sent as -1, not 255; the receiver must mask
        	// with 0xFF if it expects unsigned values.
        	request.writeInt(data[i]);
        }
        int ret = HitvManager.getInstance().invoke(request, reply);
        request.recycle();
    	reply.recycle();
    	return ret;
	}
	/**
	 * Passes the string unchanged through HitvManager's string set command and returns its int
	 * result.
	 */
	public int shellExcute(String str){
        return HitvManager.getInstance().excuteCommandSetStr(CMD_EXTRA_SHELLEXCUTE, str);
	}
    /**
     * The MAC string is sent as given; no format check or normalising happens here.
     */
    public int setMacAddress(String mac) {
        return HitvManager.getInstance().excuteCommandSetStr(CMD_FACTORY_SETMACADDRESS, mac);
    }
    /**
     * Returns HitvManager's string reply as is, so any null or format handling is up to the
     * caller.
     */
    public String getMacAddress() {
        return HitvManager.getInstance().excuteCommandGetStr(CMD_FACTORY_GETMACADDRESS);
    }
    
    /**
     * Native methods backing the plain wrappers above; they are public, so callers can reach them
     * directly and skip the wrappers, which add no checks anyway.
     */
    native public int autoCalibrationNative();

    native public ADCCalibrationInfo getADCGainOffsetNative(int colorTemp);

    native public int setADCGainOffsetNative(int colorTemp, ADCCalibrationInfo info);

    native public ColorTempInfo getColorTempNative(int colorTemp);

    native public int setColorTempNative(int colorTemp, ColorTempInfo info);

    /**
     * The index argument here is the same one getNLAPoint receives, passed through without bounds
     * checking.
     */
    native public NLAPointInfo getNLAPointNative(int index);

    native public int setNLAPointNative(int index, NLAPointInfo info);

    native public RectInfo getOverscanNative();

    native public int setOverscanNative(RectInfo info);

    native public boolean isLvdsEnableNative();

    native public int enableLvdsNative(boolean on);

    native public boolean isLvdsSpreadEnableNative();

    native public int enableLvdsSpreadNative(boolean enable);

    native public int getLvdsSpreadRatioNative();

    native public int setLvdsSpreadRatioNative(int ratio);

    native public int getLvdsSpreadFreqNative();

    native public int setLvdsSpreadFreqNative(int freq);

    native public int getLvdsDrvCurrentNative();

    native public int setLvdsDrvCurrentNative(int current);

    native public int getLvdsComVoltageNative();

    native public int setLvdsComVoltageNative(int voltage);

    native public boolean isDdrSpreadEnableNative();

    native public int enableDdrSpreadNative(boolean enable);

    native public int getDdrSpreadRatioNative();

    native public int setDdrSpreadRatioNative(int ratio);

    native public int getDdrSpreadFreqNative();

    native public int setDdrSpreadFreqNative(int freq);

    native public int getGammaNative();

    native public int setGammaNative(int gamma);

    native public int getTestPatternNative();

    native public int setTestPatternNative(int testPattern);

    native public int enableAgingModeNative(boolean enable);

    native public boolean isAgingModeEnableNative();

    /**
     * Called only by resetNVM; no Java code runs before or after it.
     */
    native public int resetNVMNative();

    native public int getPanelIndexNative();

    native public int setPanelIndexNative(int panelIndex);

    native public boolean isATVIniChnEnableNative();

    native public int enableATVIniChnNative(boolean enable);

    native public int getPanelFlipMirrorNative();

    native public int setPanelFlipMirrorNative(int flip);
    
    native public boolean isWdtEnableNative();
    
    native public int enableWdtNative(boolean enable);

    native public boolean isUartEnableNative();
    
    native public int enableUartNative(boolean enable);

    native public int getOverModulationNative();

    native public int setOverModulationNative(int modulation);

    native public int getFrequencyOffsetNative();

    native public int setFrequencyOffsetNative(int offset);

    native public int getTunerBandwidthNative();

    native public int setTunerBandwidthNative(int bandwidth);

    native public int setNRThresholdNative(int threshold);

    native public int getNRThresholdNative();

    native public int setAVCThresholdNative(int threshold);

    native public int getAVCThresholdNative();
    
    native public int setPoweronModeNative(int mode);

    native public int getPoweronModeNative();

    native public int enablePowerMusicNative(boolean enable);

    native public boolean isPowerMusicEnableNative();

    native public int setPowerMusicNoNative(int no);

    native public int getPowerMusicNoNative();

    native public int setPowerMusicVolNative(int volValue);

    native public int getPowerMusicVolNative();

    native public int enablePowerLogoNative(boolean enable);

    native public boolean isPowerLogoEnableNative();

    native public int setPowerLogoNoNative(int no);

    native public int getPowerLogoNoNative();

    /**
     * Suspend mode, TVD attributes and vicap CSC type are the last native-backed settings; their
     * wrappers appear next to the I2C command methods.
     */
    native public int getSuspendModeNative();

    native public int setSuspendModeNative(int suspendMode);

    native public int setTvdCmdAttrNative(int channel, int attr);

    native public int getTvdCmdAttrNative(int channel);

    /**
     * Has no matching getter native, which matches the set-only setVicapCscType wrapper.
     */
    native public int setVicapCscTypeNative(int cscType);

}
