/*
 * Singleton client that connects an app to a platform middleware through the "xbh" system service.
 * init stores the context, accepts only a middleware whose version name starts with "3", and
 * caches the XbhServiceManager it looks up. Listener registration, getFuncAPI and therefore
 * checkApi need that cached object and throw RemoteException until init has succeeded. checkApi
 * asks the middleware for two line values and compares them with local constants, optionally
 * clearing the service so later calls fail.
 */
package com.talrarex.unf.client;

import android.app.xbh.XbhServiceManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.util.Log;

import com.talrarex.unf.Dao.UNFDatabase;

import xbh.platform.middleware.IXBHFunctionAidlInterface;
import xbh.platform.middleware.IXBHMessageListener;

public class API {
    private static final String TAG = "XBH-SDK-" + "sdk-api";
    private static final String MIDDLE_PACKAGE_NAME = "xbh.platform.middleware";//中间件包名
    private static final String PROP_MW_API_LEVEL = "sys.xbh.middleware.api.level";//中间件Api级别的属性

    private Context mContext = null; //init的时候设置mContext

    /**
     * 使能检测ID文件是否正确
     */
    private boolean checkIDEnable = false;

    /**
     * Volatile so the double-checked locking below cannot publish a partly built instance to
     * another thread.
     */
    private static volatile API instance = null;
    private API(){}

    /**
     * 单例
     * return instance
     */
    public static API getInstance(){
        if(instance == null){
            synchronized(API.class){
                // Checked again under the lock because another thread may have created the
                // instance between the first check and acquiring the lock.
                if(instance == null){
                    instance = new API();
                }
            }
        }
        return instance;
    }

    /**
     * 获取中间件版本号
     * @return String
     * @param ctx  应用上下文对象
     * @throws PackageManager.NameNotFoundException 中间件不存在抛异常
     */
    public String getMiddleVersion(Context ctx) throws PackageManager.NameNotFoundException {
        PackageManager pm = ctx.getPackageManager();
        // Throws NameNotFoundException when the middleware package is not installed; flags 0 asks
        // for no extra package details.
        PackageInfo pkinfo = pm.getPackageInfo(MIDDLE_PACKAGE_NAME, 0);

        return pkinfo.versionName;
    }

    /**
     * 判断SDK是否支持中间件版本
     * @return true:支持3.0;  false:不支持3.0
     * @param ctx  应用上下文对象
     */
    public boolean isSupprotMW3(Context ctx){
        boolean support = false;
        try {
            String mwVersion = getMiddleVersion(ctx);
            // A version name of "3.2.1" gives true; "2.9" gives false.
            support = mwVersion.startsWith("3");
        }catch (PackageManager.NameNotFoundException e){
            support = false;
        }

        return support;
    }

    /**
     * 获取中间件的Api级别
     * @return int 中间件的Api级别
     */
    public int UNFGetMiddleWareApiLevel(){
        return UNFDatabase.getInstance().UNFGetIntSystemProperties(PROP_MW_API_LEVEL, 0);
    }

    /**
     * UNF的初始化函数
     * @return boolean
     * @param ctx  应用上下文对象
     */
    public boolean init(Context ctx){
        // The context is stored even when init then returns false.
        mContext = ctx;
        // Only a version 3 middleware reaches the service lookup; otherwise apiObj is left as it
        // was.
        if(isSupprotMW3(ctx)){
            return getApi(ctx);
        }else{
            return false;
        }
    }

    /**
     * 使能ID检测
     * @param enable  True或者False
     */
    public void setCheckID(boolean enable){
        checkIDEnable = enable;
    }

    /**
     * 进行检测api
     * @return boolean
     */
    public boolean checkApi(){
        try {
            PlatformJsonUtil putJson = new PlatformJsonUtil();
            //检测UNF_ID是否一致
            String[] keyValue = {"sys.xbh.unf.line", "0"};
            putJson.putString(keyValue);
            String unf_id_string = putJson.getJsonString();
            // The middleware's reply is parsed as an integer and compared with the local line
            // value.
            String result1 = getFuncAPI().executeFunc_S(24595, 0, 0, 0, unf_id_string);
            // A mismatch only fails when setCheckID(true) was called; clearing apiObj makes every
            // later call here throw until init runs again.
            if(UNF_ID.getUNF_ID_LINE() != Integer.parseInt(result1) && checkIDEnable){
                apiObj = null;
                Log.e(TAG, "[ERROR]  ------------------ checkApi fail, UNF_ID.java file is not same as middleware -------------------------");
                return false;
            }

            //检测UNF_CB_ID是否一致
            keyValue[0] = "sys.xbh.unf.cb.line";
            keyValue[1] = "0";
            putJson.putString(keyValue);
            String unf_cb_id_string = putJson.getJsonString();
            String result2 = getFuncAPI().executeFunc_S(24595, 0, 0, 0, unf_cb_id_string);
            // Same comparison as above, for the callback ID line.
            if(UNF_CB_ID.getUNF_CB_ID_LINE() != Integer.parseInt(result2) && checkIDEnable){
                apiObj = null;
                Log.e(TAG, "[ERROR]  ------------------ checkApi fail, UNF_CB_ID.java file is not same as middleware -------------------------");
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    // define client function api
    public final String XBH_SERVICE = "xbh";
    private XbhServiceManager apiObj;

    //初始化获取服务对象
    private boolean getApi(Context ctx){
        // The service object is cached, so repeated init calls reuse it rather than looking it up
        // again.
        if(apiObj == null) {
            PlatformLogUtil.d(TAG, "getApi getSystemService = " + apiObj);
            apiObj = (XbhServiceManager) ctx.getSystemService(XBH_SERVICE);
        }

        // getSystemService returns null when no service is registered under this name, which makes
        // init return false.
        return apiObj != null;
    }

    /**
     * 注册中间件监听
     * @param mask 监听Callback的值
     * @param listener 监听对象
     * @throws RemoteException 抛出调用Api异常
     */
    public void registerMiddlewareListener(int mask, IXBHMessageListener listener) throws RemoteException{
        // Without a service object there is nothing to register with, so the call reports the same
        // not-initialised error as getFuncAPI.
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        apiObj.registerMiddlewareListener(mask, listener);
    }

    /**
     * 注销中间件监听
     * @throws RemoteException 抛出调用Api异常
     */
    public void unregisterMiddlewareListener(IXBHMessageListener listener) throws RemoteException{
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        apiObj.unregisterMiddlewareListener(listener);
    }

    /**
     * 获取和中间件通信对象
     * @return 中间件通信对象
     * @throws RemoteException 未初始化时抛出
     */
    public IXBHFunctionAidlInterface getFuncAPI() throws RemoteException{
        if(apiObj == null){
            throw new RemoteException(ERROR_API_NOTFOUND);
        }
        return apiObj.getFuncAPI();
    }

    /**
     * Message carried by every RemoteException thrown when the service object is missing.
     */
    public final String ERROR_API_NOTFOUND = "XBH API not found,please init";
}
