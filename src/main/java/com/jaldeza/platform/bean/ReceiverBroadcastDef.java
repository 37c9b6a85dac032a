/*
 * Holds the action names and extra keys for broadcasts the signage app receives, as public static
 * final String literals with no state or methods. Java inlines such constants into the classes
 * that use them at compile time, so a changed value only takes effect in callers that are
 * recompiled.
 */
package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     ReceiverBroadcastDef.java
 * <p>
 * Description:   招牌app接收的广播信息汇总
 */
public class ReceiverBroadcastDef {
    public static final String START_LTV_SERVICE = "android.broadcast.action.START_LTV_SERVICE";
    //ACTION_KILL_BACKGROUND_APP 过滤器
    public static final String ACTION_KILL_BACKGROUND_APP = "com.android.jaldeza.killapp";
    //extra值字符串-APP包名
    public static final String EXTRA_KILL_APP_PACKAGE = "packagename";
    /**
     * Same literal as SendBroadcastDef.TIME_EVENT_LAST_MINUTE_UPDATE, but the two are independent
     * constants and must be edited together to stay equal.
     */
    public static final String TIME_EVENT_LAST_MINUTE_UPDATE = "com.android.server.tv.TIME_EVENT_LAST_MINUTE_UPDATE";
    /**
     * Duplicates SendBroadcastDef.START_LTV_MANAGE_SERVER by value, not by reference.
     */
    public static final String START_LTV_MANAGE_SERVER = "xbh.intent.action.start_ltvmanageservice";

    //设置系统时间，动作过滤器
    public static final String SET_SYSTEM_TIME = "com.android.jaldeza.setsystemtime";
    public static final String ACTION_START_USER_EVENT = "xbh.event.USER_ACTION";
    public static final String ACTION_TOUCH = "xbh.intent.action.touch";
    public static final String EXIT_ADVER = "android.tvservice.intent.action.EXIT_ADVER";
    public  static final String ETHERNET_STATU_REQUEST = "android.broadcast.action.ETHERNET_REQUEST";//以太网状态请求广播
    //RK平台监听亮度变化广播。
    public static final String  ACTION_RK_BRIGHTNESS_CHANGE = "com.talrarex.action.REPORT_BRIGHTNESS";
    //xbh专有亮度键
    public static final String BRIGHTNESS_STR = "brightness";
    //是否启动移动网络和wifi的状态接收器。
    public static final String MOBILE_NETWORK_STATE_RECEIVER = "mobileNetworkStateReceiver";

    /**
     * 导航状态开启和关闭，接收广播。
     */
    public static final String ACTION_NAVI_STATUS_CHANGE = "com.talrarex.action.navi_status_change";
    public static final String EXTRA_NAVI_STATUS_CHANGE = "isShow";

}
