package com.jaldeza.system.setting;

interface IPlatformInterface {
    void setPWDProtectedEnable(boolean enable);
    void executeCommand(String shellScript);
    String getTerminalProperties(String propertiesJson);
    void setTerminalProperties(String propertiesJson);
    boolean silentInstallApp(String apkPath);
    void setPowerActions(int action);
    void showSourceWindow(String sourceConfig);
    void closeSourceWindow();
    boolean getItemVisibility(String itemName);
    String getScreenShot();
    boolean silentUnInstallApp(String packageName);
}
