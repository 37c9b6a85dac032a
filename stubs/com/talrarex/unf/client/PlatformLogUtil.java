// Stand-in for the panel SDK's logger com.talrarex.unf.client.PlatformLogUtil: debug lines go to android.util.Log.
package com.talrarex.unf.client;

import android.util.Log;

public class PlatformLogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
