/*
 * Plain data holder for one app chooser row, with a getter and setter per field and no checks;
 * type stays 0 until it is set.
 */
package com.jaldeza.system.setting.entity;

/**
 * One row of the app chooser. type is 1 for a third-party app, 2 for a system app and 3 for a
 * source, whose name and package are the same text.
 */
public class AppEntity {

    private String appName;
    private String appPackage;
    private int type;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
