/*
 * Gives callers one shared object that forwards each OAD request to an ITvOad service and hands
 * back its answer. The service is looked up on first use by getService and kept in a static field
 * for all later calls. It comes either from the ITvService that TvServiceBinder provides, when
 * binding is needed, or straight from TvManager. Each public method fetches the service, delegates
 * one call and catches RemoteException. It then prints the stack trace and returns a fallback: -1,
 * 0, false, null or nothing, depending on the method.
 */
package com.telteren.android.tv;

import android.os.RemoteException;
import android.text.format.Time;
import android.util.Log;

import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

public class TvOadManager {
    public static final int OAD_VERSION_TYPE_TS                 = 0;
    public static final int OAD_VERSION_TYPE_TV                 = 1;
    /**
     * Holds 65535; no method in this class reads it.
     */
    public static final int OAD_DOWNLOAD_FINISH                 = 0xffff;

    /**
     * UI type codes run from 1 to 6, so 0 is not among them.
     */
    public static final int OAD_UI_TYPE_DOWNLOAD_CONFIRM        = 1;
    public static final int OAD_UI_TYPE_CH_CHANGE               = 2;
    public static final int OAD_UI_TYPE_SCH                     = 3;
    public static final int OAD_UI_TYPE_OAD_SCAN_CONFIRM        = 4;
    public static final int OAD_UI_TYPE_OAD_SCAN                = 5;
    public static final int OAD_UI_TYPE_DOWNLOAD                = 6;

    private static final String TAG = "TvOadManager";
    /**
     * Set once by getInstance; the instance holds no state of its own, since every call goes
     * through the static mService.
     */
    static TvOadManager mInstance;
    /**
     * Cached across all callers; it stays null if a lookup fails, so the next getService call
     * tries again.
     */
    private static ITvOad mService;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private TvOadManager() {
    }

    public static TvOadManager getInstance() {
        if (mInstance == null)
        {
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test stops a second thread that passed the outer test from creating
            // another.
            synchronized (TvOadManager.class)
            {
                if (mInstance == null)
                {
                    mInstance = new TvOadManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns the cached service when present; otherwise it resolves the service once and stores
     * it in mService, so later calls skip the lookup.
     */
    private static ITvOad getService() {
        if (mService != null)
        {
            return mService;
        }
        // Picks the source: a bound ITvService when TvServiceBinder says binding is needed,
        // otherwise TvManager directly.
        if (true == TvServiceBinder.isNeedBindService())
        {
            ITvService binder = TvServiceBinder.getTvService();
            if (binder == null) {
                Log.e(TAG, "TvService doesn't exist!!");
                // Missing TvService is reported as an unchecked exception, so it reaches the
                // caller instead of being swallowed like RemoteException.
                throw new NullPointerException("TvService doesn't exist.");
            }
            try {
                mService = binder.getTvOad();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        else
        {
            // No binder is involved here, so no RemoteException can come from this lookup.
            mService = TvManager.getInstance().getTvOad();
        }

        return mService;
    }

    public int getOadDownloadProgress() {
        ITvOad service = getService();

        try {
            return service.getOadDownloadProgress();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // -1 is what callers see when the remote call throws RemoteException.
        return -1;
    }

    public void setOadOn() {
        ITvOad service = getService();

        try {
            service.setOadOn();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setOadOff() {
        ITvOad service = getService();

        try {
            service.setOadOff();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void startOad() {
        ITvOad service = getService();

        try {
            service.startOad();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag is passed unchanged to the service, which decides what it means.
     */
    public void stopOad(boolean actionForDataBase) {
        ITvOad service = getService();

        try {
            service.stopOad(actionForDataBase);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false both when the service reports false and when the call fails, so callers can't
     * tell the two apart.
     */
    public boolean startOadInStandby() {
        ITvOad service = getService();

        try {
            return service.startOadInStandby();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The type argument is forwarded as given; OAD_VERSION_TYPE_TS (0) and OAD_VERSION_TYPE_TV (1)
     * are the codes this class defines for it.
     */
    public int getOadVersion(int type) {
        ITvOad service = getService();
        try {
            return service.getOadVersion(type);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getOadUpdatedServiceNumber() {
        ITvOad service = getService();
        try {
            return service.getOadUpdatedServiceNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Wraps the service's value in a new Time through Time.set; on failure it returns null, so
     * callers must check for null before use.
     */
    public Time getOadBroadcastStartTime() {
        ITvOad service = getService();

        try {
            Time t = new Time();
            t.set(service.getOadBroadcastStartTime());
            return t;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as getOadBroadcastStartTime, using the end-time value instead.
     */
    public Time getOadBroadcastEndTime() {
        ITvOad service = getService();

        try {
            Time t = new Time();
            t.set(service.getOadBroadcastEndTime());
            return t;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void startAutoOadScan() {
        ITvOad service = getService();

        try {
            service.startAutoOadScan();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean resetForOadUpgrade() {
        ITvOad service = getService();

        try {
            return service.resetForOadUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean standbyForOadUpgrade() {
        ITvOad service = getService();

        try {
            return service.standbyForOadUpgrade();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Falls back to 0, unlike the -1 of getOadVersion, so a failed call looks the same as a state
     * of 0.
     */
    public int getSoftwareUpdateState() {
        ITvOad service = getService();

        try {
            return service.getSoftwareUpdateState();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setSoftwareUpdateState(int softwareUpdateState) {
        ITvOad service = getService();

        try {
            service.setSoftwareUpdateState(softwareUpdateState);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Like getSoftwareUpdateState, it returns 0 on failure, which can't be told apart from a real
     * 0.
     */
    public int getOadTime() {
        ITvOad service = getService();

        try {
            return service.getOadTime();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setOadTime(int nOadTime) {
        ITvOad service = getService();

        try {
            service.setOadTime(nOadTime);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean getOadViewerPrompt() {
        ITvOad service = getService();

        try {
            return service.getOadViewerPrompt();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setOadViewerPrompt(boolean bViewerPrompt) {
        ITvOad service = getService();

        try {
            service.setOadViewerPrompt(bViewerPrompt);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on RemoteException, the same as a false result from the service.
     */
    public boolean resetOad() {
        ITvOad service = getService();

        try {
            return service.resetOad();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean getOadActiveStandbyMode() {
        ITvOad service = getService();

        try {
            return service.getOadActiveStandbyMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Standby check
    public boolean standbyCheck() {
        ITvOad service = getService();

        try {
            return service.standbyCheck();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The time value is forwarded as given; this class applies no range check or unit conversion.
     */
    public void setOadScanTime(int time) {
        ITvOad service = getService();

        try {
            service.setOadScanTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void setOadWakeUpTime(int time) {
        ITvOad service = getService();

        try {
            service.setOadWakeUpTime(time);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns whatever object the service supplies, or null when the remote call fails.
     */
    public OadCustomerInfo getOadCustomerInfo() {
        ITvOad service = getService();

        try {
            return service.getOadCustomerInfo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

}
