/*
 * Exposes device controls (install whitelist, backlight, serial number, rotation, scheduled power
 * on and off, screen state, mobile network info) behind one gate: each method first calls
 * XbhManagerInf.isSupprotMW3 and, when it is true, goes to the UNF singletons, to DatabaseHelper
 * properties and provider keys, or to a content provider. Otherwise it falls back to the binder
 * API from getXbhManagerAPI or returns a fixed default. The only shared state is the static
 * mSystemHelper, which each constructor replaces and flushPowerOnOff uses, so an instance must be
 * built before that call. Scheduled power times are stored as dash-joined strings under
 * TIMING_POWER_ON and TIMING_POWER_OFF, and an empty string clears them.
 */
package com.talrarex.sdk3.custom;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.security.KeyStore;
import android.text.TextUtils;
import android.util.Log;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.middleware.sdkprovider.contentprovider.EnumStringProvider;
import com.talrarex.sdk3.System.EnumRotateType;
import com.talrarex.sdk3.System.SystemHelper;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.Device.UNFDevice;
import com.talrarex.unf.Network.UNFNetwork;
import com.talrarex.unf.Picture.UNFPicture;
import com.talrarex.unf.System.UNFSystem;

public class XpApiHelper {
    public static final String TAG = XpApiHelper.class.getSimpleName();
    private Context mContext;
    /**
     * Static, so it is shared by every instance; the most recently constructed XpApiHelper decides
     * which SystemHelper flushPowerOnOff uses.
     */
    private static SystemHelper mSystemHelper;
    /**
     * Read by getRotationScreen, which maps its string values to degrees.
     */
    private static final String PROP_XBH_SCREEN_ROTATION = "persist.prop.screenorientation";
    public XpApiHelper(Context context){
        mContext = context;
        mSystemHelper = new SystemHelper();
    }


