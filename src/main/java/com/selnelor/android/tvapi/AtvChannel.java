package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.TvProgram;

import java.util.ArrayList;

/**
* ATV channel related API
* <p/> 
*
*/
public abstract class AtvChannel {
	/**
	 * Auto Scan
	 * 
	 * @return
	 */
	public abstract int autoScan();

	/**
	 * Manual Scan
	 * 
	 * @param hasSearched Need real TV system or not
	 * @return
	 */
	public abstract int manualScan(boolean hasSearched);

	/**
	 * Manual Scan
	 * 
	 * @param startFreq Start freq
	 * @param endFreq End Freq
	 * @param hasSearched Need real TV system or not
	 * @return
	 */
	public abstract int manualScan(long startFreq, long endFreq, boolean hasSearched);
	/**
	 * Get mts mode list 
	 * 
	 * @return
	 */
	public abstract ArrayList<Integer> getMtsModeList();
	/**
	 * Fine tune
	 * 
	 * @param freq
	 * @return
	 */
	public abstract int fineTune(long freq);

	/**
	 * Get program count
	 * 
	 * @return
	 */
	public abstract int getAvailProgCount();

	/**
	 * Select program.
	 * 
	 * @param progNum
	 * @return
	 */
	public abstract int selectProg(int progNum);

	/**
	 * Select the current program.
	 * 
	 * @return
	 */
	public abstract int selectProg();

	/**
	 * Skip program which is not needed by users
	 * 
	 * @param progNum
	 * @param isSkip
	 * @return
	 */
	public abstract int skip(int progNum, boolean isSkip);

	/**
	 * Swap two programs
	 * 
	 * @param srcProgNum
	 * @param dstProgNum
	 * @return
	 */
	public abstract int swap(int srcProgNum, int dstProgNum);

	/**
	 * Favorite programs.
	 * 
	 * @param progNum
	 * @param isFavorite
	 * @return
	 */
	public abstract int favorite(int progNum, boolean isFavorite);

	/**
	 * Lock programs.
	 * 
	 * @param progNum
	 * @param isLock
	 * @return
	 */
	public abstract int enableLock(int progNum, boolean isLock);

	/**
	 * Delete program.
	 * 
	 * @param progNum
	 * @return
	 */
	public abstract int delete(int progNum);

	/**
	 * Rename program.
	 * 
	 * @param progNum
	 * @param progName
	 * @return
	 */
	public abstract int rename(int progNum, String progName);

	/**
	 * Get information of a TV program.
	 * 
	 * @param progNum
	 * @return
	 */
	public abstract TvProgram getProgInfo(int progNum);

	/**
	 * Get list information of TV programs.
	 * 
	 * @return
	 */
	public abstract ArrayList<TvProgram> getProgList();

	/**
	 * Returns an int program number, the same type that selectProg(int), getProgInfo(int) and the
	 * other per-program calls take as progNum.
	 */
	public abstract int getCurProgNumber();

	/**
	 * Read counterpart of setVolOffset(int, int), keyed by the same progNum.
	 */
	public abstract int getVolOffset(int progNum);

	/**
	 * Set Volume Offset.
	 * 
	 * @param progNum
	 * @param volOffset
	 * @return
	 */
	public abstract int setVolOffset(int progNum, int volOffset);

	/**
	 * Set Mts Mode.
	 * 
	 * @param mtsMode
	 * @return
	 */
	public abstract int setMtsMode(int mtsMode);

	/**
	 * Read counterpart of setMtsMode(int). It returns a primitive int, while getMtsModeList()
	 * returns boxed Integer values.
	 */
	public abstract int getMtsMode();

	/**
	 * Pairs with resumeScan(). The scan state can be read back through getScanStatus().
	 */
	public abstract int pauseScan();

	public abstract int getScanStatus();

	/**
	 * The frequency comes back as int, but manualScan, fineTune and getCurBand take long
	 * frequencies. Values above Integer.MAX_VALUE cannot be returned here.
	 */
	public abstract int getCurrentFrequency();

	public abstract int resumeScan();

	public abstract int endManualScan();

	/**
	 * Both tuning limits are int, while the frequency parameters are long. Widen a limit to long
	 * before comparing it with a value passed to fineTune(long).
	 */
	public abstract int getMinTuneFreq();

	public abstract int exitScan();

	/**
	 * Auto Scan
	 * 
	 * @param startFreq start frequency
	 * @param endFreq end frequency
	 * @return
	 */
	public abstract int autoScan(long startFreq, long endFreq);

	public abstract int progUp();

	public abstract int progDown();

	public abstract int progReturn();

	/**
	 * Read counterpart of setTunerMode(boolean).
	 */
	public abstract boolean getTunerMode();

	public abstract int clearAll();

	public abstract int getColorSystem();

	/**
	 * 
	 * @param ColorSystem
	 * @return
	 */
	public abstract int setColorSystem(int ColorSystem);

	public abstract int getAudioSystem();

	/**
	 * 
	 * @param AudioSystem
	 * @return
	 */
	public abstract int setAudioSystem(int AudioSystem);

	/**
	 * 
	 * @param Ischeck
	 * @return
	 */
	public abstract int setTunerMode(boolean Ischeck);

	public abstract int getMaxTuneFreq();

	/**
	 * 
	 * @param progNum
	 * @return
	 */
	public abstract boolean isLockEnable(int progNum);

	/**
	 * 
	 * @param Isstate
	 * @return
	 */
	public abstract int enableAFT(boolean Isstate);

	public abstract boolean isAFTEnable();

	/**
	 * Enable changing mode.
	 */
	public abstract int enableChangeMode(boolean bEnable);

	/**
	 * Indicate if changing mode is enabled.
	 */
	public abstract boolean isChangeModeEnable();
	
	/**
	 * Takes the same long frequency as fineTune(long) and returns the band as int.
	 */
	public abstract int getCurBand(long freq);

}
