// Stand-in for the panel SDK's com.talrarex.sdk3.Source.SourceHelper: it keeps the current source, the
// power-on source, the power-protect value and the source listeners for the whole process (callers use a
// new SourceHelper each time), and tells the listeners when a source is selected. The panel offers every
// EnumSource; the preview window and deselection are device actions that only log.
package com.talrarex.sdk3.Source;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SourceHelper {
    private static final String TAG = "SourceHelper";
    private static final List<ISourceNotifyListener> sListeners = new ArrayList<>();
    private static EnumSource sCurSource = EnumSource.ANDROID;
    private static EnumSource sPowerOnSource = EnumSource.ANDROID;
    private static String sPowerProtect = "";

    public interface ISourceNotifyListener {
        void onSourcePlugIn(EnumSource source);

        void onSourcePlugOut(EnumSource source);

        void onSourceSelectComplete(EnumSource source);

        void onSourceSignalChanged(EnumSourceStatus status);
    }

    public void changeToSource(EnumSource source) {
        List<ISourceNotifyListener> listeners;
        synchronized (sListeners) {
            sCurSource = source;
            listeners = new ArrayList<>(sListeners);
        }
        for (ISourceNotifyListener listener : listeners) {
            listener.onSourceSelectComplete(source);
        }
    }

    public EnumSource getCurSourceId() {
        return sCurSource;
    }

    public List<EnumSource> getAllSourceIdList() {
        return new ArrayList<>(Arrays.asList(EnumSource.values()));
    }

    public void changePreViewSource(EnumSource source, int x, int y, int width, int height) {
        Log.d(TAG, "changePreViewSource " + source + " at " + x + "," + y + " " + width + "x" + height + ": no video input here");
    }

    public void xbhDeselectSource(int window, boolean enable) {
        Log.d(TAG, "xbhDeselectSource " + window + ": no video input here");
    }

    public EnumSource getAppointSourcePowerOn() {
        return sPowerOnSource;
    }

    public void setAppointSourcePowerOn(EnumSource source) {
        sPowerOnSource = source;
    }

    public String getPowerProtect() {
        return sPowerProtect;
    }

    public void setPowerProtect(String value) {
        sPowerProtect = value;
    }

    public void registerNotifyListener(ISourceNotifyListener listener) {
        synchronized (sListeners) {
            sListeners.remove(listener);
            sListeners.add(listener);
        }
    }

    public void unregisterNotifyListener(ISourceNotifyListener listener) {
        synchronized (sListeners) {
            sListeners.remove(listener);
        }
    }
}
