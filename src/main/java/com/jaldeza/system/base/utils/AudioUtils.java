/*
 * Reads and sets the music stream volume on a 0–100 scale, converting to and from devices whose
 * music stream has 15 steps. When the maximum is 100, values pass through unchanged. For any other
 * maximum, getCurrentVolume returns the raw index and setCurrentVolume changes nothing.
 */
package com.jaldeza.system.base.utils;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AudioUtils {
    private static final String TAG = "AudioUtils";

    // 获取当前音量
    public static int getCurrentVolume(Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        int current = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales with half-up rounding, e.g. index 7 of 15 gives 700 / 15 = 46.67, returned as 47.
        if (max == 15) {
            current = new BigDecimal(current)
                    .multiply(new BigDecimal(100))
                    .divide(new BigDecimal(15), 0, RoundingMode.HALF_UP).intValue();
        }
        return current;
    }

    // 设置当前音量
    public static void setCurrentVolume(int volume, Context context) {
        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.d("max", volume + "max mAudioManager = " + mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        if (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) == 100) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        } else if (mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) == 15) {
            if (0 == volume) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            } else if (volume < 7) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
            } else {
                // e.g. 50 gives 750 / 100 = 7.5, rounded half-up to 8; 7 gives 1.05, rounded to 1.
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, new BigDecimal(volume)
                        .multiply(new BigDecimal(15))
                        .divide(new BigDecimal(100), 0, RoundingMode.HALF_UP).intValue(), 0);
            }
        }
    }
}
