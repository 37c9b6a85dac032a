// Stand-in for the panel SDK's middleware client com.talrarex.unf.Audio.UNFAudio (3.x middleware): it keeps the
// volume it is given and returns it; volume steps and the headset are hardware that only logs here.
package com.talrarex.unf.Audio;

import android.util.Log;

public class UNFAudio {
    private static final String TAG = "UNFAudio";
    private static UNFAudio sInstance;
    private int mVolume;

    public static synchronized UNFAudio getInstance() {
        if (sInstance == null) {
            sInstance = new UNFAudio();
        }
        return sInstance;
    }

    public boolean UNFSetVolume(int volume, boolean flag) {
        mVolume = volume;
        return true;
    }

    public int UNFGetVolume() {
        return mVolume;
    }

    public boolean UNFSetVolumeUp() {
        Log.d(TAG, "UNFSetVolumeUp: no panel audio here");
        return false;
    }

    public boolean UNFSetVolumeDown() {
        Log.d(TAG, "UNFSetVolumeDown: no panel audio here");
        return false;
    }

    public boolean UNFGetHeadset() {
        return false;
    }
}
