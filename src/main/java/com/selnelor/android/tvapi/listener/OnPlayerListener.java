/*
 * Decodes player and source-detect messages from their Parcel payloads and forwards each to one of
 * eight abstract callbacks. notifyMessage switches only on the code and reads the payload in
 * sequence, so field order and count must match what the sender wrote. Single-int events pass the
 * int straight through, the timing event builds a TimingInfo, and the lock and plug events build
 * lists of ints.
 */
package com.selnelor.android.tvapi.listener;

import android.os.Parcel;
import android.util.Log;

import com.selnelor.android.tvapi.vo.TimingInfo;

import java.util.ArrayList;

public abstract class OnPlayerListener implements ITVListener {

    private static final String TAG = "OnPlayerListener";
    @Override
    public void notifyMessage(int msg, int maType, int subType, Parcel p) {
        switch (msg) {
        case TVMessage.HI_TV_EVT_SIGNAL_STATUS:
            onSignalStatus(p.readInt());
            break;
        case TVMessage.HI_TV_EVT_TIMMING_CHANGED:
            // Eight ints are read in a fixed order; the fourth and eighth become booleans that are
            // true for any nonzero value, so 2 counts as interlaced just as 1 does.
            TimingInfo mTimingInfo = new TimingInfo();
            mTimingInfo.setiWidth(p.readInt());
            mTimingInfo.setiHeight(p.readInt());
            mTimingInfo.setiFrame(p.readInt());
            mTimingInfo.setbInterlace((p.readInt()!=0)?true:false);
            mTimingInfo.setiHDMIFmt(p.readInt());
            mTimingInfo.setI3dFmt(p.readInt());
            mTimingInfo.setiColorSpace(p.readInt());
            mTimingInfo.setbMHL((p.readInt() != 0) ? true : false);
            onTimmingChanged(mTimingInfo);
            break;
        case TVMessage.HI_TV_EVT_PC_ADJ_STATUS:
            onPCAutoAdjustStatus(p.readInt());
            break;
        case TVMessage.HI_TV_EVT_SELECT_SOURCE_COMPLETE:
        	// Three ints in order: the value logged as source, the window, and the value logged as
        	// status, passed on in that same order.
        	int iHal = p.readInt();
            int iWindow = p.readInt();
            int iSrc = p.readInt();
            Log.d(TAG,"HI_TV_EVT_SELECT_SOURCE_COMPLETE, source:"+ iHal +", window:"+ iWindow +"status:"+iSrc);
            onSelectSourceComplete(iHal , iWindow , iSrc);
            	break;
        // Lock and unlock share this branch and this callback, and each reads exactly three ints
        // with no length prefix.
        case TVMessage.HI_TV_EVT_PLAYER_LOCK:
        case TVMessage.HI_TV_EVT_PLAYER_UNLOCK:
            ArrayList<Integer> list = new ArrayList<Integer>();
            for (int i = 0 ; i < 3; i++)
                list.add(p.readInt());
            Log.d(TAG, " list"+ list);
            onPlayLock(list);
            Log.e(TAG, "register post event callback error");
            break;
        case TVMessage.HI_TV_EVT_PLUGIN:
            ArrayList<Integer> listIn = new ArrayList<Integer>();
            // Unlike the lock case, this list is length-prefixed: a payload of 2, 5, 7 yields [5,
            // 7], and a count of zero or below yields an empty list.
            int iSizeIn = p.readInt();
            for (int i = 0 ; i < iSizeIn; i++)
                listIn.add(p.readInt());
            onSrcDetectPlugin(listIn);
            break;
        case TVMessage.HI_TV_EVT_PLUGOUT:
            ArrayList<Integer> listOut = new ArrayList<Integer>();
            // Same length-prefixed layout as the plug-in case.
            int iSizeOut = p.readInt();
            for (int j = 0 ; j < iSizeOut; j++)
                listOut.add(p.readInt());
            onSrcDetectPlugout(listOut);
            break;
        case TVMessage.HI_TV_EVT_CEC_SELECT_SOURCE:
            Log.e(TAG, "register post event callback HI_CEC");
            onSelectSource(p.readInt());
            break;  
        default:
            Log.e(TAG, "register post event callback error");
            break;
        }
    }

    public abstract void onSignalStatus(int status);

    public abstract void onTimmingChanged(TimingInfo info);

    public abstract void onPCAutoAdjustStatus(int status);

    public abstract void onSelectSourceComplete(int iHal , int iWindow , int iSrc);
    
    public abstract void onPlayLock(ArrayList<Integer> list);

    public abstract void onSrcDetectPlugin(ArrayList<Integer> list);

    public abstract void onSrcDetectPlugout(ArrayList<Integer> list);
    
    public abstract void onSelectSource(int src);



}
