/*
 * Implements Picture as a lazily created singleton that reaches the picture pipeline by two paths.
 * Most overrides forward to a matching native method, while a few go through HitvManager instead.
 * Those few either send numbered commands with excuteCommandGet and excuteCommandSet, or send a
 * Parcel request to invoke, whose reply is an int count followed by that many ints. Command
 * numbers come from two base constants plus offsets. As in the other implementation singletons,
 * the native context handle is copied from HitvManager once at construction, and no picture
 * setting is cached in Java.
 */
package com.selnelor.android.tvapi.impl;

import android.os.Parcel;

import com.selnelor.android.tvapi.HitvManager;
import com.selnelor.android.tvapi.Picture;
import com.selnelor.android.tvapi.capture.CaptureInfo;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.HdrFixModeInfo;
import com.selnelor.android.tvapi.vo.HdrInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

import java.util.ArrayList;

/**
 * Instances come only from getInstance, since the constructor is private.
 */
public class PictureImpl extends Picture {
    private static final String TAG = "PictureImpl";
    private static final boolean DEBUG = false;
    /**
     * Filled from HitvManager in the constructor and not written again from Java.
     */
    private int mNativeContext;
    /**
     * Set by the first getInstance call and never cleared, so one object serves every caller for
     * the life of the class.
     */
    private static PictureImpl pictureImplinstance = null;

    /**
     * Base for the commands sent through excuteCommandGet and excuteCommandSet; each code adds an
     * offset, e.g. 0xf000 + 0x32 = 0xf032 for the real colour system query.
     */
    private static final int CMD_INVOKE_BASE = 0xf000;
    /**
     * The get and set module codes are adjacent, 0xf02e and 0xf02f, and both take the module index
     * as their first argument.
     */
    private static final int CMD_EXTRA_GETPQMODULE = CMD_INVOKE_BASE + 0x2e;
    private static final int CMD_EXTRA_SETPQMODULE = CMD_INVOKE_BASE + 0x2f;
    private static final int CMD_EXTRA_GETREALCLRSYS = CMD_INVOKE_BASE + 0x32;
    /**
     * Base for the Parcel requests sent by the list getters, e.g. 0x1000 + 0x32 = 0x1032 for the
     * aspect list, which differs from 0xf032 even though the offset is the same.
     */
    private static final int CMD_INVOKE_PICTRUE_BASE = 0x1000;
    private static final int CMD_PICTURE_GETAVAILASPECT = CMD_INVOKE_PICTRUE_BASE + 0x32;
    private static final int CMD_PICTURE_GETBRIGHTNESSHISTOGRAM = CMD_INVOKE_PICTRUE_BASE + 0x40;
    private static final int CMD_PICTURE_GETPIXNUMDISTR = CMD_INVOKE_PICTRUE_BASE + 0x54;

    public static PictureImpl getInstance() {
        if (pictureImplinstance == null) {
            synchronized (PictureImpl.class) {
                if (pictureImplinstance == null) {
                    pictureImplinstance = new PictureImpl();
                }
            }
        }
        return pictureImplinstance;
    }
    private PictureImpl() {
        // HitvManager.getInstance must succeed here, or no instance of this class can be built.
        mNativeContext = HitvManager.getInstance().getNativeContext();

    }

    /**
     * Each plain override forwards its arguments unchanged and returns the native result as is,
     * with no range check, clamping or caching in Java.
     */
    public native int setPictureModeNative(int pictureMode);
    @Override
    public int setPictureMode(int pictureMode) {
        return setPictureModeNative(pictureMode);
    }

    public native int getPictureModeNative();
    @Override
    public int getPictureMode() {
        return getPictureModeNative();
    }

    public native int setBrightnessNative(int brightness);
    @Override
    public int setBrightness(int brightness) {
        return setBrightnessNative(brightness);
    }

    public native int getBrightnessNative();
    @Override
    public int getBrightness() {
        return getBrightnessNative();
    }

    public native int setContrastNative(int contrast);
    @Override
    public int setContrast(int contrast) {
        return setContrastNative(contrast);
    }

    public native int getContrastNative();
    @Override
    public int getContrast() {
        return getContrastNative();
    }

    public native int setSaturationNative(int saturation);
    @Override
    public int setSaturation(int saturation) {
        return setSaturationNative(saturation);
    }

    public native int getSaturationNative();
    @Override
    public int getSaturation() {
        return getSaturationNative();
    }

