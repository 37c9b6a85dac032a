/*
 * Holds shared string and integer constants: a system property key, package names, a broadcast
 * action and two integer codes.
 */
package com.jaldeza.system.base.constant;

/**
 * 常量
 * */
public class SettingConstant {

    public static final String TOUCH_ASSISTANT_SWITCH = "persist.touch.assistant.switch";

    public static final String APM_SETTING = "com.talrarex.apm.setting";

    public static final String PACKAGE_NAME_SETTING = "com.jaldeza.system.settings";

    public static final String PACKAGE_NAME_SINGLE = "com.jaldeza.xbh.xbhlauncher.presentation";

    public static final String PACKAGE_NAME_PLAYER = "com.harison.adver";

    public static final String VOLUMN_CHANGE_ACTION = "android.media.VOLUME_CHANGED_ACTION";

    /**
     * ServiceBroadcast passes this as the first argument to feedbackApmSetting when reporting a
     * setting back.
     */
    public static final int TERMINAL_SET = 74;//terminal set

    /**
     * The expression evaluates to 13.
     */
    public static final int FAILED = 10 + 3;//operat failed
}
