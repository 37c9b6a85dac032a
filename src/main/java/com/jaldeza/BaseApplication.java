/*
 * Abstract application base that exposes a static instance, getters for the middleware and APM
 * setting services, and a hook for clearing timing settings.
 */
package com.jaldeza;

import android.app.Application;

import com.jaldeza.tvservice.IAPMSetting;

import xbh.platform.middleware.IMiddleWareAidlInterface;

public abstract class BaseApplication extends Application {
    public static BaseApplication app;

    public abstract IMiddleWareAidlInterface getmService();
    public abstract IAPMSetting getmApmSettingService();

    public abstract void clearTimingSettings();


}
