/*
 * Names Android system property keys as public static final String constants with no state or
 * methods. Each key's prefix follows the Android property convention. Keys starting with ro. are
 * read-only once set. Keys starting with persist. are stored and survive a reboot. Other keys,
 * such as the sys. ones, last only until the next boot.
 */
package com.jaldeza.platform.bean;

/**
 * <p>
 * ClassName:     XbhProperty.java
 * <p>
 * Description:   系统属性
 */
public class XbhProperty {

    // 开关机时间设定属性
    public static final String PERSIST_SYS_POWER_TIME = "persist.sys.default.poweronoff";
    //工程模式开启属性
    public static final String    FATT_MODE = "sys.jaldeza.fattmode";
    // 硬件旋转属性
    public static final String  HW_ROTATION = "persist.sys.hwrotation";
    //触摸输入翻转属性
    public final static String TOUCH_SPLIT_L_R = "persist.xbh.touch_input.rotate_Y";
    /**
     * The up-down flip constant points at rotate_X, while TOUCH_SPLIT_L_R above points at
     * rotate_Y; go by the key string, not the constant name.
     */
    public final static String TOUCH_SPLIT_U_D = "persist.xbh.touch_input.rotate_X";
    //以太网特性是否支持
    public static final String SYSTEM_ETH_SUPPORT = "persist.sys.eth.not.support";

    //屏蔽移动网络特性
    public static final String SYSTEM_MOBILE_SUPPORT = "persist.sys.mobile.not.support";

    //开启或关闭wifi模块
    public static final String SYSTEM_WIFI_SUPPORT = "persist.sys.wifi.not.support";
    //显示旋转属性
    public static final String SYSTEM_HWROTATION = "persist.sys.displayrot";

    //工具烧入MAC地址属性
    public static final String CONFIG_WIFI_MAC_PREFER = "ro.product.preferred.wifimac";

    //开机属性
    public final static String SYSTEM_BOOTUP = "persist.sys.bootup";

    //网络同步时间
    public static final String NET_SYNC_TIME = "persist.sys.hide.timesync";
    // 网络升级
    public static final String NET_ONLINE_UPGRADE = "persist.sys.hide.ota";
    //usb 导入密码设置
    public static final String SYSTEM_PW_SET = "persist.sys.hide.pw";
    //开机助手
    public static final String SYSTEM_ASSITANT = "persist.sys.open.assitant";

    //图片播放时间
    public static final String UDISK_PIC_TIME = "persist.sys.hide.pictime";
    //状态栏
    public static final String ST_BAR = "persist.sys.hide.status_bar";
    // 系统设置项 按键
    public static final String SW_BAR = "persist.sys.hide.sw_bar";

    //构建版本
    public static final String BUILD_DATE_VER = "ro.build.date.ver";
    //定制平台
    public static final String PRODUCT_MANUFACTURER = "ro.product.manufacturer";
    /**
     * Read-only ro. key, so it can be read but not changed at runtime; it sits next to
     * ro.product.manufacturer under the same heading.
     */
    public static final String PRODUCT_CUSTOMER_PLATFORM = "ro.product.customer.platform";
    //显示型号
    public static final String SYSTEM_RO_PRODUCT_MODEL = "ro.product.model";
    /**
     * Separate ro. key from ro.product.model just above, under the same display-model heading.
     */
    public static final String SYSTEM_RO_PRODUCT_CUSTOMER_MODEL = "ro.product.customer.model";



    //构建者
    public static final String BUILD_USER = "ro.build.user";
    //芯片型号
    public static final String CHIP_TYPE = "ro.product.chip.type";
    //平台版本
    public final static String SYSTEM_RO_PRODUCT_VERSION = "ro.product.version";

    //4G模块复位GPIO口所属分组
    public static final String PROP_4G_RESET_IO_NUM = "persist.4g.reset_io_num";
    //4G模块复位默认的电平。
    public static final String PROP_4G_RESET_IO_LEVEL = "persist.4g.reset_io_level";
    //系统中间件版本
    public static final String SYS_MIDDLEWARE_API_LEVEL = "sys.xbh.middleware.api.level";

    //视频强制旋转
    public static final String VIDEO_ROTATION = "persist.force.video.rotation";

    //状态栏是否显示
    public static final String STATUS_BAR_VISIBLE = "persist.xbh.statusbar.visible";
    //状态栏开关状态    "open", "close" 开启，关闭
    public static final String STATUS_BAR_SWITCH = "persist.xbh.statusbar.switch";
    //旋转角度属性
    public static final String ROTATION_ANGLE = "persist.hwc.rotation.angle";
    /**
     * A persist. key, so a value written here is kept across reboots.
     */
    public static final String OTA_SHOW_ABOUT_INFO= "persist.sys.ota.show.info";


}
