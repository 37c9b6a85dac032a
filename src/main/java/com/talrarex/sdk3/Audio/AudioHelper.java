/*
 * Sets and reads the media volume as a 0 to 100 percentage and reports headset state. Each call
 * asks XbhManagerInf.isSupprotMW3 which backend to use. When it returns true, the UNFAudio
 * singleton handles the call. Otherwise Android's AudioManager on STREAM_MUSIC does, or the
 * manager API for the headset. The AudioManager is fetched lazily and cached in a field shared by
 * setVolume and the two private stream helpers. Volume up and down have no fallback and return
 * false when the check fails.
 */
package com.talrarex.sdk3.Audio;

import android.content.Context;
import android.media.AudioManager;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Audio.UNFAudio;
import com.talrarex.unf.client.PlatformLogUtil;

public class AudioHelper {
    public static final String TAG = AudioHelper.class.getSimpleName();
    public AudioHelper() {

    }

    /**
     * Obtained on first use from the application context and reused on every later call.
     */
    private AudioManager audioManager = null;

    public boolean setVolumeUp() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolumeUp();
        else
            return false;
    }

    public boolean setVolumeDown() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolumeDown();
        else
            return false;
    }

    public boolean setVolume(int vol) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFSetVolume(vol, false);
        else {
            if (audioManager == null) {
                audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            }
            try {
                int maxVolume = getStreamMaxVolume();
                // Scales the percentage to stream steps and rounds up. With a maximum of 15 and
                // vol 50, 15 × 50 × 0.01 = 7.5, which becomes 8.
                int val = (int) Math.ceil(maxVolume * vol * 0.01);
                PlatformLogUtil.d(TAG, "setVolume value = " + vol + ", val = " + val);
                // Clamps the computed index into the range 0 to 100 before it is applied.
                if (val <= 0) {
                    val = 0;
                }
                if (val >= 100) {
                    val = 100;
                }
                // Flags 0 applies the change without showing the system volume UI or playing a
                // sound.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, val, 0);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public int getVolume() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFGetVolume();
        else {
            int volume = getStreamVolume();
            int maxVolume = getStreamMaxVolume();
            // Integer division truncates, so the round trip is not exact. A stream at 8 of 15
            // gives 800 / 15 = 53, not the 50 that was set.
            int result = (volume * 100) / (maxVolume);
            PlatformLogUtil.d(TAG, "getVolume volume = " + volume + ", maxVolume = " + maxVolume + ",result = " + result);
            return result;
        }
    }

    public boolean getHeadset() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAudio.getInstance().UNFGetHeadset();
        else {
            // Stays false if the manager API throws, so a failure reads as no headset.
            boolean isHeadSet = false;
            try {
                isHeadSet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getHeadset();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isHeadSet;
        }
    }

    private int getStreamMaxVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private int getStreamVolume() {
        if (audioManager == null) {
            audioManager = (AudioManager) KeyStore.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

}
