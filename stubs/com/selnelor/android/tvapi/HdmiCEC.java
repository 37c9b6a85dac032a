// Stand-in for the hitv TV SDK's abstract API com.selnelor.android.tvapi.HdmiCEC (HDMI-CEC control),
// implemented by HdmiCECImpl.
package com.selnelor.android.tvapi;

import com.selnelor.android.tvapi.vo.HdmiCecDeviceInfo;

import java.util.ArrayList;

public abstract class HdmiCEC {
    public abstract boolean getUIStatus(int stat);

    public abstract int setUIStatus(int stat, boolean enable);

    public abstract int setUICommand(int para);

    public abstract ArrayList<HdmiCecDeviceInfo> getDeviceList();

    public abstract int requestMenuStat(int para, boolean enable);

    public abstract int selectDevice(int para);

    public abstract int setMenuLag(int para);

    public abstract int broadcastVendorID(int para);
}
