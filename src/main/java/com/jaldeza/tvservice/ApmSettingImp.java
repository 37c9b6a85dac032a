/*
 * Implements the APM feedback contract by putting the message type and content into an intent and
 * broadcasting it through the application-wide context held in SystemApplication.app.
 */
package com.jaldeza.tvservice;

import android.content.Intent;

import com.jaldeza.SystemApplication;

public class ApmSettingImp implements IAPMSetting {
    @Override
    public void feedbackApmSetting(int msgType, String msgContent) {
        Intent intent = new Intent();
        intent.setAction("xbh.action.apm.report");
        intent.putExtra("msg_type", msgType);
        intent.putExtra("msg_content", msgContent);
        SystemApplication.app.sendBroadcast(intent);
    }
}
