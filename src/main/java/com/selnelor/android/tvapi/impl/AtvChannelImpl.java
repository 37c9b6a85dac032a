/*
 * Implements the analog TV channel API as one lazily created shared instance. Nearly every public
 * method passes its arguments unchanged to a native method of the same name plus "Native" and
 * returns that result as is. This covers scanning, tuning, program-list editing, colour and audio
 * system, MTS and tuner mode. The exception is getMtsModeList, which writes a command code into a
 * Parcel, sends it through the shared HitvManager instance's invoke, and reads a counted list of
 * integers from the reply. Building the instance calls HitvManager.getInstance, so HitvManager
 * must be usable before first use.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.AtvChannel;
import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.vo.TvProgram;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class AtvChannelImpl extends AtvChannel {
    private static final String TAG = "AtvChannelImpl";
    private static final boolean DEBUG = false;

    /** The base number of the event that the Channel control invoke. */
    private static final int CMD_INVOKE_CHANNEL_BASE = 0x6000;

    /** The number of the event that the get MTS mode list. */
    private static final int CMD_CHANNEL_GETMTSMODELIST = CMD_INVOKE_CHANNEL_BASE + 0x28;

    /**
     * Native context value copied once from HitvManager when the single instance is built. Later
     * changes on the HitvManager side are not reflected here.
     */
    private int mNativeContext;

    /**
     * Shared instance: created by the first getInstance call, then returned by every later call.
     */
    private static AtvChannelImpl atvChannelImplinstance = null;

    /**
     * Double-checked locking: the outer check skips the class lock once the instance exists. The
     * inner check, made under the lock, stops two threads that both saw null from each building an
     * instance.
     */
    public static AtvChannelImpl getInstance() {
        if (atvChannelImplinstance == null) {
            synchronized (AtvChannelImpl.class) {
                if (atvChannelImplinstance == null) {
                    atvChannelImplinstance = new AtvChannelImpl();
                }
            }
        }
        return atvChannelImplinstance;
    }

    /**
     * Private, so instances come only from getInstance. Constructing one also triggers
     * HitvManager.getInstance.
     */
    private AtvChannelImpl() {
        mNativeContext = HitvManager.getInstance().getNativeContext();
    }

    /**
     * Tuner frequency bounds come straight from native code and are neither cached nor checked
     * here.
     */
    @Override
    public int getMaxTuneFreq() {
        return getMaxTuneFreqNative();
    }

    @Override
    public int getMinTuneFreq() {
        return getMinTuneFreqNative();
    }

    /**
     * The two autoScan overloads pick their native overload by argument count. The range variant
     * passes startFreq and endFreq through without checking their order or comparing them with the
     * tuner bounds.
     */
    @Override
    public int autoScan() {
        return autoScanNative();
    }

    @Override
    public int autoScan(long startFreq, long endFreq) {
        return autoScanNative(startFreq, endFreq);
    }

    /**
     * This overload's flag is named scanDown, while the one-argument overload's flag is named
     * scanUp. Both are forwarded unchanged, so check each native side for which direction true
     * selects.
     */
    @Override
    public int manualScan(long startFreq, long endFreq, boolean scanDown) {
        return manualScanNative(startFreq, endFreq, scanDown);
    }

    @Override
    public int manualScan(boolean scanUp) {
        return manualScanNative(scanUp);
    }

    /**
     * pauseScan, resumeScan, getScanStatus, getCurrentFrequency, endManualScan and exitScan all
     * return the native status code without any interpretation on the Java side.
     */
    @Override
    public int pauseScan() {
        return pauseScanNative();
    }

    @Override
    public int resumeScan() {
        return resumeScanNative();
    }

    @Override
    public int getScanStatus() {
        return getScanStatusNative();
    }

    @Override
    public int getCurrentFrequency() {
        return getCurrentFrequencyNative();
    }

    @Override
    public int endManualScan() {
        return endManualScanNative();
    }

    @Override
    public int exitScan() {
        return exitScanNative();
    }

    /**
     * The offset is passed as a long with no clamping against getMinTuneFreq or getMaxTuneFreq.
     */
    @Override
    public int fineTune(long deltaFreq) {
        return fineTuneNative(deltaFreq);
    }

    /**
     * The AFT flag lives only on the native side; isAFTEnable reads it back rather than
     * remembering the last value set here.
     */
    @Override
    public int enableAFT(boolean isEnable) {
        return enableAFTNative(isEnable);
    }

    @Override
    public boolean isAFTEnable() {
        return isAFTEnableNative();
    }

    /**
     * The list and TvProgram objects are built by native code and returned with no Java-side copy
     * or null check.
     */
    @Override
    public ArrayList<TvProgram> getProgList() {
        return getProgListNative();
    }

    @Override
    public int getCurProgNumber() {
        return getCurProgNumberNative();
    }

    @Override
    public TvProgram getProgInfo(int progNumber) {
        return getProgInfoNative(progNumber);
    }

    @Override
    public int getAvailProgCount() {
        return getAvailProgCountNative();
    }

    @Override
    public int enableChangeMode(boolean isEnable) {
        return enableChangeModeNative(isEnable);
    }

    @Override
    public boolean isChangeModeEnable() {
        return isChangeModeEnableNative();
    }

    /**
     * The two selectProg overloads map one-to-one onto the matching native overloads. progReturn,
     * progUp and progDown likewise move between programs purely through native state.
     */
    @Override
    public int selectProg(int progNumber) {
        return selectProgNative(progNumber);
    }

    @Override
    public int selectProg() {
        return selectProgNative();
    }

    @Override
    public int progReturn() {
        return progReturnNative();
    }

    @Override
    public int progUp() {
        return progUpNative();
    }

    @Override
    public int progDown() {
        return progDownNative();
    }

    /**
     * Colour and audio system values are int codes forwarded without range checks; the getters
     * return the native setting.
     */
    @Override
    public int setColorSystem(int atvColorSystem) {
        return setColorSystemNative(atvColorSystem);
    }

    @Override
    public int getColorSystem() {
        return getColorSystemNative();
    }

    @Override
    public int setAudioSystem(int atvAudioSystem) {
        return setAudioSystemNative(atvAudioSystem);
    }

    @Override
    public int getAudioSystem() {
        return getAudioSystemNative();
    }

    /**
     * The band for a frequency is worked out natively; this method adds no mapping of its own.
     */
    @Override
    public int getCurBand(long freq) {
        return getCurBandNative(freq);
    }

    @Override
    public int getVolOffset(int progNumber) {
        return getVolOffsetNative(progNumber);
    }

    @Override
    public int setVolOffset(int progNumber, int volOffset) {
        return setVolOffsetNative(progNumber, volOffset);
    }

    /**
     * Per-program edits take the program number first. The setOrReset boolean is forwarded as is,
     * so one method both sets and clears the flag.
     */
    @Override
    public int favorite(int progNumber, boolean setOrReset) {
        return favoriteNative(progNumber, setOrReset);
    }

    @Override
    public int delete(int progNumber) {
        return deleteNative(progNumber);
    }

    @Override
    public int skip(int progNumber, boolean setOrReset) {
        return skipNative(progNumber, setOrReset);
    }

    @Override
    public int enableLock(int progNumber, boolean setOrReset) {
        return enableLockNative(progNumber, setOrReset);
    }

    @Override
    public boolean isLockEnable(int progNumber) {
        return isLockEnableNative(progNumber);
    }

    /**
     * The name string reaches native code with no null or length check here.
     */
    @Override
    public int rename(int progNumber, String name) {
        return renameNative(progNumber, name);
    }

    @Override
    public int swap(int srcProgNumber, int destProgNumber) {
        return swapNative(srcProgNumber, destProgNumber);
    }

    /**
     * Clearing the whole program list is a single native call with no confirmation step on the
     * Java side.
     */
    @Override
    public int clearAll() {
        return clearAllNative();
    }

    @Override
    public int setMtsMode(int mtsMode) {
        return setMtsModeNative(mtsMode);
    }

    @Override
    public int getMtsMode() {
        return getMtsModeNative();
    }

    @Override
    public ArrayList<Integer> getMtsModeList() {
        // Filled from the reply below; it stays empty if the reply reports no modes.
        ArrayList<Integer> mtsModeList = new ArrayList<Integer>();
        // Both parcels come from the shared pool and are handed back with recycle once the reply
        // has been read.
        Parcel request = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The request carries only the command code 0x6028 (0x6000 + 0x28); invoke fills the reply
        // parcel.
        request.writeInt(CMD_CHANNEL_GETMTSMODELIST);
        HitvManager.getInstance().invoke(request, reply);
        // Reply holds the count followed by that many mode values
        int num = reply.readInt();
        // A count of zero or less skips the loop and leaves the list empty. For example, a reply
        // holding 2, 5, 7 yields the list [5, 7].
        for (int i = 0;i < num;i++) {
            mtsModeList.add(reply.readInt());
        }
        // Recycling comes after all reads, because a recycled parcel's data must not be read
        // again.
        request.recycle();
        reply.recycle();
        return mtsModeList;
    }

    /**
     * The boolean is forwarded unchanged, and getTunerMode returns the native boolean for the same
     * setting.
     */
    @Override
    public int setTunerMode(boolean isCableMode) {
        return setTunerModeNative(isCableMode);
    }

    @Override
    public boolean getTunerMode() {
        return getTunerModeNative();
    }

    /**
     * Each native method is implemented through JNI and declared public, so callers can reach it
     * directly and skip the wrapper methods above.
     */
    public native int autoScanNative();

    public native int autoScanNative(long startFreq, long endFreq);

    public native int manualScanNative(long startFreq, long endFreq, boolean scanDown);

    public native int manualScanNative(boolean scanUp);

    public native int pauseScanNative();

    public native int resumeScanNative();

    public native int getScanStatusNative();

    public native int getCurrentFrequencyNative();

    public native int endManualScanNative();

    public native int exitScanNative();

    public native int fineTuneNative(long deltaFreq);

    public native int enableAFTNative(boolean isEnable);

    public native boolean isAFTEnableNative();

    public native ArrayList<TvProgram> getProgListNative();

    public native int getCurProgNumberNative();

    public native TvProgram getProgInfoNative(int progNumber);

    public native int getAvailProgCountNative();

    public native int enableChangeModeNative(boolean isEnable);

    public native boolean isChangeModeEnableNative();

    public native int selectProgNative(int progNumber);

    public native int selectProgNative();

    public native int progReturnNative();

    public native int progUpNative();

    public native int progDownNative();

    public native int setColorSystemNative(int atvColorSystem);

    public native int getColorSystemNative();

    public native int setAudioSystemNative(int atvAudioSystem);

    public native int getAudioSystemNative();

    public native int getCurBandNative(long freq);

    public native int getVolOffsetNative(int progNumber);

    public native int setVolOffsetNative(int progNumber, int volOffset);

    public native int favoriteNative(int progNumber, boolean setOrReset);

    public native int deleteNative(int progNumber);

    public native int skipNative(int progNumber, boolean setOrReset);

    public native int enableLockNative(int progNumber, boolean setOrReset);

    public native boolean isLockEnableNative(int progNumber);

    public native int renameNative(int progNumber, String name);

    public native int swapNative(int srcProgNumber, int destProgNumber);

    public native int clearAllNative();

    public native int setMtsModeNative(int mtsMode);

    public native int getMtsModeNative();

    public native ArrayList<Integer> getMtsModeListNative();

    public native int setTunerModeNative(boolean isCableMode);

    public native boolean getTunerModeNative();

    /**
     * These frequency-bound natives back getMaxTuneFreq and getMinTuneFreq.
     */
    public native int getMaxTuneFreqNative();

    public native int getMinTuneFreqNative();
}
