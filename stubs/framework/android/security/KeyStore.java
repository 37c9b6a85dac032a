// Stand-in for the panel's framework addition android.security.KeyStore: only the static
// getApplicationContext() that the vendor SDK imports, which answers the running application.
package android.security;

import android.app.ActivityThread;
import android.content.Context;

public class KeyStore {
    public static Context getApplicationContext() {
        return ActivityThread.currentApplication();
    }
}
