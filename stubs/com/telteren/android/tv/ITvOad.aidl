// Stand-in contract for the TV middleware's over-air-download binder com.telteren.android.tv.ITvOad:
// the calls TvOadManager makes on it.
package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

interface ITvOad {
    int getOadDownloadProgress();
    void setOadOn();
    void setOadOff();
    void startOad();
    void stopOad(boolean actionForDataBase);
    boolean startOadInStandby();
    int getOadVersion(int type);
    int getOadUpdatedServiceNumber();
    long getOadBroadcastStartTime();
    long getOadBroadcastEndTime();
    void startAutoOadScan();
    boolean resetForOadUpgrade();
    boolean standbyForOadUpgrade();
    int getSoftwareUpdateState();
    void setSoftwareUpdateState(int state);
    int getOadTime();
    void setOadTime(int time);
    boolean getOadViewerPrompt();
    void setOadViewerPrompt(boolean prompt);
    boolean resetOad();
    boolean getOadActiveStandbyMode();
    boolean standbyCheck();
    void setOadScanTime(int time);
    void setOadWakeUpTime(int time);
    OadCustomerInfo getOadCustomerInfo();
}
