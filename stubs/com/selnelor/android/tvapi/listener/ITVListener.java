// Stand-in for the hitv TV SDK's callback interface com.selnelor.android.tvapi.listener.ITVListener:
// HitvManager hands each native event (what, arg1, arg2, payload parcel) to its registered listeners.
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;

public interface ITVListener {
    void notifyMessage(int what, int arg1, int arg2, Parcel p);
}
