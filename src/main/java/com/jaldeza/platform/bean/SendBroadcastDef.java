/*
 * Holds the action names, extra keys and extra values for broadcasts the signage app sends, all as
 * public static final String literals with no state or methods. Some values repeat literals in
 * ReceiverBroadcastDef, so each such pair has to be kept equal by hand.
 */
package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     SendBroadcastDef.java
 * <p>
 * Description:   招牌待发送的广播
 */
public class SendBroadcastDef {
    public static final String  BROADCAST_EXTRA_STRING_MSG_CONTENT_KEY = "msg_content";
    public static final String  BROADCAST_EXTRA_INT_MSG_TYPE_KEY = "msg_type";
    public static final String ACTION_INSTALL_APP = "com.android.jaldeza.installapp";
    public static final String VALUE_MASTER_CLEAN = "MasterClearConfirm";
    public static final String START_LTV_MANAGE_SERVER = "xbh.intent.action.start_ltvmanageservice";
    public static final String EXTRA_MASTER_CLEAN = "android.intent.extra.REASON";
    public static final String ACTION_OPEN_MASTER_CLEAN = "android.intent.action.MASTER_CLEAR";
    //旧平台显示/隐藏NAV bar的行为
    public static final String OLD_PLATFORM_SHOW_NAV_BAR = "xbh_show_statusbar";
    public static final String OLD_PLATFORM_HIDE_NAV_BAR = "xbh_hide_statusbar";
    //属性设置上报广播
    public static final String PROPERTY_SETTING_REPORT_BROADCAST = "xbh.action.apm.report";
    //3288平台，发送广播设置系统的旋转角度   0,90,180,270
    public static final String BROADCAST_ROTATION_0 = "android.intent.rotation_0";
    /**
     * Each angle has its own action string, so the angle is carried by which action is sent rather
     * than by an extra; 0, 90, 180 and 270 are the only angles defined.
     */
    public static final String BROADCAST_ROTATION_90 = "android.intent.rotation_90";
    public static final String BROADCAST_ROTATION_180 = "android.intent.rotation_180";
    public static final String BROADCAST_ROTATION_270 = "android.intent.rotation_270";

    //UDISK图片播放单个间隔扫描参数
    public static final String U_IMAGE_PLAY_INTERVAL ="interval";
    public static final String BROADCAST_U_IMAGE_PLAY_INTERVAL = "com.jaldeza.lvadver.localplay.timesetted";
    public static final String RTC_TIME_UPDATE = "android.tvservice.intent.action.RTC_TIME_UPDATE";
    /**
     * Same literal as ReceiverBroadcastDef.TIME_EVENT_LAST_MINUTE_UPDATE, so one action string
     * appears on both the send and the receive side.
     */
    public static final String TIME_EVENT_LAST_MINUTE_UPDATE = "com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE";

    public static final String CLOSEPASSWORDDIALOG = "com.jaldeza.ltvmanageservice.closepassworddialog";

    //安装Apk所需信息
    public static final String EXTRA_INSTALL_APP_APPPATH = "apppath";
    /**
     * Extra key listed with EXTRA_INSTALL_APP_APPPATH under the install-APK heading.
     */
    public static final String EXTRA_INSTALL_APP_AUTOSTART = "autostart";
    //3288平台关机广播。
    public static final String OLD_3288_PLATFORM_POWER_OFF = "android.intent.action.ACTION_TO_SHUTDOWN";
    //移动网络的状态检测
    public static final String MOBILE_NETWORK_STATE_RECEIVER = "mobileNetworkStateReceiver";
}
