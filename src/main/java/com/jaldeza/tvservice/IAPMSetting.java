/*
 * Contract for reporting an APM setting, as a type code and text, to Android.
 */
package com.jaldeza.tvservice;

public interface IAPMSetting {
    /**
     * 反馈一个apm setting到android。
     */
    void feedbackApmSetting(int msgType, String msgContent);
}
