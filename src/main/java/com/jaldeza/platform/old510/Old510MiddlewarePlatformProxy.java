package com.jaldeza.platform.old510;

import com.jaldeza.platform.oldMiddleware.OldMiddlewarePlatformProxy;

/**
 * @Description 510/320 芯片的方法代理类，与旧中间件平台相同
 */
public class Old510MiddlewarePlatformProxy extends OldMiddlewarePlatformProxy {
}
