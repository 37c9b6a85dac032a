/*
 * Meant for a class path that includes the vendor framework; it checks which proxy start-up chose
 * and that the middleware binding arrives.
 */
package com.jaldeza;

import static org.junit.Assert.assertTrue;

import com.jaldeza.platform.PlatformInterfaceManager;
import com.jaldeza.platform.middlewareV1.MiddlewareV1PlatformProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import xbh.platform.middleware.MiddleWareServiceStandIn;

/** Start-up on a V1 board: the vendor framework answers, so the V1 proxy is picked. */
@RunWith(RobolectricTestRunner.class)
public class StartUpOnV1BoardTest {

    @Test
    public void startUpPicksTheV1ProxyAndBindsTheMiddleware() {
        // The chosen proxy is held in a private field, so it is read by name.
        assertTrue(ReflectionHelpers.getField(PlatformInterfaceManager.getInstance(), "mPlatformProxy")
                instanceof MiddlewareV1PlatformProxy);
        SystemApplication.mService = null;
        ShadowLooper.idleMainLooper();
        assertTrue(SystemApplication.mService instanceof MiddleWareServiceStandIn);
    }
}