    /**
     * @param context
     * @param packageName apk包名
     * @return 0：设置成功; -1：设置失败
     */
    public int addAllowInstallApk(Context context, String packageName){
        // When the gate fails the method returns -1 at once, so the whitelist is only reachable on
        // the MW3 path.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            if (TextUtils.isEmpty(packageName))
                return -1; 

            // Names longer than 60 characters are rejected before the provider is touched.
            if (packageName.length() > 60)
                return -1;

            Cursor cursor = null;
            try {
                ContentResolver cr = context.getContentResolver();
                Uri dbUri = Uri.parse("content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table");
                // This first query has no selection, so its row count is the whole table size,
                // used for the 30-entry cap.
                cursor = cr.query(dbUri, null, null, null, null);
                // 数量限制30条
                if (cursor != null && cursor.getCount() < 30) {
                    // The counting cursor is closed before the variable is reused, so only the
                    // second cursor is left for the finally block. With 29 rows an insert still
                    // happens and the table reaches 30; with 30 rows the else branch returns -1.
                    cursor.close();
                    // Exact-match lookup on the name; when a row already exists nothing is
                    // inserted and the method still returns 0, so adding an entry twice counts as
                    // success.
                    cursor = cr.query(dbUri, null, "PKG_NAME=?", new String[] {packageName}, null);
                    if (cursor != null && cursor.getCount() == 0) {
                        ContentValues values = new ContentValues();
                        values.put("PKG_NAME", packageName);
                        cr.insert(dbUri, values);
                    } else if (cursor == null) {
                        // A null cursor from the lookup is treated as failure.
                        return -1;
                    }
                } else {
                    // Reached when the table already holds 30 or more rows or the first query
                    // returned null.
                    return -1;
                }
            }  catch (Exception e) {
                e.printStackTrace();
                // Any provider exception yields -1; the finally block still closes whichever
                // cursor is open.
                return -1;
            }  finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return 0;
        }
        return  -1;
    }

    /**
     * @param context
     * @param packageName
     */
    public void delAllowInstallApk(Context context, String packageName) {
        // Off the MW3 path, or with an empty name, this is a silent no-op; there is no return
        // value, so errors are only printed.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            if (TextUtils.isEmpty(packageName))
                return;

            try {
                ContentResolver cr = context.getContentResolver();
                Uri dbUri = Uri.parse("content://xbh.platform.middleware.contentprovider.XBHContentProvider/app_white_list_table");
                // Deletes every row whose name matches exactly; when no row matches the call
                // simply changes nothing.
                cr.delete(dbUri, "PKG_NAME=?", new String[] {packageName});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param context this parameter can be null
     * @param value
     */
    public boolean setBacklight(Context context, int value) {
        // The context argument is unused. On MW3 the UNF picture call decides the result;
        // otherwise the binder call does, and a RemoteException ends in false.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return  UNFPicture.getInstance().UNFSetBacklight(value);
        }else {
            try {
                return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setBacklight(value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return  false;
    }

    public void getScreencap(Context context) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // The directory is fixed to "/sdcard/" on both paths, and the resulting file path is
            // not returned to the caller.
            UNFSystem.getInstance().UNFScreenShotWithDirectory("/sdcard/");
        }else {
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).screenShotWithDirectory("/sdcard/");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getSn() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFSystem.getInstance().UNFGetSerialNumber();
        }else {
            // Starts empty, so a failed binder call returns an empty string rather than null.
            String value = "";
            try {
                value=XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getSerialNumber();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    public boolean setSn(String sn){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Only the MW3 path rejects an empty value or one longer than 30 characters; the
            // fallback passes sn to the binder unchecked.
            if ("".equals(sn) || sn.length() > 30) {
                return false;
            }
            return UNFSystem.getInstance().UNFSetSerialNumber(sn);
        }else {
            boolean value = false;
            try {
                value=XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSerialNumber(sn);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    public void setRotationScreen(int rotation) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())) {
            // Only exactly 0, 90, 180 and 270 are acted on; any other value, and every call off
            // the MW3 path, does nothing. The enum ordinal is what reaches UNFRotate, so the order
            // of EnumRotateType matters.
            if (rotation == 0) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_0.ordinal());
            } else if (rotation == 90) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_90.ordinal());
            } else if (rotation == 180) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_180.ordinal());
            } else if (rotation == 270) {
                UNFSystem.getInstance().UNFRotate(EnumRotateType.ROTATION_270.ordinal());
            }
        }
    }


    public int getRotationScreen() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            int value;
            // Maps the stored orientation name to degrees: landscape 0, portrait 90, seascape 180,
            // upsideDown 270. A missing or unknown value also gives 0, so 0 cannot tell landscape
            // from unset, and off the MW3 path the method always returns 0.
            switch (DatabaseHelper.getStringSystemProperties(PROP_XBH_SCREEN_ROTATION,"")){
                case "landscape":
                    value=0;
                    break;
                case "portrait":
                    value=90;
                    break;
                case "seascape":
                    value=180;
                    break;
                case "upsideDown":
                    value=270;
                    break;
                default:
                    value=0;
            }
            return value;
        }
        return 0;
    }

    /**
     * 获取设备型号
     *
     * @return String
     */
    public String getDeviceName() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // On MW3 the model is read straight from the ro.product.model system property instead
            // of through the binder.
            return DatabaseHelper.getStringSystemProperties("ro.product.model","");
        }else {
            String value = "";
            try {
                value= XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getAndroidModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return value;
        }
    }

    /**
     * 设置系统开关机时间，是否开关机功能
     *
     * @param onTime
     *            int[] 开机时间整形，依次为年月日时分（int 年 , int 月, int 日, int时, int分）
     * @param offTime
     *            int[] 关机时间整形数组，依次为年月日时分（int 年 , int 月, int 日, int时,
     *            int分）
     * @param enable
     *            true: 开启 false: 关闭
     */
    public void setPowerOnOff(int[] onTime, int[] offTime, boolean enable) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            if (enable){
                // Both arrays must have exactly five entries; if either is wrong, neither time is
                // stored.
                if (onTime == null || onTime.length != 5 || offTime == null || offTime.length != 5) {
                    Log.i(TAG, "xp: onTime/offTime is null or onTime/offTime is not size 5");
                    return;
                }
                int ton_y = onTime[0];
                int ton_m = onTime[1];
                int ton_d = onTime[2];
                int ton_h = onTime[3];
                int ton_min = onTime[4];
                Log.d(TAG, "xp: time on: " + ton_y + "-" + ton_m + "-" + ton_d + " " + ton_h + ":" + ton_min);
                // Fields are written without padding, so hour 8 and minute 5 end the string as
                // "-8-5", not "-08-05".
                String str_ton = String.format("%d-%d-%d-%d-%d", ton_y, ton_m, ton_d, ton_h, ton_min);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, str_ton);

                int toff_y = offTime[0];
                int toff_m = offTime[1];
                int toff_d = offTime[2];
                int toff_h = offTime[3];
                int toff_min = offTime[4];
                Log.d(TAG, "xp: time off: " + toff_y + "-" + toff_m + "-" + toff_d + " " + toff_h + ":" + toff_min);
                String str_toff = String.format("%d-%d-%d-%d-%d", toff_y, toff_m, toff_d, toff_h, toff_min);
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, str_toff);
            }
            else {
                // Disabling writes empty strings to both keys; unlike flushPowerOnOff it leaves
                // the alarm in mSystemHelper untouched.
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON,"");
                DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF,"");
            }
        }
    }

    public void setScreenOnOff(boolean enable) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Off the MW3 path this does nothing.
            UNFDevice.getInstance().UNFSetScreenOnOff(enable);
        }
    }

    public boolean getScreenStatus() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDevice.getInstance().UNFGetScreenStatus();
        }
        // Off the MW3 path the screen is always reported as on, whatever its real state.
        return true;
    }

    public String getImei() {
        // This and the following mobile getters return an empty string off the MW3 path.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileImei();
        }
        return "";
    }

    public String getCIMI() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileCIMI();
        }
        return "";
    }

    public String getICCID() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileICCID();
        }
        return "";
    }

    public String getBaseband() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileBaseband();
        }
        return "";
    }

    public int getMobileSignalStrength() {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileSignalLevel();
        }
        // -1 means no signal level is available off the MW3 path.
        return -1;
    }

    /**
     * 获取当前网络情况
     *
     * @param context
     */
    public int getNetWorkStatus(Context context) {
        // The context argument is unused; off the MW3 path -1 is returned.
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFSystem.getInstance().UNFGetNetWorkStatus();
        }
        return -1;
    }

    /**
     * 获取当前网络流量情况
     *
     * @param context
     */
    public long getTrafficStatistics(Context context) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFNetwork.getInstance().UNFGetMobileTrafficStatistics();
        }
        // Off the MW3 path 0 is returned, which cannot be told apart from zero traffic.
        return 0;
    }

    /**
     * 设置系统开机时间，是否开机功能
     *
     * @param onTime
     *            int[] 开机时间整形，依次为年月日时分（int 年 , int 月, int 日, int时, int分）
     */
    public void setPowerOn(int[] onTime) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Same five-entry check as setPowerOnOff, but only the power-on key is written; any
            // stored power-off time is kept.
            if (onTime == null || onTime.length != 5) {
                Log.i(TAG, "xp: onTime is null or onTime is not size 5");
                return;
            }
            int ton_y = onTime[0];
            int ton_m = onTime[1];
            int ton_d = onTime[2];
            int ton_h = onTime[3];
            int ton_min = onTime[4];
            Log.d(TAG, "xp2: time on: " + ton_y + "-" + ton_m + "-" + ton_d + " " + ton_h + ":" + ton_min);
            String str_ton = String.format("%d-%d-%d-%d-%d", ton_y, ton_m, ton_d, ton_h, ton_min);
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON, str_ton);
        }
    }

    /**
     * 设置系统关机时间，是否关机功能
     *
     * @param offTime
     *            int[] 关机时间整形数组，依次为年月日时分（int 年 , int 月, int 日, int时,
     *            int分）
     */
    public void setPowerOff(int[] offTime) {
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Mirrors setPowerOn for the power-off key only; the power-on key is left as it is.
            if (offTime == null || offTime.length != 5) {
                Log.i(TAG, "xp: offTime is null or offTime is not size 5");
                return;
            }
            int toff_y = offTime[0];
            int toff_m = offTime[1];
            int toff_d = offTime[2];
            int toff_h = offTime[3];
            int toff_min = offTime[4];
            Log.d(TAG, "xp2: time off: " + toff_y + "-" + toff_m + "-" + toff_d + " " + toff_h + ":" + toff_min);
            String str_toff = String.format("%d-%d-%d-%d-%d", toff_y, toff_m, toff_d, toff_h, toff_min);
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF, str_toff);
        }
    }

    /**
     * 清除开关机,开机，关机时间
     */
    public void flushPowerOnOff(){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_ON,"");
            DatabaseHelper.setStringDataFromProvider(EnumStringProvider.TIMING_POWER_OFF,"");
            // Besides clearing both provider keys, this resets the alarm through the static
            // mSystemHelper with zeros and false, so a constructor must have run first.
            mSystemHelper.setAlarmTime(0,0,0,0,false);
        }
    }

}
