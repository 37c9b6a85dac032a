package com.talrarex.aidl;

import com.talrarex.aidl.DisplayParm;

interface AidlCommunication {
    boolean SetIdleLTVAdver();
    void StartLTVAdver();
    void LTVAdverExit();
    void UpdateRtc();
    void Register(AidlCommunication mAidlCommunication);
    void LTVAdverIsExcept();
    void SetLTVAdverDisplayParm(in DisplayParm parm);
    List<String> GetPownOffData();
    List<String> GetPownOnData();
    String getPowerOnOffData();
    void setPowerMode(int mode);
    void setPowerData1(int controlMode, in String[] mDayData);
    void setPowerData2(int controlMode);
    void setPowerData3(int controlMode, in String[] dayPowerData, in String[] powerTimes);
    void setDefaultSoundData(int controlMode);
    void setSoundControlMode(int controlMode);
    void setSoundData(int controlMode);
    void setSoundData1(int controlSound, in String[] mTempSoundData);
    void setPortMode(int mode);
    void setPortData(int controlMode, in String[] portData);
    void setDefaultPortData();
    boolean isSleepMode();
    void setDefaultSoundData1(in String[] soundData, String startTimes);
    void setTimeSoundData(in String[] tempSoundData, in String[] dayControlSound);
    void setDefaultSoundData2(in String[] soundData);
    String getOnTimeSet();
    String getSoundSet();
    String getPortSet();
    boolean getIsScreencap();
}
