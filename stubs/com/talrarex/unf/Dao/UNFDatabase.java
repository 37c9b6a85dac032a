// Stand-in for the panel SDK's com.talrarex.unf.Dao.UNFDatabase: integer system properties come from
// android.os.SystemProperties.
package com.talrarex.unf.Dao;

import android.os.SystemProperties;

public class UNFDatabase {
    private static UNFDatabase sInstance;

    public static synchronized UNFDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new UNFDatabase();
        }
        return sInstance;
    }

    public int UNFGetIntSystemProperties(String key, int def) {
        return SystemProperties.getInt(key, def);
    }
}
