/*
 * Picks the backend for this device at runtime. A middleware API level property selects V2
 * outright; otherwise V1 is built and probed with getDeviceID. If construction or the probe fails
 * with a missing method or class, the chip type property chooses one of the older backends.
 * OldMiddlewarePlatformProxy is the final default.
 */
package com.jaldeza.platform;

import android.os.SystemProperties;
import android.util.Log;

import com.jaldeza.platform.middlewareV1.MiddlewareV1PlatformProxy;
import com.jaldeza.platform.middlewareV2.MiddlewareV2PlatformProxy;
import com.jaldeza.platform.old3288.Old3288PlatformProxy;
import com.jaldeza.platform.old510.Old510MiddlewarePlatformProxy;
import com.jaldeza.platform.old811.Old811MiddlewarePlatformProxy;
import com.jaldeza.platform.oldMiddleware.OldMiddlewarePlatformProxy;

public class PlatformProxyProvide {

    public IPlatformProxy getPlatformProxy(){
        IPlatformProxy iPlatformProxy ;
        try {  //可以获取底层的接口
            // A missing property reads as 0, which is below 301000 and leads to the V1 path. V2
            // gets no probe, but a NoClassDefFoundError while constructing it still falls into the
            // chip-type fallback below.
            if(SystemProperties.getInt("sys.xbh.middleware.api.level",0)>=301000){
                Log.d("PlatformProxyProvide","MiddlewareV2PlatformProxy");
                iPlatformProxy = new MiddlewareV2PlatformProxy();
            }else {
                iPlatformProxy = new MiddlewareV1PlatformProxy();
                // probe call: fails when the V1 middleware API is not available
                iPlatformProxy.getDeviceID();
                Log.d("PlatformProxyProvide","MiddlewareV1PlatformProxy");
            }
        } catch (NoSuchMethodException | NoSuchMethodError | NoClassDefFoundError e) {
            e.printStackTrace();
            // The substring tests run in this order and the first match wins, so a chip type
            // containing both "3288" and "811" gets Old3288PlatformProxy. Values containing "510"
            // or "320" share one backend. A missing property reads as "", matches none of the
            // tests and gets OldMiddlewarePlatformProxy.
            if(SystemProperties.get("ro.product.chip.type","").contains("3288")){
                iPlatformProxy = new Old3288PlatformProxy();
                Log.d("PlatformProxyProvide","Old3288PlatformProxy");
            }else if(SystemProperties.get("ro.product.chip.type","").contains("811")){
                iPlatformProxy = new Old811MiddlewarePlatformProxy();
                Log.d("PlatformProxyProvide","Old811MiddlewarePlatformProxy");
            }else if(SystemProperties.get("ro.product.chip.type","").contains("510") ||
                    SystemProperties.get("ro.product.chip.type","").contains("320")){
                iPlatformProxy = new Old510MiddlewarePlatformProxy();
                Log.d("PlatformProxyProvide","Old510MiddlewarePlatformProxy");
            }else {
                iPlatformProxy = new OldMiddlewarePlatformProxy();
                Log.d("PlatformProxyProvide","OldMiddlewarePlatformProxy");
            }
        }
        return iPlatformProxy;
    }
}
