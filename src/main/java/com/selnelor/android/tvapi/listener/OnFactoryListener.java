/*
 * Passes the one factory event it recognises, an ADC adjust status carried as a single int, to
 * onAutoCalibrationAdjustStatus; any other code is only logged.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;
import android.util.Log;

public abstract class OnFactoryListener implements ITVListener {
    private static final String TAG = "OnFactoryListener";

    @Override
    public void notifyMessage(int msg, int maType, int subType, Parcel p) {
        switch (msg) {
        case TVMessage.HI_TV_EVT_ADC_ADJ_STATUS:
            onAutoCalibrationAdjustStatus(p.readInt());
            break;
        default:
            Log.e(TAG, "register post event callback error");
            break;
        }
    }
    
    public abstract void onAutoCalibrationAdjustStatus(int iAutoStatus);
}
