// Stand-in for the panel SDK's com.talrarex.sdk3.Picture.PictureHelper: it keeps the backlight (0-100) and the
// navigation bar state (1 shown, 0 hidden) for the whole process, and tells the listeners of a backlight change.
package com.talrarex.sdk3.Picture;

import java.util.ArrayList;
import java.util.List;

public class PictureHelper {
    private static final List<IPictrueNotifyListener> sListeners = new ArrayList<>();
    private static int sBacklight;
    private static int sNavBar;

    public interface IPictrueNotifyListener {
        void OnBacklightChanged(int backlight);
    }

    public int getBacklight() {
        return sBacklight;
    }

    public void setBacklight(int backlight) {
        List<IPictrueNotifyListener> listeners;
        synchronized (sListeners) {
            sBacklight = backlight;
            listeners = new ArrayList<>(sListeners);
        }
        for (IPictrueNotifyListener listener : listeners) {
            listener.OnBacklightChanged(backlight);
        }
    }

    public int getNavBar() {
        return sNavBar;
    }

    public void setNavBar(boolean show) {
        sNavBar = show ? 1 : 0;
    }

    public void registerNotifyListener(IPictrueNotifyListener listener) {
        synchronized (sListeners) {
            sListeners.add(listener);
        }
    }
}
