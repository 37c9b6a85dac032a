/*
 * Declares, as abstract methods only, how the TV API selects and places input sources and drives
 * teletext and closed captions. HitvManager.getSourceManager() returns the object from
 * SourceManagerImpl.getInstance(). There are no fields or method bodies here, so call order and
 * the meaning of source ids are left to that subclass.
 */
package com.selnelor.android.tvapi;

import android.view.SurfaceHolder;

import com.selnelor.android.tvapi.vo.RectInfo;
import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

public abstract class SourceManager {

    //----------------------------------------------------------------------------------
    //                      P U B L I C   M E T H O D
    //----------------------------------------------------------------------------------

    abstract public int getCurSourceId(int vid);
    abstract public TimingInfo getTimingInfo();
    abstract public int getSignalStatus();

    abstract public int setBootSource(int srcId);
    abstract public int getBootSource();

    /**
     * selectSource takes a source and an int vid, like getCurSourceId(vid) and
     * setFocusWindow(u32Vid); deselectSource takes a boolean forever instead.
     */
    abstract public int selectSource(int src, int vid);
    abstract public int deselectSource(int src, boolean forever);

    abstract public int setWindowRect(RectInfo info, int id);
    abstract public int setFocusWindow(int u32Vid);
    abstract public int enableDualDisplay(boolean flag);

    abstract public ArrayList<Integer> getSourceList();
    abstract public ArrayList<Integer> getAvailSourceList();

	abstract public int setDisplayOnLeft(boolean showLeft, int top);

	abstract public int sendRcpKey(int event,boolean  enable);
    /**
     * Teletext and captions each get their own SurfaceHolder, through setTTXSurface and
     * setCcSurface, while showTTX and showCc take an int rather than a boolean.
     */
    abstract public int setTTXSurface(SurfaceHolder holder);
    abstract public boolean isTTXVisible();
    abstract public int setTTXCommand(int Cmd);
    abstract public int showTTX(int show);
    abstract public int setCcChannel(int value);
    abstract public int getCcChannel();
    abstract public int setCcSurface(SurfaceHolder holder);
    abstract public int getCcEnable();
    abstract public int setCcEnable(int value);
    abstract public boolean isCcVisible();
    abstract public int showCc(int value);
    abstract public ArrayList<Integer> getCcVchipInfo();

    abstract public int getSelectSourceId();

    abstract public boolean getGraphicMode();
    abstract public boolean isMHLPortInUse();
    abstract public boolean isMHLStatus();
    abstract public boolean isDVIMode();

}
