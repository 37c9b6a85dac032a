// Stand-in for the panel SDK's middleware client com.talrarex.unf.Picture.UNFPicture (3.x middleware): backlight
// and brightness are panel hardware, so they only log.
package com.talrarex.unf.Picture;

import android.util.Log;

public class UNFPicture {
    private static final String TAG = "UNFPicture";
    private static UNFPicture sInstance;

    public static synchronized UNFPicture getInstance() {
        if (sInstance == null) {
            sInstance = new UNFPicture();
        }
        return sInstance;
    }

    public boolean UNFSetBacklight(int value) {
        Log.d(TAG, "UNFSetBacklight " + value + ": no panel here");
        return false;
    }

    public void UNFSetBrightness(int value) {
        Log.d(TAG, "UNFSetBrightness " + value + ": no panel here");
    }
}
