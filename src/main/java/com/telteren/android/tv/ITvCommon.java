/*
 * Defines a remote call contract over Android Binder, together with the two classes that carry
 * each call between processes. A caller turns a binder into an ITvCommon through Stub.asInterface.
 * In another process that yields a Proxy, whose methods write an interface token and the arguments
 * into a Parcel, send it with a fixed per-method code, and read back an exception header and then
 * the result. On the service side, Stub.onTransact switches on that code, checks the token, reads
 * the arguments in the same order, calls the method a subclass implements, and writes the header
 * and result.
 */
package com.telteren.android.tv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.DbSetting;
import com.telteren.android.tvapi.common.vo.TvTypeInfo;

/**
 * Every method declares RemoteException because a call through the Proxy can fail in transport. A
 * caller that holds a same-process Stub calls the implementation directly, so it only sees what
 * that implementation throws.
 */
public interface ITvCommon
extends IInterface
{
  /**
   * The result crosses the process boundary as a boolean array. onTransact writes it with
   * writeBooleanArray and the Proxy rebuilds it with createBooleanArray, so a null from the
   * service arrives as null and an empty array arrives as an empty array.
   */
  public abstract boolean[] GetInputSourceStatus()
    throws RemoteException;

  /**
   * The name is written before the binder, and the binder goes as a strong reference, so the
   * service receives a handle to the caller's object rather than a copy. removeClient uses exactly
   * the same two-field layout under a different code.
   */
  public abstract void addClient(String name, IBinder client)
    throws RemoteException;

  /**
   * Takes no arguments and returns nothing, but the Proxy still waits for the reply and calls
   * readException. An exception the service side reports in the reply is therefore rethrown to the
   * caller here rather than dropped.
   */
  public abstract void closeSurfaceView()
    throws RemoteException;

  /**
   * The flag travels as an int, 1 for true and 0 for false, and the boolean result comes back the
   * same way. On both sides any nonzero int reads as true.
   */
  public abstract boolean disableAutoScart(boolean disable)
    throws RemoteException;

  /**
   * Sends only the interface token and reads only the exception header; no value flows in either
   * direction.
   */
  public abstract void disableTvosIr()
    throws RemoteException;

  /**
   * The two booleans go out as two ints in parameter order, mode first, and onTransact reads them
   * back in that order. Both are plain ints on the wire, so swapping the writes on one side would
   * silently swap their meanings without any error.
   */
  public abstract void enterSleepMode(boolean mode, boolean option)
    throws RemoteException;

  /**
   * The name goes as a Parcel string and a single int comes back. What a name the service does not
   * know yields is left to the implementing subclass.
   */
  public abstract int getAndroidConfigSetting(String name)
    throws RemoteException;

  public abstract int getAtvMtsMode()
    throws RemoteException;

  public abstract int getAtvSoundMode()
    throws RemoteException;

  public abstract boolean getBlueScreenMode()
    throws RemoteException;

  /**
   * Returns whatever binder the service writes with writeStrongBinder; the Proxy reads it back
   * with readStrongBinder, and a null binder travels as null. Together with addClient and
   * removeClient this forms a name-keyed exchange of binder handles.
   */
  public abstract IBinder getClient(String name)
    throws RemoteException;

  /**
   * Both the argument and the result travel as Parcel strings, so a null flag or a null result
   * survives the round trip as null rather than becoming an empty string.
   */
  public abstract String getCompilerFlag(String flag)
    throws RemoteException;

  /**
   * These current-source getters take no arguments. Each sends only the token and reads one int
   * from the reply, under codes 4, 5 and 6 respectively.
   */
  public abstract int getCurrentInputSource()
    throws RemoteException;

  public abstract int getCurrentMainInputSource()
    throws RemoteException;

  public abstract int getCurrentSubInputSource()
    throws RemoteException;

  public abstract int getCurrentTvSystem()
    throws RemoteException;

  /**
   * The int chooses which setting to fetch. The DbSetting comes back behind a presence flag: a 1
   * followed by the object's fields, or a lone 0, which the Proxy turns back into the object or
   * into null.
   */
  public abstract DbSetting getDatabaseSetting(int type)
    throws RemoteException;

  public abstract boolean getHdmiEdidAutoSwitch()
    throws RemoteException;

  public abstract int getHdmiEdidVersion()
    throws RemoteException;

  public abstract int getHdmiEdidVersionBySource(int source)
    throws RemoteException;

  /**
   * Returned as an int array. A null array is carried as a length of -1, and createIntArray turns
   * that back into null on the Proxy side.
   */
  public abstract int[] getHdmiEdidVersionList()
    throws RemoteException;

  public abstract boolean[] getHdmiTypeCPort()
    throws RemoteException;

  /**
   * Only the source int is sent. The reply is one int that the Proxy maps to true when nonzero, so
   * a reply of 0 means false.
   */
  public abstract boolean getInputSourceLock(int source)
    throws RemoteException;

  public abstract boolean getOpsDetStatus()
    throws RemoteException;

  public abstract boolean getOpsOnOffStatus()
    throws RemoteException;

  public abstract int getOsdDuration()
    throws RemoteException;

  public abstract int getOsdLanguage()
    throws RemoteException;

  public abstract int getOsdTimeoutInSecond()
    throws RemoteException;

  public abstract boolean getPowerOnAVMute()
    throws RemoteException;

  public abstract int getPowerOnSource()
    throws RemoteException;

  /**
   * The channel int is the only argument, and the single int the service writes is returned
   * unchanged.
   */
  public abstract int getSarAdcLevel(int channel)
    throws RemoteException;

  public abstract int getSourceIdentState()
    throws RemoteException;

  /**
   * Same int array handling as getHdmiEdidVersionList: the length comes first, then the elements,
   * and a null array travels as length -1.
   */
  public abstract int[] getSourceList()
    throws RemoteException;

  public abstract int getSourcePreviewState()
    throws RemoteException;

  public abstract int getSourceSwitchState()
    throws RemoteException;

  public abstract int getStandbyDuration()
    throws RemoteException;

  public abstract int getStandbyTimeoutInSecond()
    throws RemoteException;

  public abstract int getSubtitlePrimaryLanguage()
    throws RemoteException;

  public abstract int getSubtitleSecondaryLanguage()
    throws RemoteException;

  /**
   * The treadmill getters from here on all send no arguments and return the single int the service
   * writes. They use codes in the 94 to 123 range.
   */
  public abstract int getTreadmillFitKeyState()
    throws RemoteException;

  public abstract int getTreadmillGrade()
    throws RemoteException;

  public abstract int getTreadmillKeypadType()
    throws RemoteException;

  public abstract int getTreadmillLastKey()
    throws RemoteException;

  public abstract int getTreadmillMachineType()
    throws RemoteException;

  public abstract int getTreadmillModeKeyState()
    throws RemoteException;

  public abstract int getTreadmillMuteState()
    throws RemoteException;

  public abstract int getTreadmillPower()
    throws RemoteException;

  public abstract int getTreadmillPulse()
    throws RemoteException;

  public abstract int getTreadmillSceneMode()
    throws RemoteException;

  public abstract int getTreadmillSpeed()
    throws RemoteException;

  public abstract int getTreadmillStatus()
    throws RemoteException;

  public abstract int getTreadmillStep()
    throws RemoteException;

  public abstract int getTreadmillVersionMajor()
    throws RemoteException;

  public abstract int getTreadmillVersionMinor()
    throws RemoteException;

  public abstract int getTreadmillWeight()
    throws RemoteException;

  public abstract int getTtsSetting()
    throws RemoteException;

  /**
   * TvTypeInfo is a Parcelable. It crosses the boundary behind a presence int, so the method can
   * return null and the Proxy reproduces that null instead of reading fields that were never
   * written.
   */
  public abstract TvTypeInfo getTvInfo()
    throws RemoteException;

  /**
   * initTtsManager, setTtsSetting, getTtsSetting, stopTts and speakTtsDelayed occupy codes 74
   * through 78. This one carries no data beyond the token.
   */
  public abstract void initTtsManager()
    throws RemoteException;

  public abstract boolean isCurrentSourceEqualToDatabase()
    throws RemoteException;

  public abstract boolean isHdmiSignalMode()
    throws RemoteException;

  /**
   * The source int is sent and a nonzero reply int means stable. isHdmiSignalMode, by contrast,
   * takes no source argument at all.
   */
  public abstract boolean isSignalStable(int source)
    throws RemoteException;

  public abstract boolean isSubtitleEnable()
    throws RemoteException;

  public abstract boolean ledFrontPanelSwitch(boolean on)
    throws RemoteException;

  /**
   * Four ints are written in the order x, y, width, height, and onTransact reads them in the same
   * order. setSurfaceView uses an identical layout under code 25, so the two differ only by code.
   */
  public abstract void openSurfaceView(int x, int y, int width, int height)
    throws RemoteException;

  public abstract boolean processTvAsyncCommand()
    throws RemoteException;

  /**
   * rebootSystem, recoverySystem, updateSystem and standbySystem each send one string and return
   * nothing. Their codes are 27, 21, 22 and 23.
   */
  public abstract void rebootSystem(String argument)
    throws RemoteException;

  public abstract void recoverySystem(String argument)
    throws RemoteException;

  public abstract void removeClient(String name, IBinder client)
    throws RemoteException;

  public abstract boolean resetInputSourceLock()
    throws RemoteException;

  /**
   * Unlike most setters, this one returns an int rather than a boolean. The Proxy passes back
   * exactly the int the service writes.
   */
  public abstract int setAtvMtsMode(int mode)
    throws RemoteException;

  public abstract void setBlueScreenMode(boolean enable)
    throws RemoteException;

  /**
   * The event id is written first and the status second, the status as 1 or 0.
   */
  public abstract void setCurrentEventStatus(int event, boolean status)
    throws RemoteException;

  /**
   * May be called with null: the Proxy then writes only a 0 flag, and onTransact calls the
   * implementation with null instead of building a DbSetting.
   */
  public abstract void setDatabaseSetting(DbSetting setting)
    throws RemoteException;

  public abstract void setDpmsWakeUpEnable(boolean enable)
    throws RemoteException;

  public abstract boolean setHdmiEdidAutoSwitch(boolean enable)
    throws RemoteException;

  public abstract boolean setHdmiEdidVersion(int version)
    throws RemoteException;

  /**
   * The source is written before the version, and onTransact reads them in that order. Swapping
   * the arguments at a call site would still compile because both are ints.
   */
  public abstract boolean setHdmiEdidVersionBySource(int source, int version)
    throws RemoteException;

  public abstract void setInputSource(int source)
    throws RemoteException;

  /**
   * The lock flag is written first and the source second, which is the reverse of the order in
   * setHdmiEdidVersionBySource. For example, setInputSourceLock(false, 4) sends 0 then 4.
   */
  public abstract boolean setInputSourceLock(boolean lock, int source)
    throws RemoteException;

  /**
   * Takes no arguments; the only data in the exchange is the boolean result coming back.
   */
  public abstract boolean setOpsPowerOnOff()
    throws RemoteException;

  public abstract void setOsdDuration(int duration)
    throws RemoteException;

  public abstract void setOsdLanguage(int language)
    throws RemoteException;

  public abstract void setPowerOnAVMute(boolean mute)
    throws RemoteException;

  public abstract boolean setPowerOnSource(int source)
    throws RemoteException;

  public abstract void setSourceIdentState(int state)
    throws RemoteException;

  public abstract void setSourcePreviewState(int state)
    throws RemoteException;

  public abstract void setSourceSwitchState(int state)
    throws RemoteException;

  public abstract void setStandbyDuration(int duration)
    throws RemoteException;

  public abstract void setSubtitleEnable(boolean enable)
    throws RemoteException;

  public abstract void setSubtitlePrimaryLanguage(int language)
    throws RemoteException;

  public abstract void setSubtitleSecondaryLanguage(int language)
    throws RemoteException;

  /**
   * Same four-int layout as openSurfaceView, x, y, width, height, but sent with code 25 instead of
   * 24.
   */
  public abstract void setSurfaceView(int x, int y, int width, int height)
    throws RemoteException;

  /**
   * Sends nothing and returns the int the service writes, under code 28.
   */
  public abstract int setToNextAtvMtsMode()
    throws RemoteException;

  public abstract boolean setTreadmillAllGpioHigh()
    throws RemoteException;

  public abstract boolean setTreadmillAllGpioLow()
    throws RemoteException;

  public abstract boolean setTreadmillFattMode()
    throws RemoteException;

  public abstract boolean setTreadmillGrade(int grade)
    throws RemoteException;

  public abstract boolean setTreadmillKeypadType(int type)
    throws RemoteException;

  public abstract boolean setTreadmillMachineType(int type)
    throws RemoteException;

  /**
   * Takes an int rather than a boolean, so the value is written unchanged instead of being mapped
   * to 1 or 0. A caller passing 2 sends 2.
   */
  public abstract boolean setTreadmillMute(int mute)
    throws RemoteException;

  public abstract boolean setTreadmillOilMass(int oilMass)
    throws RemoteException;

  public abstract boolean setTreadmillPower(int power)
    throws RemoteException;

  public abstract boolean setTreadmillSceneMode(int mode)
    throws RemoteException;

  public abstract boolean setTreadmillSpeed(int speed)
    throws RemoteException;

  public abstract boolean setTreadmillWeight(int weight)
    throws RemoteException;

  public abstract void setTtsSetting(int setting)
    throws RemoteException;

  /**
   * A string goes in and an int array comes back. A null array survives as null because
   * createIntArray reads the -1 length marker.
   */
  public abstract int[] setTvosCommonCommand(String command)
    throws RemoteException;

  /**
   * Written in the order mute, color, delay, source. Mute becomes 1 or 0, and the other three ints
   * pass through unchanged.
   */
  public abstract boolean setVideoMute(boolean mute, int color, int delay, int source)
    throws RemoteException;

  /**
   * The text string is written first, then priority, queueMode and delay as ints. onTransact reads
   * the string and then the three ints left to right.
   */
  public abstract boolean speakTtsDelayed(String text, int priority, int queueMode, int delay)
    throws RemoteException;

  public abstract void standbySystem(String argument)
    throws RemoteException;

  public abstract boolean stopTts()
    throws RemoteException;

  public abstract boolean switchCameraToAndroidUsb()
    throws RemoteException;

  public abstract boolean switchCameraToOpsUsb()
    throws RemoteException;

  /**
   * The device int is written before the on flag. For example, switchGpioDeviceStatus(3, true)
   * sends 3 then 1.
   */
  public abstract boolean switchGpioDeviceStatus(int device, boolean on)
    throws RemoteException;

  /**
   * switchToFrontHdmi, switchToOpsHdmi and the switchTp and switchCamera methods all take no
   * arguments and return a boolean. They use codes 82 through 89.
   */
  public abstract boolean switchToFrontHdmi()
    throws RemoteException;

  public abstract boolean switchToOpsHdmi()
    throws RemoteException;

  public abstract boolean switchTpToAndroidUsb()
    throws RemoteException;

  public abstract boolean switchTpToExtendUsb()
    throws RemoteException;

  public abstract boolean switchTpToFrontUsb()
    throws RemoteException;

  public abstract boolean switchTpToOpsUsb()
    throws RemoteException;

  /**
   * The bytes go out with writeByteArray, which records the length before the contents, and
   * onTransact rebuilds them with createByteArray. A null array arrives as null.
   */
  public abstract boolean syncTreadmillDisplayData2Mcu(byte[] displayData)
    throws RemoteException;

  public abstract boolean treadmillVolumeDown()
    throws RemoteException;

  public abstract boolean treadmillVolumeUp()
    throws RemoteException;

  public abstract void updateSystem(String argument)
    throws RemoteException;

  /**
   * Service-side base class. A subclass supplies the ITvCommon methods, and the Binder framework
   * hands each incoming Parcel to onTransact, which calls the matching method.
   */
  public static abstract class Stub extends Binder
    implements ITvCommon
  {
    /**
     * The same string is also written out as a literal at every token write and check below. The
     * token the Proxy writes, the value enforceInterface checks and the key given to
     * attachInterface must all be identical, or calls are rejected or asInterface misses the local
     * object.
     */
    private static final String DESCRIPTOR = "com.telteren.android.tv.ITvCommon";
    /**
     * There is one code per method, running from 1 to 124 with no gaps or repeats. The case labels
     * in onTransact and the numbers the Proxy passes to transact repeat these values as literals,
     * so a code must be changed in all three places at once to keep both sides in step.
     */
    static final int TRANSACTION_GetInputSourceStatus = 7;
    static final int TRANSACTION_addClient = 14;
    static final int TRANSACTION_closeSurfaceView = 26;
    static final int TRANSACTION_disableAutoScart = 80;
    static final int TRANSACTION_disableTvosIr = 32;
    static final int TRANSACTION_enterSleepMode = 12;
    static final int TRANSACTION_getAndroidConfigSetting = 57;
    static final int TRANSACTION_getAtvMtsMode = 19;
    static final int TRANSACTION_getAtvSoundMode = 20;
    static final int TRANSACTION_getBlueScreenMode = 50;
    static final int TRANSACTION_getClient = 13;
    static final int TRANSACTION_getCompilerFlag = 58;
    static final int TRANSACTION_getCurrentInputSource = 4;
    static final int TRANSACTION_getCurrentMainInputSource = 5;
    static final int TRANSACTION_getCurrentSubInputSource = 6;
    static final int TRANSACTION_getCurrentTvSystem = 1;
    static final int TRANSACTION_getDatabaseSetting = 68;
    static final int TRANSACTION_getHdmiEdidAutoSwitch = 72;
    static final int TRANSACTION_getHdmiEdidVersion = 62;
    static final int TRANSACTION_getHdmiEdidVersionBySource = 69;
    static final int TRANSACTION_getHdmiEdidVersionList = 61;
    static final int TRANSACTION_getHdmiTypeCPort = 73;
    static final int TRANSACTION_getInputSourceLock = 64;
    static final int TRANSACTION_getOpsDetStatus = 91;
    static final int TRANSACTION_getOpsOnOffStatus = 92;
    static final int TRANSACTION_getOsdDuration = 35;
    static final int TRANSACTION_getOsdLanguage = 42;
    static final int TRANSACTION_getOsdTimeoutInSecond = 37;
    static final int TRANSACTION_getPowerOnAVMute = 11;
    static final int TRANSACTION_getPowerOnSource = 9;
    static final int TRANSACTION_getSarAdcLevel = 115;
    static final int TRANSACTION_getSourceIdentState = 51;
    static final int TRANSACTION_getSourceList = 16;
    static final int TRANSACTION_getSourcePreviewState = 53;
    static final int TRANSACTION_getSourceSwitchState = 55;
    static final int TRANSACTION_getStandbyDuration = 38;
    static final int TRANSACTION_getStandbyTimeoutInSecond = 40;
    static final int TRANSACTION_getSubtitlePrimaryLanguage = 47;
    static final int TRANSACTION_getSubtitleSecondaryLanguage = 48;
    static final int TRANSACTION_getTreadmillFitKeyState = 117;
    static final int TRANSACTION_getTreadmillGrade = 98;
    static final int TRANSACTION_getTreadmillKeypadType = 119;
    static final int TRANSACTION_getTreadmillLastKey = 123;
    static final int TRANSACTION_getTreadmillMachineType = 112;
    static final int TRANSACTION_getTreadmillModeKeyState = 116;
    static final int TRANSACTION_getTreadmillMuteState = 100;
    static final int TRANSACTION_getTreadmillPower = 94;
    static final int TRANSACTION_getTreadmillPulse = 104;
    static final int TRANSACTION_getTreadmillSceneMode = 110;
    static final int TRANSACTION_getTreadmillSpeed = 96;
    static final int TRANSACTION_getTreadmillStatus = 103;
    static final int TRANSACTION_getTreadmillStep = 106;
    static final int TRANSACTION_getTreadmillVersionMajor = 113;
    static final int TRANSACTION_getTreadmillVersionMinor = 114;
    static final int TRANSACTION_getTreadmillWeight = 108;
    static final int TRANSACTION_getTtsSetting = 74;
    static final int TRANSACTION_getTvInfo = 17;
    static final int TRANSACTION_initTtsManager = 76;
    static final int TRANSACTION_isCurrentSourceEqualToDatabase = 3;
    static final int TRANSACTION_isHdmiSignalMode = 33;
    static final int TRANSACTION_isSignalStable = 31;
    static final int TRANSACTION_isSubtitleEnable = 43;
    static final int TRANSACTION_ledFrontPanelSwitch = 81;
    static final int TRANSACTION_openSurfaceView = 24;
    static final int TRANSACTION_processTvAsyncCommand = 60;
    static final int TRANSACTION_rebootSystem = 27;
    static final int TRANSACTION_recoverySystem = 21;
    static final int TRANSACTION_removeClient = 15;
    static final int TRANSACTION_resetInputSourceLock = 66;
    static final int TRANSACTION_setAtvMtsMode = 18;
    static final int TRANSACTION_setBlueScreenMode = 49;
    static final int TRANSACTION_setCurrentEventStatus = 34;
    static final int TRANSACTION_setDatabaseSetting = 67;
    static final int TRANSACTION_setDpmsWakeUpEnable = 59;
    static final int TRANSACTION_setHdmiEdidAutoSwitch = 71;
    static final int TRANSACTION_setHdmiEdidVersion = 63;
    static final int TRANSACTION_setHdmiEdidVersionBySource = 70;
    static final int TRANSACTION_setInputSource = 2;
    static final int TRANSACTION_setInputSourceLock = 65;
    static final int TRANSACTION_setOpsPowerOnOff = 90;
    static final int TRANSACTION_setOsdDuration = 36;
    static final int TRANSACTION_setOsdLanguage = 41;
    static final int TRANSACTION_setPowerOnAVMute = 10;
    static final int TRANSACTION_setPowerOnSource = 8;
    static final int TRANSACTION_setSourceIdentState = 52;
    static final int TRANSACTION_setSourcePreviewState = 54;
    static final int TRANSACTION_setSourceSwitchState = 56;
    static final int TRANSACTION_setStandbyDuration = 39;
    static final int TRANSACTION_setSubtitleEnable = 44;
    static final int TRANSACTION_setSubtitlePrimaryLanguage = 45;
    static final int TRANSACTION_setSubtitleSecondaryLanguage = 46;
    static final int TRANSACTION_setSurfaceView = 25;
    static final int TRANSACTION_setToNextAtvMtsMode = 28;
    static final int TRANSACTION_setTreadmillAllGpioHigh = 121;
    static final int TRANSACTION_setTreadmillAllGpioLow = 122;
    static final int TRANSACTION_setTreadmillFattMode = 120;
    static final int TRANSACTION_setTreadmillGrade = 97;
    static final int TRANSACTION_setTreadmillKeypadType = 118;
    static final int TRANSACTION_setTreadmillMachineType = 111;
    static final int TRANSACTION_setTreadmillMute = 99;
    static final int TRANSACTION_setTreadmillOilMass = 105;
    static final int TRANSACTION_setTreadmillPower = 93;
    static final int TRANSACTION_setTreadmillSceneMode = 109;
    static final int TRANSACTION_setTreadmillSpeed = 95;
    static final int TRANSACTION_setTreadmillWeight = 107;
    static final int TRANSACTION_setTtsSetting = 75;
    static final int TRANSACTION_setTvosCommonCommand = 29;
    static final int TRANSACTION_setVideoMute = 30;
    static final int TRANSACTION_speakTtsDelayed = 78;
    static final int TRANSACTION_standbySystem = 23;
    static final int TRANSACTION_stopTts = 77;
    static final int TRANSACTION_switchCameraToAndroidUsb = 88;
    static final int TRANSACTION_switchCameraToOpsUsb = 89;
    static final int TRANSACTION_switchGpioDeviceStatus = 79;
    static final int TRANSACTION_switchToFrontHdmi = 82;
    static final int TRANSACTION_switchToOpsHdmi = 83;
    static final int TRANSACTION_switchTpToAndroidUsb = 87;
    static final int TRANSACTION_switchTpToExtendUsb = 84;
    static final int TRANSACTION_switchTpToFrontUsb = 86;
    static final int TRANSACTION_switchTpToOpsUsb = 85;
    /**
     * 124 is the highest code. In onTransact its case label sits last with an empty body, so
     * control falls out of the switch into the statements that follow it.
     */
    static final int TRANSACTION_syncTreadmillDisplayData2Mcu = 124;
    static final int TRANSACTION_treadmillVolumeDown = 102;
    static final int TRANSACTION_treadmillVolumeUp = 101;
    static final int TRANSACTION_updateSystem = 22;

    /**
     * attachInterface registers this object under the descriptor. That registration is what lets
     * queryLocalInterface in asInterface find it and return it directly to callers in the same
     * process.
     */
    public Stub()
    {
      attachInterface(this, "com.telteren.android.tv.ITvCommon");
    }

    /**
     * Turns any binder for this contract into a callable ITvCommon. Inside the service's own
     * process the binder is the Stub itself, so it is returned and calls skip marshalling. From
     * another process queryLocalInterface gives null, and a new Proxy wraps the binder.
     */
    public static ITvCommon asInterface(IBinder binder)
    {
      // Callers must check the result for null, because a null binder yields a null interface
      // rather than a Proxy.
      if (binder == null)
        return null;
      IInterface localInterface = binder.queryLocalInterface("com.telteren.android.tv.ITvCommon");
      // The instanceof test keeps a local object registered under this descriptor from being cast
      // unless it really implements ITvCommon.
      if ((localInterface != null) && ((localInterface instanceof ITvCommon)))
        return (ITvCommon)localInterface;
      // A new Proxy is created on each call. It holds nothing but the binder, so several proxies
      // for the same binder behave the same.
      return new ITvCommon.Stub.Proxy(binder);
    }

    /**
     * Returns the Stub itself, so when an ITvCommon is written into a Parcel the framework sends
     * this object's handle.
     */
    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Runs on a Binder thread of the service process for each incoming call. Every numbered case
     * follows one order: check the token, read the arguments in the order the Proxy wrote them,
     * call the implementation, write the exception header, then write any result. Returning true
     * tells the framework the code was handled.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      switch (code)
      {
      default:
        // Codes not listed, including framework codes other than the descriptor query, are passed
        // to Binder's own handling, which returns false for codes it does not know.
        return super.onTransact(code, data, reply, flags);
      // INTERFACE_TRANSACTION: report the descriptor
      case 1598968902:
        // Unlike the numbered cases, no token check and no exception header come before this
        // reply; it holds only the string.
        reply.writeString("com.telteren.android.tv.ITvCommon");
        return true;
      case 1:
        // enforceInterface reads the token that the Proxy wrote first and throws if it names a
        // different interface. A Parcel built for another contract therefore never reaches the
        // implementation.
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int currentTvSystem = getCurrentTvSystem();
        // The header must come before the result because the Proxy calls readException first. If
        // the int were written first, the Proxy would consume it as the header and then read past
        // the data.
        reply.writeNoException();
        reply.writeInt(currentTvSystem);
        return true;
      case 2:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setInputSource(data.readInt());
        reply.writeNoException();
        return true;
      case 3:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean equalToDatabase = isCurrentSourceEqualToDatabase();
        reply.writeNoException();
        // Booleans are returned as ints, 1 for true and 0 for false. The Proxy treats any nonzero
        // value as true.
        int equalToDatabaseReply = 0;
        if (equalToDatabase)
          equalToDatabaseReply = 1;
        reply.writeInt(equalToDatabaseReply);
        return true;
      case 4:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int currentInputSource = getCurrentInputSource();
        reply.writeNoException();
        reply.writeInt(currentInputSource);
        return true;
      case 5:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int currentMainInputSource = getCurrentMainInputSource();
        reply.writeNoException();
        reply.writeInt(currentMainInputSource);
        return true;
      case 6:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int currentSubInputSource = getCurrentSubInputSource();
        reply.writeNoException();
        reply.writeInt(currentSubInputSource);
        return true;
      case 7:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean[] inputSourceStatus = GetInputSourceStatus();
        reply.writeNoException();
        // writeBooleanArray writes the length and then one int per element; a null array is
        // written as length -1, and the Proxy's createBooleanArray turns that back into null.
        reply.writeBooleanArray(inputSourceStatus);
        return true;
      case 8:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean powerOnSourceSet = setPowerOnSource(data.readInt());
        reply.writeNoException();
        int powerOnSourceSetReply = 0;
        if (powerOnSourceSet)
          powerOnSourceSetReply = 1;
        reply.writeInt(powerOnSourceSetReply);
        return true;
      case 9:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int powerOnSource = getPowerOnSource();
        reply.writeNoException();
        reply.writeInt(powerOnSource);
        return true;
      case 10:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The flag is true for any nonzero int, so a sender that wrote 2 or -1 would still mean
        // true.
        boolean powerOnAVMute = data.readInt() != 0;
        setPowerOnAVMute(powerOnAVMute);
        reply.writeNoException();
        return true;
      case 11:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean powerOnAVMuteState = getPowerOnAVMute();
        reply.writeNoException();
        int powerOnAVMuteReply = 0;
        if (powerOnAVMuteState)
          powerOnAVMuteReply = 1;
        reply.writeInt(powerOnAVMuteReply);
        return true;
      case 12:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The two reads happen in order: the first int becomes mode and the second becomes option,
        // matching the order in which the Proxy writes them.
        boolean sleepMode = data.readInt() != 0;
        boolean sleepOption = data.readInt() != 0;
        enterSleepMode(sleepMode, sleepOption);
        reply.writeNoException();
        return true;
      case 13:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The name is read before the call. The binder the implementation returns is written as a
        // strong reference, and a null binder is written as null.
        IBinder client = getClient(data.readString());
        reply.writeNoException();
        reply.writeStrongBinder(client);
        return true;
      case 14:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // Java evaluates arguments left to right, so the name string is read before the binder,
        // which is the order the Proxy wrote them in.
        addClient(data.readString(), data.readStrongBinder());
        reply.writeNoException();
        return true;
      case 15:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // Same layout as addClient, a name string followed by a strong binder, but dispatched to
        // removeClient.
        removeClient(data.readString(), data.readStrongBinder());
        reply.writeNoException();
        return true;
      case 16:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int[] sourceList = getSourceList();
        reply.writeNoException();
        // The int array is written as its length followed by its elements, with null as length -1.
        reply.writeIntArray(sourceList);
        return true;
      case 17:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        TvTypeInfo tvInfo = getTvInfo();
        reply.writeNoException();
        // A null TvTypeInfo is sent as a lone 0; otherwise a 1 precedes the object's fields. The 1
        // passed to writeToParcel is the flag Parcelable defines for writing return values.
        if (tvInfo != null)
        {
          reply.writeInt(1);
          tvInfo.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 18:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // This setter returns an int, which is written after the header so the Proxy can return it
        // unchanged.
        int atvMtsModeResult = setAtvMtsMode(data.readInt());
        reply.writeNoException();
        reply.writeInt(atvMtsModeResult);
        return true;
      case 19:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int atvMtsMode = getAtvMtsMode();
        reply.writeNoException();
        reply.writeInt(atvMtsMode);
        return true;
      case 20:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int atvSoundMode = getAtvSoundMode();
        reply.writeNoException();
        reply.writeInt(atvSoundMode);
        return true;
      case 21:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        recoverySystem(data.readString());
        reply.writeNoException();
        return true;
      case 22:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        updateSystem(data.readString());
        reply.writeNoException();
        return true;
      case 23:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        standbySystem(data.readString());
        reply.writeNoException();
        return true;
      case 24:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // Arguments are read left to right as x, y, width and height. For example,
        // openSurfaceView(0, 0, 1920, 1080) on the Proxy puts those four ints after the token, and
        // this line passes them back in the same order.
        openSurfaceView(data.readInt(), data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case 25:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // Same read order as case 24, so code 25 differs only in which implementation method it
        // reaches.
        setSurfaceView(data.readInt(), data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        return true;
      case 26:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        closeSurfaceView();
        reply.writeNoException();
        return true;
      case 27:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        rebootSystem(data.readString());
        reply.writeNoException();
        return true;
      case 28:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // No arguments are read. The int the implementation returns is sent back after the header.
        int nextAtvMtsMode = setToNextAtvMtsMode();
        reply.writeNoException();
        reply.writeInt(nextAtvMtsMode);
        return true;
      case 29:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The command string is the only argument, and the int array result travels with its
        // length first.
        int[] commandResult = setTvosCommonCommand(data.readString());
        reply.writeNoException();
        reply.writeIntArray(commandResult);
        return true;
      case 30:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The flag is read into a local first, so it consumes the first int. The three ints that
        // follow are read left to right as color, delay and source. For example, the Proxy writes
        // 1, 5, 200, 3 and the implementation receives true, 5, 200, 3.
        boolean videoMuteOn = data.readInt() != 0;
        boolean videoMuteSet = setVideoMute(videoMuteOn, data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        int videoMuteReply = 0;
        if (videoMuteSet)
          videoMuteReply = 1;
        reply.writeInt(videoMuteReply);
        return true;
      case 31:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The source int is read and the boolean result goes back as 1 or 0.
        boolean signalStable = isSignalStable(data.readInt());
        reply.writeNoException();
        int signalStableReply = 0;
        if (signalStable)
          signalStableReply = 1;
        reply.writeInt(signalStableReply);
        return true;
      case 32:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        disableTvosIr();
        reply.writeNoException();
        return true;
      case 33:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean hdmiSignalMode = isHdmiSignalMode();
        reply.writeNoException();
        int hdmiSignalModeReply = 0;
        if (hdmiSignalMode)
          hdmiSignalModeReply = 1;
        reply.writeInt(hdmiSignalModeReply);
        return true;
      case 34:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The event id must be read before the flag because the Proxy writes it first. The flag
        // becomes true for any nonzero int.
        int eventId = data.readInt();
        boolean eventStatus = false;
        if (data.readInt() != 0)
          eventStatus = true;
        setCurrentEventStatus(eventId, eventStatus);
        reply.writeNoException();
        return true;
      case 35:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int osdDuration = getOsdDuration();
        reply.writeNoException();
        reply.writeInt(osdDuration);
        return true;
      case 36:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setOsdDuration(data.readInt());
        reply.writeNoException();
        return true;
      case 37:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int osdTimeout = getOsdTimeoutInSecond();
        reply.writeNoException();
        reply.writeInt(osdTimeout);
        return true;
      case 38:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int standbyDuration = getStandbyDuration();
        reply.writeNoException();
        reply.writeInt(standbyDuration);
        return true;
      case 39:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setStandbyDuration(data.readInt());
        reply.writeNoException();
        return true;
      case 40:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int standbyTimeout = getStandbyTimeoutInSecond();
        reply.writeNoException();
        reply.writeInt(standbyTimeout);
        return true;
      case 41:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setOsdLanguage(data.readInt());
        reply.writeNoException();
        return true;
      case 42:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int osdLanguage = getOsdLanguage();
        reply.writeNoException();
        reply.writeInt(osdLanguage);
        return true;
      case 43:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean subtitleEnabled = isSubtitleEnable();
        reply.writeNoException();
        int subtitleEnabledReply = 0;
        if (subtitleEnabled)
          subtitleEnabledReply = 1;
        reply.writeInt(subtitleEnabledReply);
        return true;
      case 44:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean subtitleEnable = data.readInt() != 0;
        setSubtitleEnable(subtitleEnable);
        reply.writeNoException();
        return true;
      case 45:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setSubtitlePrimaryLanguage(data.readInt());
        reply.writeNoException();
        return true;
      case 46:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setSubtitleSecondaryLanguage(data.readInt());
        reply.writeNoException();
        return true;
      case 47:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int subtitlePrimaryLanguage = getSubtitlePrimaryLanguage();
        reply.writeNoException();
        reply.writeInt(subtitlePrimaryLanguage);
        return true;
      case 48:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int subtitleSecondaryLanguage = getSubtitleSecondaryLanguage();
        reply.writeNoException();
        reply.writeInt(subtitleSecondaryLanguage);
        return true;
      case 49:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean blueScreenOn = data.readInt() != 0;
        setBlueScreenMode(blueScreenOn);
        reply.writeNoException();
        return true;
      case 50:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean blueScreenMode = getBlueScreenMode();
        reply.writeNoException();
        int blueScreenModeReply = 0;
        if (blueScreenMode)
          blueScreenModeReply = 1;
        reply.writeInt(blueScreenModeReply);
        return true;
      case 51:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int sourceIdentState = getSourceIdentState();
        reply.writeNoException();
        reply.writeInt(sourceIdentState);
        return true;
      case 52:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setSourceIdentState(data.readInt());
        reply.writeNoException();
        return true;
      case 53:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int sourcePreviewState = getSourcePreviewState();
        reply.writeNoException();
        reply.writeInt(sourcePreviewState);
        return true;
      case 54:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setSourcePreviewState(data.readInt());
        reply.writeNoException();
        return true;
      case 55:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int sourceSwitchState = getSourceSwitchState();
        reply.writeNoException();
        reply.writeInt(sourceSwitchState);
        return true;
      case 56:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setSourceSwitchState(data.readInt());
        reply.writeNoException();
        return true;
      case 57:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // One string is read and one int is written back. A null string from the caller reaches
        // the implementation as null.
        int androidConfigSetting = getAndroidConfigSetting(data.readString());
        reply.writeNoException();
        reply.writeInt(androidConfigSetting);
        return true;
      case 58:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // writeString accepts null, so a null result reaches the Proxy's readString as null.
        String compilerFlag = getCompilerFlag(data.readString());
        reply.writeNoException();
        reply.writeString(compilerFlag);
        return true;
      case 59:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean dpmsWakeUp = data.readInt() != 0;
        setDpmsWakeUpEnable(dpmsWakeUp);
        reply.writeNoException();
        return true;
      case 60:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean asyncProcessed = processTvAsyncCommand();
        reply.writeNoException();
        int asyncProcessedReply = 0;
        if (asyncProcessed)
          asyncProcessedReply = 1;
        reply.writeInt(asyncProcessedReply);
        return true;
      case 61:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int[] hdmiEdidVersionList = getHdmiEdidVersionList();
        reply.writeNoException();
        reply.writeIntArray(hdmiEdidVersionList);
        return true;
      case 62:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int hdmiEdidVersion = getHdmiEdidVersion();
        reply.writeNoException();
        reply.writeInt(hdmiEdidVersion);
        return true;
      case 63:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean edidVersionSet = setHdmiEdidVersion(data.readInt());
        reply.writeNoException();
        int edidVersionSetReply = 0;
        if (edidVersionSet)
          edidVersionSetReply = 1;
        reply.writeInt(edidVersionSetReply);
        return true;
      case 64:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean sourceLocked = getInputSourceLock(data.readInt());
        reply.writeNoException();
        int sourceLockedReply = 0;
        if (sourceLocked)
          sourceLockedReply = 1;
        reply.writeInt(sourceLockedReply);
        return true;
      case 65:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The lock flag is read first and the source second, matching the Proxy's write order for
        // this code.
        boolean lock = data.readInt() != 0;
        boolean lockSet = setInputSourceLock(lock, data.readInt());
        reply.writeNoException();
        int lockSetReply = 0;
        if (lockSet)
          lockSetReply = 1;
        reply.writeInt(lockSetReply);
        return true;
      case 66:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean lockReset = resetInputSourceLock();
        reply.writeNoException();
        int lockResetReply = 0;
        if (lockReset)
          lockResetReply = 1;
        reply.writeInt(lockResetReply);
        return true;
      case 67:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // A leading 0 means the caller passed null, and the implementation then receives null. A
        // nonzero flag means the DbSetting fields follow, and CREATOR rebuilds the object from the
        // Parcel's current position.
        DbSetting incomingSetting = null;
        if (data.readInt() != 0)
          incomingSetting = DbSetting.CREATOR.createFromParcel(data);
        setDatabaseSetting(incomingSetting);
        reply.writeNoException();
        return true;
      case 68:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        DbSetting databaseSetting = getDatabaseSetting(data.readInt());
        reply.writeNoException();
        // Same presence-flag encoding as case 17: a 0 alone for null, or a 1 followed by the
        // object's fields written with the return-value flag.
        if (databaseSetting != null)
        {
          reply.writeInt(1);
          databaseSetting.writeToParcel(reply, 1);
        }
        else
        {
          reply.writeInt(0);
        }
        return true;
      case 69:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int edidVersionBySource = getHdmiEdidVersionBySource(data.readInt());
        reply.writeNoException();
        reply.writeInt(edidVersionBySource);
        return true;
      case 70:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // Java's left-to-right argument evaluation reads source before version, matching the
        // Proxy's writes.
        boolean edidBySourceSet = setHdmiEdidVersionBySource(data.readInt(), data.readInt());
        reply.writeNoException();
        int edidBySourceSetReply = 0;
        if (edidBySourceSet)
          edidBySourceSetReply = 1;
        reply.writeInt(edidBySourceSetReply);
        return true;
      case 71:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean autoSwitch = data.readInt() != 0;
        boolean autoSwitchSet = setHdmiEdidAutoSwitch(autoSwitch);
        reply.writeNoException();
        int autoSwitchSetReply = 0;
        if (autoSwitchSet)
          autoSwitchSetReply = 1;
        reply.writeInt(autoSwitchSetReply);
        return true;
      case 72:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean autoSwitchState = getHdmiEdidAutoSwitch();
        reply.writeNoException();
        int autoSwitchStateReply = 0;
        if (autoSwitchState)
          autoSwitchStateReply = 1;
        reply.writeInt(autoSwitchStateReply);
        return true;
      case 73:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The boolean array goes back with its length first, the same encoding as case 7.
        boolean[] hdmiTypeCPort = getHdmiTypeCPort();
        reply.writeNoException();
        reply.writeBooleanArray(hdmiTypeCPort);
        return true;
      case 74:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int ttsSetting = getTtsSetting();
        reply.writeNoException();
        reply.writeInt(ttsSetting);
        return true;
      case 75:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        setTtsSetting(data.readInt());
        reply.writeNoException();
        return true;
      case 76:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        initTtsManager();
        reply.writeNoException();
        return true;
      case 77:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean ttsStopped = stopTts();
        reply.writeNoException();
        int ttsStoppedReply = 0;
        if (ttsStopped)
          ttsStoppedReply = 1;
        reply.writeInt(ttsStoppedReply);
        return true;
      case 78:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The text string is read first, then priority, queueMode and delay in that order; a
        // mismatch in count or order would shift every later value.
        boolean ttsSpoken = speakTtsDelayed(data.readString(), data.readInt(), data.readInt(), data.readInt());
        reply.writeNoException();
        int ttsSpokenReply = 0;
        if (ttsSpoken)
          ttsSpokenReply = 1;
        reply.writeInt(ttsSpokenReply);
        return true;
      case 79:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The device int is read before the flag, matching the order in which the Proxy writes
        // them.
        int gpioDevice = data.readInt();
        boolean gpioOn = data.readInt() != 0;
        boolean gpioSwitched = switchGpioDeviceStatus(gpioDevice, gpioOn);
        reply.writeNoException();
        int gpioSwitchedReply = 0;
        if (gpioSwitched)
          gpioSwitchedReply = 1;
        reply.writeInt(gpioSwitchedReply);
        return true;
      case 80:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean scartDisable = data.readInt() != 0;
        boolean scartDisabled = disableAutoScart(scartDisable);
        reply.writeNoException();
        int scartDisabledReply = 0;
        if (scartDisabled)
          scartDisabledReply = 1;
        reply.writeInt(scartDisabledReply);
        return true;
      case 81:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean ledOn = data.readInt() != 0;
        boolean ledSwitched = ledFrontPanelSwitch(ledOn);
        reply.writeNoException();
        int ledSwitchedReply = 0;
        if (ledSwitched)
          ledSwitchedReply = 1;
        reply.writeInt(ledSwitchedReply);
        return true;
      case 82:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean frontHdmi = switchToFrontHdmi();
        reply.writeNoException();
        int frontHdmiReply = 0;
        if (frontHdmi)
          frontHdmiReply = 1;
        reply.writeInt(frontHdmiReply);
        return true;
      case 83:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean opsHdmi = switchToOpsHdmi();
        reply.writeNoException();
        int opsHdmiReply = 0;
        if (opsHdmi)
          opsHdmiReply = 1;
        reply.writeInt(opsHdmiReply);
        return true;
      case 84:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean tpExtendUsb = switchTpToExtendUsb();
        reply.writeNoException();
        int tpExtendUsbReply = 0;
        if (tpExtendUsb)
          tpExtendUsbReply = 1;
        reply.writeInt(tpExtendUsbReply);
        return true;
      case 85:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean tpOpsUsb = switchTpToOpsUsb();
        reply.writeNoException();
        int tpOpsUsbReply = 0;
        if (tpOpsUsb)
          tpOpsUsbReply = 1;
        reply.writeInt(tpOpsUsbReply);
        return true;
      case 86:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean tpFrontUsb = switchTpToFrontUsb();
        reply.writeNoException();
        int tpFrontUsbReply = 0;
        if (tpFrontUsb)
          tpFrontUsbReply = 1;
        reply.writeInt(tpFrontUsbReply);
        return true;
      case 87:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean tpAndroidUsb = switchTpToAndroidUsb();
        reply.writeNoException();
        int tpAndroidUsbReply = 0;
        if (tpAndroidUsb)
          tpAndroidUsbReply = 1;
        reply.writeInt(tpAndroidUsbReply);
        return true;
      case 88:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean cameraAndroidUsb = switchCameraToAndroidUsb();
        reply.writeNoException();
        int cameraAndroidUsbReply = 0;
        if (cameraAndroidUsb)
          cameraAndroidUsbReply = 1;
        reply.writeInt(cameraAndroidUsbReply);
        return true;
      case 89:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean cameraOpsUsb = switchCameraToOpsUsb();
        reply.writeNoException();
        int cameraOpsUsbReply = 0;
        if (cameraOpsUsb)
          cameraOpsUsbReply = 1;
        reply.writeInt(cameraOpsUsbReply);
        return true;
      case 90:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean opsPowerSwitched = setOpsPowerOnOff();
        reply.writeNoException();
        int opsPowerSwitchedReply = 0;
        if (opsPowerSwitched)
          opsPowerSwitchedReply = 1;
        reply.writeInt(opsPowerSwitchedReply);
        return true;
      case 91:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean opsDetected = getOpsDetStatus();
        reply.writeNoException();
        int opsDetectedReply = 0;
        if (opsDetected)
          opsDetectedReply = 1;
        reply.writeInt(opsDetectedReply);
        return true;
      case 92:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean opsOn = getOpsOnOffStatus();
        reply.writeNoException();
        int opsOnReply = 0;
        if (opsOn)
          opsOnReply = 1;
        reply.writeInt(opsOnReply);
        return true;
      case 93:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The treadmill setters take one int argument, passed unchanged, and return a boolean sent
        // as 1 or 0.
        boolean treadmillPowerSet = setTreadmillPower(data.readInt());
        reply.writeNoException();
        int treadmillPowerSetReply = 0;
        if (treadmillPowerSet)
          treadmillPowerSetReply = 1;
        reply.writeInt(treadmillPowerSetReply);
        return true;
      case 94:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillPower = getTreadmillPower();
        reply.writeNoException();
        reply.writeInt(treadmillPower);
        return true;
      case 95:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean treadmillSpeedSet = setTreadmillSpeed(data.readInt());
        reply.writeNoException();
        int treadmillSpeedSetReply = 0;
        if (treadmillSpeedSet)
          treadmillSpeedSetReply = 1;
        reply.writeInt(treadmillSpeedSetReply);
        return true;
      case 96:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillSpeed = getTreadmillSpeed();
        reply.writeNoException();
        reply.writeInt(treadmillSpeed);
        return true;
      case 97:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean treadmillGradeSet = setTreadmillGrade(data.readInt());
        reply.writeNoException();
        int treadmillGradeSetReply = 0;
        if (treadmillGradeSet)
          treadmillGradeSetReply = 1;
        reply.writeInt(treadmillGradeSetReply);
        return true;
      case 98:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillGrade = getTreadmillGrade();
        reply.writeNoException();
        reply.writeInt(treadmillGrade);
        return true;
      case 99:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The mute value arrives as an int and is handed over without turning it into a boolean,
        // unlike the boolean flags of other cases.
        boolean treadmillMuteSet = setTreadmillMute(data.readInt());
        reply.writeNoException();
        int treadmillMuteSetReply = 0;
        if (treadmillMuteSet)
          treadmillMuteSetReply = 1;
        reply.writeInt(treadmillMuteSetReply);
        return true;
      case 100:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillMuteState = getTreadmillMuteState();
        reply.writeNoException();
        reply.writeInt(treadmillMuteState);
        return true;
      case 101:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean volumeUp = treadmillVolumeUp();
        reply.writeNoException();
        int volumeUpReply = 0;
        if (volumeUp)
          volumeUpReply = 1;
        reply.writeInt(volumeUpReply);
        return true;
      case 102:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean volumeDown = treadmillVolumeDown();
        reply.writeNoException();
        int volumeDownReply = 0;
        if (volumeDown)
          volumeDownReply = 1;
        reply.writeInt(volumeDownReply);
        return true;
      case 103:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillStatus = getTreadmillStatus();
        reply.writeNoException();
        reply.writeInt(treadmillStatus);
        return true;
      case 104:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillPulse = getTreadmillPulse();
        reply.writeNoException();
        reply.writeInt(treadmillPulse);
        return true;
      case 105:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean oilMassSet = setTreadmillOilMass(data.readInt());
        reply.writeNoException();
        int oilMassSetReply = 0;
        if (oilMassSet)
          oilMassSetReply = 1;
        reply.writeInt(oilMassSetReply);
        return true;
      case 106:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillStep = getTreadmillStep();
        reply.writeNoException();
        reply.writeInt(treadmillStep);
        return true;
      case 107:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean treadmillWeightSet = setTreadmillWeight(data.readInt());
        reply.writeNoException();
        int treadmillWeightSetReply = 0;
        if (treadmillWeightSet)
          treadmillWeightSetReply = 1;
        reply.writeInt(treadmillWeightSetReply);
        return true;
      case 108:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillWeight = getTreadmillWeight();
        reply.writeNoException();
        reply.writeInt(treadmillWeight);
        return true;
      case 109:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean sceneModeSet = setTreadmillSceneMode(data.readInt());
        reply.writeNoException();
        int sceneModeSetReply = 0;
        if (sceneModeSet)
          sceneModeSetReply = 1;
        reply.writeInt(sceneModeSetReply);
        return true;
      case 110:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillSceneMode = getTreadmillSceneMode();
        reply.writeNoException();
        reply.writeInt(treadmillSceneMode);
        return true;
      case 111:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean machineTypeSet = setTreadmillMachineType(data.readInt());
        reply.writeNoException();
        int machineTypeSetReply = 0;
        if (machineTypeSet)
          machineTypeSetReply = 1;
        reply.writeInt(machineTypeSetReply);
        return true;
      case 112:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int treadmillMachineType = getTreadmillMachineType();
        reply.writeNoException();
        reply.writeInt(treadmillMachineType);
        return true;
      case 113:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int versionMajor = getTreadmillVersionMajor();
        reply.writeNoException();
        reply.writeInt(versionMajor);
        return true;
      case 114:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int versionMinor = getTreadmillVersionMinor();
        reply.writeNoException();
        reply.writeInt(versionMinor);
        return true;
      case 115:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // The channel int is the only argument, and the level int is written straight back.
        int sarAdcLevel = getSarAdcLevel(data.readInt());
        reply.writeNoException();
        reply.writeInt(sarAdcLevel);
        return true;
      case 116:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int modeKeyState = getTreadmillModeKeyState();
        reply.writeNoException();
        reply.writeInt(modeKeyState);
        return true;
      case 117:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int fitKeyState = getTreadmillFitKeyState();
        reply.writeNoException();
        reply.writeInt(fitKeyState);
        return true;
      case 118:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean keypadTypeSet = setTreadmillKeypadType(data.readInt());
        reply.writeNoException();
        int keypadTypeSetReply = 0;
        if (keypadTypeSet)
          keypadTypeSetReply = 1;
        reply.writeInt(keypadTypeSetReply);
        return true;
      case 119:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int keypadType = getTreadmillKeypadType();
        reply.writeNoException();
        reply.writeInt(keypadType);
        return true;
      case 120:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        // No arguments are read for this code; only the boolean result is written.
        boolean fattModeSet = setTreadmillFattMode();
        reply.writeNoException();
        int fattModeSetReply = 0;
        if (fattModeSet)
          fattModeSetReply = 1;
        reply.writeInt(fattModeSetReply);
        return true;
      case 121:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean gpioHighSet = setTreadmillAllGpioHigh();
        reply.writeNoException();
        int gpioHighSetReply = 0;
        if (gpioHighSet)
          gpioHighSetReply = 1;
        reply.writeInt(gpioHighSetReply);
        return true;
      case 122:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        boolean gpioLowSet = setTreadmillAllGpioLow();
        reply.writeNoException();
        int gpioLowSetReply = 0;
        if (gpioLowSet)
          gpioLowSetReply = 1;
        reply.writeInt(gpioLowSetReply);
        return true;
      case 123:
        data.enforceInterface("com.telteren.android.tv.ITvCommon");
        int lastKey = getTreadmillLastKey();
        reply.writeNoException();
        reply.writeInt(lastKey);
        return true;
      // This label has no statements, so matching it leaves the switch. Every other label and the
      // default return first, so the statements below run only for code 124.
      case 124:
      }
      data.enforceInterface("com.telteren.android.tv.ITvCommon");
      // createByteArray reads the length written by the Proxy and then that many bytes; a length
      // of -1 gives null.
      boolean displaySynced = syncTreadmillDisplayData2Mcu(data.createByteArray());
      reply.writeNoException();
      int displaySyncedReply = 0;
      if (displaySynced)
        displaySyncedReply = 1;
      reply.writeInt(displaySyncedReply);
      return true;
    }

    /**
     * Client-side implementation used when the service lives in another process. Each method packs
     * its arguments, performs a blocking transaction on the remote binder, and unpacks the reply.
     */
    private static class Proxy
      implements ITvCommon
    {
      /**
       * The remote binder is set once in the constructor and used for every transact call and by
       * asBinder.
       */
      private IBinder mRemote;

      /**
       * Created by asInterface once it finds no local object behind the binder.
       */
      Proxy(IBinder remote)
      {
        this.mRemote = remote;
      }

      /**
       * Returns the remote binder rather than this Proxy, so passing it to asInterface again
       * produces another Proxy over the same remote object.
       */
      public IBinder asBinder()
      {
        return this.mRemote;
      }

      /**
       * Shows the pattern every Proxy method follows: obtain two Parcels, write the token and
       * arguments, transact with the method's code, check the exception header, read the result,
       * and recycle both Parcels.
       */
      public boolean[] GetInputSourceStatus()
        throws RemoteException
      {
        // Both Parcels come from a shared pool and are obtained before the try, so the finally
        // block can return them whatever happens inside.
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          // The token must be the first thing written, because onTransact calls enforceInterface
          // before reading any argument.
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // A flags value of 0 makes the call synchronous: this thread blocks until the service's
          // onTransact returns and the reply is filled.
          this.mRemote.transact(7, data, reply, 0);
          // readException consumes the header that onTransact wrote first, and it rethrows an
          // exception that the reply reports. The result can only be read after it.
          reply.readException();
          // The array is built from the reply before the finally block recycles it, so the
          // returned array does not depend on the recycled Parcel.
          boolean[] status = reply.createBooleanArray();
          return status;
        }
        finally
        {
          // Recycling in finally returns both Parcels to the pool even when transact or
          // readException throws. Neither may be touched after this point.
          reply.recycle();
          data.recycle();
        }
      }

      public void addClient(String name, IBinder client)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(name);
          // The binder is written as a strong reference after the name, which is the order in
          // which case 14 reads them.
          data.writeStrongBinder(client);
          this.mRemote.transact(14, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void closeSurfaceView()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(26, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean disableAutoScart(boolean disable)
        throws RemoteException
      {
        // The result starts false and only a nonzero reply int turns it true.
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The boolean is turned into 1 or 0 because the Parcel carries it as an int. For
          // example, disableAutoScart(true) sends 1.
          int disableValue = 0;
          if (disable)
            disableValue = 1;
          data.writeInt(disableValue);
          this.mRemote.transact(80, data, reply, 0);
          reply.readException();
          // Any nonzero int read here counts as true, matching how the other Proxy methods decode
          // booleans.
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void disableTvosIr()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(32, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void enterSleepMode(boolean mode, boolean option)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // Mode is written before option; case 12 reads them in that same order, so the two
          // writes must not be reordered.
          int modeValue = 0;
          if (mode)
            modeValue = 1;
          data.writeInt(modeValue);
          int optionValue = 0;
          if (option)
            optionValue = 1;
          data.writeInt(optionValue);
          this.mRemote.transact(12, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getAndroidConfigSetting(String name)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The name goes as a Parcel string, and a null name is carried as null.
          data.writeString(name);
          this.mRemote.transact(57, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getAtvMtsMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(19, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getAtvSoundMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(20, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getBlueScreenMode()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(50, data, reply, 0);
          reply.readException();
          // The reply int becomes true when nonzero; for example a reply of 0 gives false.
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public IBinder getClient(String name)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(name);
          this.mRemote.transact(13, data, reply, 0);
          reply.readException();
          // readStrongBinder returns the handle the service wrote, or null when it wrote a null
          // binder.
          IBinder client = reply.readStrongBinder();
          return client;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public String getCompilerFlag(String flag)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(flag);
          this.mRemote.transact(58, data, reply, 0);
          reply.readException();
          // readString returns null when the service wrote a null string.
          String result = reply.readString();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getCurrentInputSource()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(4, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getCurrentMainInputSource()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(5, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getCurrentSubInputSource()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(6, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getCurrentTvSystem()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(1, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public DbSetting getDatabaseSetting(int type)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(type);
          this.mRemote.transact(68, data, reply, 0);
          reply.readException();
          // The presence flag decides whether a DbSetting follows: on 0 the method returns null
          // without reading further; otherwise CREATOR builds the object from the remaining bytes.
          DbSetting setting = null;
          if (reply.readInt() != 0)
            setting = DbSetting.CREATOR.createFromParcel(reply);
          return setting;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getHdmiEdidAutoSwitch()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(72, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getHdmiEdidVersion()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(62, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getHdmiEdidVersionBySource(int source)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(source);
          this.mRemote.transact(69, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int[] getHdmiEdidVersionList()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(61, data, reply, 0);
          reply.readException();
          // createIntArray reads the length and the elements, returning null when the service
          // wrote a null array.
          int[] versions = reply.createIntArray();
          return versions;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean[] getHdmiTypeCPort()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(73, data, reply, 0);
          reply.readException();
          // Decoded with createBooleanArray, so the array's length is whatever the service sent.
          boolean[] ports = reply.createBooleanArray();
          return ports;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getInputSourceLock(int source)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The source is the only argument, and the boolean answer is decoded from one reply int.
          data.writeInt(source);
          this.mRemote.transact(64, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getOsdDuration()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(35, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getOsdLanguage()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(42, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getOsdTimeoutInSecond()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(37, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getOpsDetStatus()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(91, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getOpsOnOffStatus()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(92, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean getPowerOnAVMute()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(11, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getPowerOnSource()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(9, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSarAdcLevel(int channel)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The channel int is written after the token, which is where case 115 reads it.
          data.writeInt(channel);
          this.mRemote.transact(115, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSourceIdentState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(51, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int[] getSourceList()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(16, data, reply, 0);
          reply.readException();
          // The source list comes back as an int array, with null kept as null through the -1
          // length marker.
          int[] sources = reply.createIntArray();
          return sources;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSourcePreviewState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(53, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSourceSwitchState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(55, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getStandbyDuration()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(38, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getStandbyTimeoutInSecond()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(40, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSubtitlePrimaryLanguage()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(47, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getSubtitleSecondaryLanguage()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(48, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillFitKeyState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(117, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillGrade()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(98, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillKeypadType()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(119, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillLastKey()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(123, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillMachineType()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(112, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillModeKeyState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(116, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillMuteState()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(100, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillPower()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(94, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillPulse()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(104, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillSceneMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(110, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillSpeed()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(96, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillStatus()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(103, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillStep()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(106, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillVersionMajor()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(113, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillVersionMinor()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(114, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTreadmillWeight()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(108, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int getTtsSetting()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(74, data, reply, 0);
          reply.readException();
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public TvTypeInfo getTvInfo()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(17, data, reply, 0);
          reply.readException();
          // Mirrors case 17: a 0 flag yields null, and a nonzero flag means TvTypeInfo fields
          // follow for CREATOR to read.
          TvTypeInfo tvInfo = null;
          if (reply.readInt() != 0)
            tvInfo = TvTypeInfo.CREATOR.createFromParcel(reply);
          return tvInfo;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void initTtsManager()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(76, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean isCurrentSourceEqualToDatabase()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(3, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean isHdmiSignalMode()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(33, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean isSignalStable(int source)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(source);
          this.mRemote.transact(31, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean isSubtitleEnable()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(43, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean ledFrontPanelSwitch(boolean on)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int onValue = 0;
          if (on)
            onValue = 1;
          data.writeInt(onValue);
          this.mRemote.transact(81, data, reply, 0);
          reply.readException();
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void openSurfaceView(int x, int y, int width, int height)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // Written in the order x, y, width, height. For example, openSurfaceView(100, 50, 640,
          // 360) sends 100, 50, 640 and 360 in that sequence.
          data.writeInt(x);
          data.writeInt(y);
          data.writeInt(width);
          data.writeInt(height);
          this.mRemote.transact(24, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean processTvAsyncCommand()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(60, data, reply, 0);
          reply.readException();
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void rebootSystem(String argument)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The argument string is the only payload, and the method returns once the header is
          // checked.
          data.writeString(argument);
          this.mRemote.transact(27, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void recoverySystem(String argument)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(argument);
          this.mRemote.transact(21, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void removeClient(String name, IBinder client)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(name);
          // Same field order as addClient, name then binder, under code 15.
          data.writeStrongBinder(client);
          this.mRemote.transact(15, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean resetInputSourceLock()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(66, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int setAtvMtsMode(int mode)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(mode);
          this.mRemote.transact(18, data, reply, 0);
          reply.readException();
          // The int the service returns is passed straight back to the caller.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setBlueScreenMode(boolean enable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int enableValue = 0;
          if (enable)
            enableValue = 1;
          data.writeInt(enableValue);
          this.mRemote.transact(49, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setCurrentEventStatus(int event, boolean status)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The event id goes first and the status second as 1 or 0, which is the order case 34
          // reads them.
          data.writeInt(event);
          int statusValue = 0;
          if (status)
            statusValue = 1;
          data.writeInt(statusValue);
          this.mRemote.transact(34, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setDatabaseSetting(DbSetting setting)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // A null setting becomes a lone 0 flag; a non-null one becomes 1 followed by its fields.
          // The service then rebuilds the object or passes null.
          if (setting != null)
          {
            data.writeInt(1);
            // The flags value 0 is the plain argument write, whereas the service writes results
            // with flag 1.
            setting.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          this.mRemote.transact(67, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setDpmsWakeUpEnable(boolean enable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int enableValue = 0;
          if (enable)
            enableValue = 1;
          data.writeInt(enableValue);
          this.mRemote.transact(59, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setHdmiEdidAutoSwitch(boolean enable)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int enableValue = 0;
          if (enable)
            enableValue = 1;
          data.writeInt(enableValue);
          this.mRemote.transact(71, data, reply, 0);
          reply.readException();
          if (reply.readInt() != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setHdmiEdidVersion(int version)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(version);
          this.mRemote.transact(63, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setHdmiEdidVersionBySource(int source, int version)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(source);
          data.writeInt(version);
          this.mRemote.transact(70, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setInputSource(int source)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(source);
          this.mRemote.transact(2, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setInputSourceLock(boolean lock, int source)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The lock flag is written before the source. For example, setInputSourceLock(true, 2)
          // sends 1 then 2.
          int lockValue = 0;
          if (lock)
            lockValue = 1;
          data.writeInt(lockValue);
          data.writeInt(source);
          this.mRemote.transact(65, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setOpsPowerOnOff()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(90, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setOsdDuration(int duration)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(duration);
          this.mRemote.transact(36, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setOsdLanguage(int language)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(language);
          this.mRemote.transact(41, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setPowerOnAVMute(boolean mute)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int muteValue = 0;
          if (mute)
            muteValue = 1;
          // The mute flag is written as 1 or 0, unlike setTreadmillMute, which sends its int
          // unchanged.
          data.writeInt(muteValue);
          this.mRemote.transact(10, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setPowerOnSource(int source)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(source);
          this.mRemote.transact(8, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSourceIdentState(int state)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(state);
          this.mRemote.transact(52, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSourcePreviewState(int state)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(state);
          this.mRemote.transact(54, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSourceSwitchState(int state)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(state);
          this.mRemote.transact(56, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setStandbyDuration(int duration)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(duration);
          this.mRemote.transact(39, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSubtitleEnable(boolean enable)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          int enableValue = 0;
          if (enable)
            enableValue = 1;
          data.writeInt(enableValue);
          this.mRemote.transact(44, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSubtitlePrimaryLanguage(int language)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(language);
          this.mRemote.transact(45, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSubtitleSecondaryLanguage(int language)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(language);
          this.mRemote.transact(46, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setSurfaceView(int x, int y, int width, int height)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // Same four-int order as openSurfaceView; only the code, 25, tells the service which
          // method to call.
          data.writeInt(x);
          data.writeInt(y);
          data.writeInt(width);
          data.writeInt(height);
          this.mRemote.transact(25, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int setToNextAtvMtsMode()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(28, data, reply, 0);
          reply.readException();
          // No arguments are sent, and the int in the reply is returned as is.
          int result = reply.readInt();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillAllGpioHigh()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(121, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillAllGpioLow()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(122, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillFattMode()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(120, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillGrade(int grade)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(grade);
          this.mRemote.transact(97, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillKeypadType(int type)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(type);
          this.mRemote.transact(118, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillMachineType(int type)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(type);
          this.mRemote.transact(111, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillMute(int mute)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The int is written unchanged, so whatever value the caller passes is what the service
          // receives.
          data.writeInt(mute);
          this.mRemote.transact(99, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillOilMass(int oilMass)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(oilMass);
          this.mRemote.transact(105, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillPower(int power)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(power);
          this.mRemote.transact(93, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillSceneMode(int mode)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(mode);
          this.mRemote.transact(109, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillSpeed(int speed)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(speed);
          this.mRemote.transact(95, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setTreadmillWeight(int weight)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(weight);
          this.mRemote.transact(107, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void setTtsSetting(int setting)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeInt(setting);
          this.mRemote.transact(75, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public int[] setTvosCommonCommand(String command)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(command);
          this.mRemote.transact(29, data, reply, 0);
          reply.readException();
          // The command's int array result is rebuilt from its length and elements, or comes back
          // as null.
          int[] result = reply.createIntArray();
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean setVideoMute(boolean mute, int color, int delay, int source)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // Four fields are written in the order mute as 1 or 0, then color, delay and source.
          // Case 30 reads them back in exactly this sequence.
          int muteValue = 0;
          if (mute)
            muteValue = 1;
          data.writeInt(muteValue);
          data.writeInt(color);
          data.writeInt(delay);
          data.writeInt(source);
          this.mRemote.transact(30, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean speakTtsDelayed(String text, int priority, int queueMode, int delay)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The text string goes first, then priority, queueMode and delay, matching case 78's
          // reads.
          data.writeString(text);
          data.writeInt(priority);
          data.writeInt(queueMode);
          data.writeInt(delay);
          this.mRemote.transact(78, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void standbySystem(String argument)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          data.writeString(argument);
          this.mRemote.transact(23, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean stopTts()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(77, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchCameraToAndroidUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(88, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchCameraToOpsUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(89, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchGpioDeviceStatus(int device, boolean on)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The device int is written before the on flag. For example, switchGpioDeviceStatus(7,
          // false) sends 7 then 0.
          data.writeInt(device);
          int onValue = 0;
          if (on)
            onValue = 1;
          data.writeInt(onValue);
          this.mRemote.transact(79, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchToFrontHdmi()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(82, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchToOpsHdmi()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(83, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchTpToAndroidUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(87, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchTpToExtendUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(84, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchTpToFrontUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(86, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean switchTpToOpsUsb()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(85, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean syncTreadmillDisplayData2Mcu(byte[] displayData)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // writeByteArray records the length before the bytes, which lets createByteArray on the
          // service side rebuild the same array, or null.
          data.writeByteArray(displayData);
          this.mRemote.transact(124, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean treadmillVolumeDown()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(102, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public boolean treadmillVolumeUp()
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          this.mRemote.transact(101, data, reply, 0);
          reply.readException();
          int value = reply.readInt();
          if (value != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void updateSystem(String argument)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.telteren.android.tv.ITvCommon");
          // The argument string is the only payload, and nothing is read after the header.
          data.writeString(argument);
          this.mRemote.transact(22, data, reply, 0);
          reply.readException();
          return;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Not part of ITvCommon. It returns the descriptor locally without making any transaction.
       */
      public String getInterfaceDescriptor()
      {
        return "com.telteren.android.tv.ITvCommon";
      }
    }
  }
}
