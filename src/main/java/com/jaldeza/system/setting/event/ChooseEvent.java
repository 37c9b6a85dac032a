/*
 * Event carrying one setting name, which is fixed at construction and read by subscribers through
 * getSettingName.
 */
package com.jaldeza.system.setting.event;

/**
 * Posted on EventBus when the app chooser saves a choice: "powerSettingName" or "appSettingName"
 * for a chosen app, "1" or "2" when the power-on or protection setting is cleared.
 */
public class ChooseEvent {

    private String settingName;

    public ChooseEvent(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingName() {
        return settingName;
    }
}