    public native int setSharpnessNative(int sharpness);
    @Override
    public int setSharpness(int sharpness) {
        return setSharpnessNative(sharpness);
    }

    public native int getSharpnessNative();
    @Override
    public int getSharpness() {
        return getSharpnessNative();
    }

    public native int setHueNative(int hue);
    @Override
    public int setHue(int hue) {
        return setHueNative(hue);
    }

    public native int getHueNative();
    @Override
    public int getHue() {
        return getHueNative();
    }

    /**
     * The int named disable is forwarded as given, and this class gives no meaning to its values.
     */
    public native int enableBacklightOnlyAdjNative(int disable);
    @Override
    public int enableBacklightOnlyAdj(int disable) {
        return enableBacklightOnlyAdjNative(disable);
    }

    public native int setBacklightNative(int backlight);
    @Override
    public int setBacklight(int backlight) {
        return setBacklightNative(backlight);
    }

    public native int getBacklightNative();
    @Override
    public int getBacklight() {
        return getBacklightNative();
    }

    /**
     * Boolean switches such as this one return an int status, while their is...Enable partners
     * return native's boolean directly.
     */
    public native int enableBacklightNative(boolean enable);
    @Override
    public int enableBacklight(boolean enable) {
        return enableBacklightNative(enable);
    }

    public native boolean isBacklightEnableNative();
    @Override
    public boolean isBacklightEnable() {
        return isBacklightEnableNative();
    }

    public native int setColorTempNative(int colorTemp);
    @Override
    public int setColorTemp(int colorTemp) {
        return setColorTempNative(colorTemp);
    }

    public native int getColorTempNative();
    @Override
    public int getColorTemp() {
        return getColorTempNative();
    }

    /**
     * The ColorTempInfo object goes to native as given, without a null check or copy in Java, and
     * the getter returns native's object the same way.
     */
    public native int setColorTempParaNative(ColorTempInfo colorTempPara);
    @Override
    public int setColorTempPara(ColorTempInfo colorTempPara) {
        return setColorTempParaNative(colorTempPara);
    }

    public native ColorTempInfo getColorTempParaNative();
    @Override
    public ColorTempInfo getColorTempPara() {
        return getColorTempParaNative();
    }

    public native int setColorSystemNative(int colorSystem);
    @Override
    public int setColorSystem(int colorSystem) {
        return setColorSystemNative(colorSystem);
    }

    public native int  getColorSystemNative();
    @Override
    public int getColorSystem() {
        return getColorSystemNative();
    }

