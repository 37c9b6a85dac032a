/*
 * Runs as an accessibility service only so that it can host a binding: on creation it binds to the
 * middleware service and publishes the resulting interface in the static field mService. The
 * connection callback fills mService when the bind succeeds and clears it on disconnect. Any other
 * code that reads mService must allow for null, both before the connection arrives and after it
 * drops. Accessibility events and interrupts are ignored.
 */
package com.jaldeza.system.base.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import xbh.platform.middleware.IMiddleWareAidlInterface;

public class AdAidlService extends AccessibilityService {

    /**
     * Shared with any class that reads it statically; it is null until onServiceConnected runs and
     * again after onServiceDisconnected.
     */
    public static IMiddleWareAidlInterface mService = null;

    private ServiceConnection connection = new ServiceConnection(){
        public void onServiceConnected(ComponentName className, IBinder service){
            Log.i("AdAidlService", "onServiceConnected");
            // If asInterface returns null, only a log line is written and mService stays null.
            mService = IMiddleWareAidlInterface.Stub.asInterface(service);
            if(mService == null){
                Log.i("AdAidlService", "asInterface failed");
            }

        }
        public void onServiceDisconnected(ComponentName className){
            Log.i("AdAidlService", "onServiceDisconnected");
            mService = null;
        }
    };


    /**
     * Events are deliberately ignored; the service exists only to keep the middleware binding.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public void onInterrupt() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        Intent intent = new Intent();
        intent.setAction("xbh.platform.middleware.MiddleWareService");
        intent.setPackage("xbh.platform.middleware");
        // BIND_AUTO_CREATE starts the target service if it is not already running, so the
        // connection callback may arrive some time after onCreate returns.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Log.i("AdAidlService", "AdAidlService.onCreate()");
    }
    @Override
    protected void finalize() throws Throwable {
        Log.i("AdAidlService","adaidiservice.finalize()...");
        super.finalize();
    }
}
