package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     TerminalProperty.java
 * <p>
 * Description:   招牌信息描述。
 */
public class TerminalProperty {
    //电源状态
    public int mPowerStatus = Integer.MIN_VALUE;
    //显示设备ID
    public String mDeviceID = "-_-";
    //主面板分辨率
    public String mPanelResolution = "-_-";
    //当前的面板型号
    public int mCurPanelIndex = Integer.MIN_VALUE;
    //MAC地址
    public String mMacAddress = "-_-";
    //是否支持触控 1->支持 0->不支持
    public String mTouchControl = "-_-";
    //背光大小
    public int mBackLight = Integer.MIN_VALUE;
    //应用保护
    public int mProtectedApp = Integer.MIN_VALUE;
    //开机启动应用
    public int mBootUpApp = Integer.MIN_VALUE;
    //屏显方向控制
    public String mRotation = "-_-";
    //当前的系统音量
    public int mVolumeValue = Integer.MIN_VALUE;
    //日志配置信息
    public String mLogConfigure = "-_-";
    //navigation bar status.
    public int mNavBarStatus = Integer.MIN_VALUE;
    //系统时间
    public long mSystemTime = Integer.MIN_VALUE;
    //时区
    public float mTimeZone = Integer.MIN_VALUE;
}