    /**
     * Instead of a native method, this sends command 0xf032 through HitvManager with no extra
     * argument and returns its int reply.
     */
    @Override
    public int getRealColorSystem() {
        return HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETREALCLRSYS);
    }

    public native int setFilmModeNative(int filmMode);
    @Override
    public int setFilmMode(int filmMode) {
        return setFilmModeNative(filmMode);
    }

    public native int getFilmModeNative();
    @Override
    public int getFilmMode() {
        return getFilmModeNative();
    }

    public native int setDeBlockingNative(int deBlocking);
    @Override
    public int setDeBlocking(int deBlocking) {
        return setDeBlockingNative(deBlocking);
    }

    public native int getDeBlockingNative();
    @Override
    public int getDeBlocking() {
        return getDeBlockingNative();
    }

    public native int setDeRingingNative(int deRinging);
    @Override
    public int setDeRinging(int deRinging) {
        return setDeRingingNative(deRinging);
    }

    public native int getDeRingingNative();
    @Override
    public int getDeRinging() {
        return getDeRingingNative();
    }

    public native int setFleshToneNative(int skinGain);
    @Override
    public int setFleshTone(int skinGain) {
        return setFleshToneNative(skinGain);
    }

    public native int getFleshToneNative();
    @Override
    public int getFleshTone() {
        return getFleshToneNative();
    }

    public native int setNRNative(int nr);
    @Override
    public int setNR(int nr) {
        return setNRNative(nr);
    }

    public native int getNRNative();
    @Override
    public int getNR() {
        return getNRNative();
    }

    /**
     * MEMC has no enable setter in this class; only its level can be set here.
     */
    public native boolean isMEMCEnableNative();
    @Override
    public boolean isMEMCEnable() {
        return isMEMCEnableNative();
    }

    public native int setMEMCLevelNative(int MEMCLev);
    @Override
    public int setMEMCLevel(int MEMCLev) {
        return setMEMCLevelNative(MEMCLev);
    }

    public native int getMEMCLevelNative();
    @Override
    public int getMEMCLevel() {
        return getMEMCLevelNative();
    }

    public native int enableDCINative(boolean enable);
    @Override
    public int enableDCI(boolean enable) {
        return enableDCINative(enable);
    }

    public native boolean isDCIEnableNative();
    @Override
    public boolean isDCIEnable() {
        return isDCIEnableNative();
    }

    public native int setColorGainNative(int colorGain);
    @Override
    public int setColorGain(int colorGain) {
        return setColorGainNative(colorGain);
    }

    public native int getColorGainNative();
    @Override
    public int getColorGain() {
        return getColorGainNative();
    }

    public native int enableDynamicBLNative(boolean enable);
    @Override
    public int enableDynamicBL(boolean enable) {
        return enableDynamicBLNative(enable);
    }

    public native boolean isDynamicBLEnableNative();
    @Override
    public boolean isDynamicBLEnable() {
        return isDynamicBLEnableNative();
    }

    public native int enableBlueExtendNative(boolean enable);
    @Override
    public int enableBlueExtend(boolean enable) {
        return enableBlueExtendNative(enable);
    }

    public native boolean isBlueExtendEnableNative();
    @Override
    public boolean isBlueExtendEnable() {
        return isBlueExtendEnableNative();
    }

    /**
     * Sends 0xf02f with the module index and the flag encoded as 1 for true, 0 for false.
     */
    @Override
    public int setPQModule(int emPQModule, boolean bEnable) {
        return HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, emPQModule, bEnable ? 1 : 0);
    }

    /**
     * Sends 0xf02e with the module index, and only a reply of exactly 1 counts as true, so 0, 2 or
     * a negative code all give false.
     */
    @Override
    public boolean getPQModule(int emPQModule) {
        return (HitvManager.getInstance().excuteCommandGet(CMD_EXTRA_GETPQMODULE, emPQModule) == 1);
    }
    /**
     * Sends the set-module command for each index 0 through 16 with the same 1 or 0 flag and ORs
     * the seventeen results. Because bitwise | does not short-circuit, all seventeen calls run
     * even after one fails. The result is 0 only when every call returns 0, e.g. results 0, 0, -1
     * with the rest 0 combine to -1. Indices above 16 are left alone.
     */
    @Override
    public int setPQBypass(boolean bypass) {
        return (0
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 0, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 1, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 2, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 3, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 4, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 5, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 6, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 7, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 8, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 9, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 10, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 11, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 12, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 13, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 14, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 15, bypass ? 1 : 0)
                | HitvManager.getInstance().excuteCommandSet(CMD_EXTRA_SETPQMODULE, 16, bypass ? 1 : 0));
    }

    /**
     * The getter reads the status for the same demoMode key that the setter takes.
     */
    public native int setDemoModeNative(int demoMode, boolean demoModeStatus);
    @Override
    public int setDemoMode(int demoMode, boolean demoModeStatus) {
        return setDemoModeNative(demoMode, demoModeStatus);
    }

    public native boolean getDemoModeNative(int demoMode);
    @Override
    public boolean getDemoMode(int demoMode) {
        return getDemoModeNative(demoMode);
    }

    public native int enableOverscanNative(boolean enable);
    @Override
    public int enableOverscan(boolean enable) {
        return enableOverscanNative(enable);
    }

    public native boolean isOverscanEnableNative();
    @Override
    public boolean isOverscanEnable() {
        return isOverscanEnableNative();
    }

    public native int enableGameModeNative(boolean enable);
    @Override
    public int enableGameMode(boolean enable) {
        return enableGameModeNative(enable);
    }

    public native boolean isGameModeEnableNative();
    @Override
    public boolean isGameModeEnable() {
        return isGameModeEnableNative();
    }

    public native int setGraphicsModeNative(boolean enable);
    @Override
    public int setGraphicsMode(boolean enable) {
        return setGraphicsModeNative(enable);
    }

    public native int setRotationNative(int rotation);
    @Override
    public int setRotation(int rotation) {
        return setRotationNative(rotation);
    }

    public native boolean isGraphicsModeNative();
    @Override
    public boolean isGraphicsMode() {
        return isGraphicsModeNative();
    }

    public native int setAspectNative(int aspect, boolean dynamicScaling );
    @Override
    public int setAspect(int aspect, boolean dynamicScaling) {
        return setAspectNative(aspect, dynamicScaling );
    }

    public native int getAspectNative();
    @Override
    public int getAspect() {
        return getAspectNative();
    }

    public native ArrayList<Integer> getAvailAspectListNative();
    /**
     * Builds the list by a Parcel round trip: the request holds only code 0x1032, and the reply is
     * read as a count and then that many ints, in order. A count of 0 or less skips the loop and
     * returns an empty list. Each call returns a new list.
     */
    @Override
    public ArrayList<Integer> getAvailAspectList() {
        ArrayList<Integer> leftTimingList =new ArrayList<Integer>();
        // Both parcels come from Android's pool through obtain and are given back by recycle
        // below.
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(CMD_PICTURE_GETAVAILASPECT);
        // invoke must have written the whole reply before the count is read on the next line.
        HitvManager.getInstance().invoke(in, out);
        // A reply of 3, 1, 4, 7, for example, gives count 3 and the list [1, 4, 7].
        int size = out.readInt();
        for (int i = 0; i < size; i++) {
            leftTimingList.add(out.readInt());
        }
        // Recycling comes only after all reads, because a recycled Parcel can be handed out again
        // by obtain.
        in.recycle();
        out.recycle();
        return leftTimingList;
    }

    /**
     * The boolean named disable is passed on as given, and true or false gets no meaning here.
     */
    public native int enableFreezeNative(boolean disable);
    @Override
    public int enableFreeze(boolean disable) {
        return enableFreezeNative(disable);
    }

    public native boolean isFreezeEnableNative();
    @Override
    public boolean isFreezeEnable() {
        return isFreezeEnableNative();
    }

    public native int setHDMIColorRangeNative(int colorRange);
    @Override
    public int setHDMIColorRange(int colorRange) {
        return setHDMIColorRangeNative(colorRange);
    }

    public native int getHDMIColorRangeNative();
    @Override
    public int getHDMIColorRange() {
        return getHDMIColorRangeNative();
    }

    public native int setMatrixBacklightNative(boolean enable);
    @Override
    public int setMatrixBacklight(boolean enable) {
        return setMatrixBacklightNative(enable);
    }

    public native boolean getMatrixBacklightNative();
    @Override
    public boolean getMatrixBacklight() {
        return getMatrixBacklightNative();
    }

    /**
     * The channel index is forwarded without a bounds check in Java.
     */
    public native int getLSADCChannelValueNative(int channel);
    @Override
    public int getLSADCChannelValue(int channel) {
        return getLSADCChannelValueNative(channel);
    }

    public native ArrayList<Integer> getBrightnessHistogramNative();
    /**
     * Uses the same count-then-ints Parcel protocol as getAvailAspectList, with code 0x1040.
     */
    @Override
    public ArrayList<Integer> getBrightnessHistogram() {
        ArrayList<Integer> vsplist =new ArrayList<Integer>();
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(CMD_PICTURE_GETBRIGHTNESSHISTOGRAM);
        HitvManager.getInstance().invoke(in, out);
        int size = out.readInt();
        for (int i = 0; i < size; i++) {
            vsplist.add(out.readInt());
        }
        in.recycle();
        out.recycle();
        return vsplist;
    }

    public native ArrayList<Integer> getPixNumDistrNative();
    /**
     * Uses the same round trip with code 0x1054; a reply count of 0 gives an empty list.
     */
    @Override
    public ArrayList<Integer> getPixNumDistr() {
        ArrayList<Integer> vsplist =new ArrayList<Integer>();
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        in.writeInt(CMD_PICTURE_GETPIXNUMDISTR);
        HitvManager.getInstance().invoke(in, out);
        int size = out.readInt();
        for (int i = 0; i < size; i++) {
            vsplist.add(out.readInt());
        }
        in.recycle();
        out.recycle();
        return vsplist;
    }

    public native int getAvrBrightnessNative();
    @Override
    public int getAvrBrightness() {
        return getAvrBrightnessNative();
    }

    public native int setSRLevelNative(int srLevel);
    @Override
    public int setSRLevel(int srLevel) {
        return setSRLevelNative(srLevel);
    }

    public native int getSRLevelNative();
    @Override
    public int getSRLevel() {
        return getSRLevelNative();
    }

    /**
     * The sharpness, ACM, DCI and HDR fix mode info objects go to native without a null check, and
     * their getters return native's object directly.
     */
    public native int setSharpGainNative(SharpGainInfo info);
    @Override
    public int setSharpGain(SharpGainInfo info) {
        return setSharpGainNative(info);
    }

    public native SharpGainInfo getSharpGainNative();
    @Override
    public SharpGainInfo getSharpGain() {
        return getSharpGainNative();
    }

    public native int setAcmGainNative(AcmGainInfo info);
    @Override
    public int setAcmGain(AcmGainInfo info) {
        return setAcmGainNative(info);
    }

    public native AcmGainInfo getAcmGainNative();
    @Override
    public AcmGainInfo getAcmGain() {
        return getAcmGainNative();
    }

    public native int setDciGainNative(DciGainInfo info);
    @Override
    public int setDciGain(DciGainInfo info) {
        return setDciGainNative(info);
    }

    public native DciGainInfo getDciGainNative();
    @Override
    public DciGainInfo getDciGain() {
        return getDciGainNative();
    }

    public native int setHdrFixModeNative(HdrFixModeInfo info);
    @Override
    public int setHdrFixMode(HdrFixModeInfo info) {
        return setHdrFixModeNative(info);
    }

    public native HdrFixModeInfo getHdrFixModeNative();
    @Override
    public HdrFixModeInfo getHdrFixMode() {
        return getHdrFixModeNative();
    }

    public native HdrInfo getSrcHdrInfoNative();
    @Override
    public HdrInfo getSrcHdrInfo() {
        return getSrcHdrInfoNative();
    }

    /**
     * Capture has a separate enable switch and a CaptureInfo setter, and this class imposes no
     * order between them.
     */
    public native int setCaptureEnNative(boolean enable);
    @Override
    public int setCaptureEn(boolean enable) {
        return setCaptureEnNative(enable);
    }

    public native int setCaptureNative(CaptureInfo info);
    @Override
    public int setCapture(CaptureInfo info) {
        return setCaptureNative(info);
    }

    /**
     * The per-colour gain pairs for saturation, hue and brightness take colourType as their first
     * argument, and each getter reads back by that same key.
     */
    public native int setSatGainNative(int colorType, int satVal);
    @Override
    public int setSatGain(int colorType, int satVal) {
        return setSatGainNative(colorType, satVal);
    }

    public native int getSatGainNative(int colorType);
    @Override
    public int getSatGain(int colorType) {
        return getSatGainNative(colorType);
    }

    public native int setHueGainNative(int colorType, int hueVal);
    @Override
    public int setHueGain(int colorType, int hueVal) {
        return setHueGainNative(colorType, hueVal);
    }

    public native int getHueGainNative(int colorType);
    @Override
    public int getHueGain(int colorType) {
        return getHueGainNative(colorType);
    }

    public native int setBriGainNative(int colorType, int luVal);
    @Override
    public int setBriGain(int colorType, int luVal) {
        return setBriGainNative(colorType, luVal);
    }

    public native int getBriGainNative(int colorType);
    @Override
    public int getBriGain(int colorType) {
        return getBriGainNative(colorType);
    }

    /**
     * setNrGain and getNrGain share the nrType key, and the strength is forwarded unchanged.
     */
    public native int setNrGainNative(int nrType, int strength);
    @Override
    public int setNrGain(int nrType, int strength) {
        return setNrGainNative(nrType, strength);
    }

    public native int getNrGainNative(int nrType);
    @Override
    public int getNrGain(int nrType) {
        return getNrGainNative(nrType);
    }

    public native int setCtiGainNative(int ctiGain);
    @Override
    public int setCtiGain(int ctiGain) {
        return setCtiGainNative(ctiGain);
    }

    public native int getCtiGainNative();
    @Override
    public int getCtiGain() {
        return getCtiGainNative();
    }

    /**
     * Arguments reach native in the order height, width, r_gain, b_gain, so swapping height and
     * width at a call site is not caught here.
     */
    public native int setPixelPictureNative(int height, int width, int r_gain, int b_gain);
    @Override
    public int setPixelPicture(int height, int width, int r_gain, int b_gain) {
        return setPixelPictureNative( height,  width,  r_gain,  b_gain);
    }

    /**
     * Height comes before width here, after the start coordinates.
     */
    public native int setWindowAreaNative(int startX, int startY, int height, int width);
    @Override
    public int setWindowArea(int startX, int startY, int height, int width) {
        return setWindowAreaNative( startX,  startY,  height,  width);
    }

    /**
     * Takes no area argument and returns native's ColorInfo without any processing in Java.
     */
    public native ColorInfo getAvrRgbFromAreaNative();
    @Override
    public ColorInfo getAvrRgbFromArea() {
        return getAvrRgbFromAreaNative();
    }
}
