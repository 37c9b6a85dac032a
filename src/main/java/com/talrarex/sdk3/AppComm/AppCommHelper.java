/*
 * Routes app-management requests to one of two backends, chosen on every call by
 * XbhManagerInf.isSupprotMW3. These requests are silent install, uninstall, killing a running app,
 * and clearing cache or user data. When the check returns true, the UNFAppCommon singleton handles
 * the request. Otherwise the XbhManagerInf manager API does, and any exception is printed and
 * turned into false. The keep-alive settings live in two system properties accessed through
 * DatabaseHelper. The instance holds no state, so calls can come in any order.
 */
package com.talrarex.sdk3.AppComm;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.sdk3.database.DatabaseHelper;
import com.talrarex.unf.AppComm.UNFAppCommon;

public class AppCommHelper {
    /**
     * System property keys for the protected package name and its time value, shared by
     * setAppProtect and the two getters.
     */
    private static final String PROP_XBH_KEEPALIVE_PKG = "persist.lgo.nooperateStartPkg";
    private static final String PROP_XBH_KEEPALIVE_TIME = "persist.lgo.keepNopAliveTimeSec";

    public AppCommHelper(){

    }

    /**
     * The UNFAppCommon branch sits outside the try, so exceptions from it propagate to the caller.
     * Only the manager API path maps failures to false.
     */
    public boolean silentInstallApp(String path){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentInstallApp(path);
        try{
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentInstallApp(path,false);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean silentInstallAppStart(String path, boolean state){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentInstallAppStart(path,state);
        try{
            // state goes straight through as the manager API's second argument, which
            // silentInstallApp above always passes as false.
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentInstallApp(path,state);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean silentUninstallApp(String packageName){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFSilentUninstallApp(packageName);
        try{
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).silentUninstallApp(packageName);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean killRunningApp(String packageName){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFKillRunningApp(packageName);
        try{
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).killRunningApp(packageName);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearApplicationCacheData(String packageName){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFClearApplicationCacheData(packageName);
        try{
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).clearApplicationCacheData(packageName);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    public boolean clearApplicationUserData(String packageName){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext()))
            return UNFAppCommon.getInstance().UNFClearApplicationUserData(packageName);
        try{
            return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).clearApplicationUserData(packageName);
        }
        catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Does nothing when isSupprotMW3 returns false. A null argument leaves its property untouched,
     * so either value can be updated alone.
     */
    public void setAppProtect(String packageName, String time){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            if (packageName != null)
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_PKG,packageName);
            if (time != null)
                DatabaseHelper.setSystemProperties(PROP_XBH_KEEPALIVE_TIME,time);
        }
    }

    public String getAppProtectPackageName(){
        if (XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // Gives the empty string when the property is unset, while the other branch returns
            // null, so callers see two different "nothing" values.
            return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_PKG,"");
        }
        else
            return null;
    }

    public String getAppProtectTime(){
        // Unlike getAppProtectPackageName, this reads the property without the isSupprotMW3 check
        // and returns the empty string when it is unset.
        return DatabaseHelper.getStringSystemProperties(PROP_XBH_KEEPALIVE_TIME,"");
    }

}
