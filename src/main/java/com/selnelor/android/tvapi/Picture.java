/*
 * Declares, as abstract methods only, the picture controls of the TV API: aspect and window
 * geometry, picture mode, colour, backlight, enhancement gains, capture, freeze and HDR settings.
 * HitvManager.getPicture() gives callers the object from PictureImpl.getInstance(), so code works
 * against this type while the subclass does the work. The class has no fields and no method
 * bodies, so it sets no call order or shared state of its own; any such rules belong to the
 * subclass. Most settings pair a setter returning int with a getter, and on/off features pair an
 * enable method with an is-query returning boolean.
 */
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.capture.CaptureInfo;
import com.selnelor.android.tvapi.vo.AcmGainInfo;
import com.selnelor.android.tvapi.vo.ColorInfo;
import com.selnelor.android.tvapi.vo.ColorTempInfo;
import com.selnelor.android.tvapi.vo.DciGainInfo;
import com.selnelor.android.tvapi.vo.HdrFixModeInfo;
import com.selnelor.android.tvapi.vo.HdrInfo;
import com.selnelor.android.tvapi.vo.SharpGainInfo;

import java.util.ArrayList;

public abstract class Picture {

    //----------------------------------------------------------------------------------
    //                      P U B L I C   M E T H O D
    //----------------------------------------------------------------------------------

    abstract public int setAspect(int Aspect, boolean isCustom);
    abstract public int getAspect();
    /**
     * setPixelPicture and setWindowArea take the same four int arguments in the order u32X, u32Y,
     * u32Width, u32Height, so a caller switching between them must keep that order.
     */
    abstract public int setPixelPicture(int u32X, int u32Y, int u32Width, int u32Height);
    abstract public int setWindowArea(int u32X, int u32Y, int u32Width, int u32Height);
    abstract public int enableOverscan(boolean enable);
    abstract public boolean isOverscanEnable();

    abstract public int setPictureMode(int state);
    abstract public int getPictureMode();

    abstract public int setColorSystem(int Param);
    abstract public int getColorSystem();
    /**
     * getRealColorSystem has no setter of its own here; setColorSystem pairs with getColorSystem.
     */
    abstract public int getRealColorSystem();

    abstract public int setColorTemp(int Param);
    abstract public int getColorTemp();

    abstract public int getBrightness();
    abstract public int setBrightness(int u32Brightness);

    abstract public int getHue();
    abstract public int setHue(int u32Hue);


    abstract public int getSaturation();
    abstract public int setSaturation(int u32Saturation);

    abstract public int getContrast();
    abstract public int setContrast(int u32Contrast);

    abstract public int getSharpness();
    abstract public int setSharpness(int u32Sharpness);

    abstract public int getNR();
    abstract public int setNR(int u32NR);

    abstract public int setRotation(int mode);

    abstract public int getBacklight();
    abstract public int setBacklight(int u32Lightness);
    /**
     * Backlight has three setters: setBacklight takes a level, enableBacklight takes a boolean,
     * and enableBacklightOnlyAdj takes an int instead. isBacklightEnable reads the on/off state
     * back as a boolean.
     */
    abstract public int enableBacklight(boolean enable);
    abstract public int enableBacklightOnlyAdj(int enable);
    abstract public boolean isBacklightEnable();

    /**
     * getPQModule and setPQModule take the same int Mode selector, pairing an on/off switch for a
     * given mode with a boolean query.
     */
    abstract public boolean getPQModule(int Mode);
    abstract public int setPQModule(int Mode, boolean OnOff);

    abstract public int getColorGain();
    abstract public int setColorGain(int Param);

    abstract public int getFilmMode();
    abstract public int setFilmMode(int Param);

    abstract public int enableGameMode(boolean enable);
    abstract public boolean isGameModeEnable();

    abstract public int getLSADCChannelValue(int channel);
    /**
     * setDemoMode and getDemoMode follow the same pattern as the PQ module pair, with enMode as
     * the selector.
     */
    abstract public int setDemoMode(int enMode, boolean enable);
    abstract public boolean getDemoMode(int enMode);
    abstract public  ArrayList<Integer> getBrightnessHistogram();

    abstract public int setDciGain(DciGainInfo dci);
    abstract public DciGainInfo getDciGain();

    abstract public boolean isMEMCEnable();
    abstract public int setMEMCLevel(int Level);
    abstract public int getMEMCLevel();
    abstract public int setPQBypass(boolean enable);
    abstract public int setMatrixBacklight(boolean enable);
    abstract public boolean getMatrixBacklight();
    abstract public int getAvrBrightness();
    abstract public ColorInfo getAvrRgbFromArea();
    abstract public ArrayList<Integer> getAvailAspectList();
    /**
     * All four saturation and hue gain methods take colorFlag as their first argument, so a setter
     * and its getter need the same colorFlag to refer to the same colour.
     */
    abstract public int getSatGain(int colorFlag);
    abstract public int getHueGain(int colorFlag);
    abstract public int setSatGain(int colorFlag, int Gain);
    abstract public int setHueGain(int colorFlag, int Gain);
    abstract public SharpGainInfo getSharpGain();
    abstract public int setSharpGain(SharpGainInfo sharpGain);

    abstract public ColorTempInfo getColorTempPara();
    abstract public int setColorTempPara(ColorTempInfo colorTempInfo);
    abstract public int setDeBlocking(int value);
    abstract public int getDeBlocking();
    abstract public int setDeRinging(int value);
    abstract public int getDeRinging();
    abstract public int getFleshTone();
    abstract public int setFleshTone(int value);
    abstract public ArrayList<Integer> getPixNumDistr();
    /**
     * setBriGain, getBriGain, setNrGain and getNrGain take a mode selector, while setCtiGain and
     * getCtiGain have none.
     */
    abstract public int setBriGain(int mode, int Gain);
    abstract public int getBriGain(int mode);
    abstract public int setCtiGain(int Gain);
    abstract public int getCtiGain();
    abstract public int setNrGain(int NrMode, int Gain);
    abstract public int getNrGain(int NrMode);

	abstract public int setHDMIColorRange(int Mode);
	abstract public int getHDMIColorRange();

    abstract public int setCaptureEn(boolean enable);
	abstract public int setCapture(CaptureInfo cInfo);

	abstract public int setGraphicsMode(boolean enable);
	abstract public boolean isGraphicsMode();

    abstract public int enableFreeze(boolean enable);
    abstract public boolean isFreezeEnable();

    abstract public int enableBlueExtend(boolean enable);
    abstract public boolean isBlueExtendEnable();

    abstract public int enableDCI(boolean enable);
    abstract public boolean isDCIEnable();

    abstract public int enableDynamicBL(boolean enable);
    abstract public boolean isDynamicBLEnable();

    abstract public int setSRLevel(int level);
    abstract public int getSRLevel();

	abstract public HdrInfo getSrcHdrInfo();

	abstract public AcmGainInfo getAcmGain();

	abstract public int setAcmGain(AcmGainInfo acmGain);

	/**
	 * Like the DCI, sharpness, colour temperature and ACM gain pairs, the HDR fix mode is passed
	 * as a whole value object rather than an int.
	 */
	abstract public int setHdrFixMode(HdrFixModeInfo hdrFixModeInfo);

	abstract public HdrFixModeInfo getHdrFixMode();

}
