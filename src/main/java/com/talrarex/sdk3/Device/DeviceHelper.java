/*
 * Routes board hardware requests (I2C, GPIO, panel TCON power, USB power, 12V output, hardware and
 * software watchdogs, 4G module, generic device controls) to one of two backends. Each method
 * first calls XbhManagerInf.isSupprotMW3 with the context from KeyStore.getApplicationContext().
 * When that is true, the request goes to the UNFDevice singleton; otherwise it goes to the object
 * returned by XbhManagerInf.getXbhManagerAPI. The class has no fields, so the backend check runs
 * again on every call rather than being cached. Exceptions from the fallback are caught and
 * printed, and the method then returns its starting default.
 */
package com.talrarex.sdk3.Device;

import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Device.UNFDevice;

public class DeviceHelper {
    /**
     * Passes the enum as its ordinal, so the value the UNF side sees is the constant's declaration
     * position. There is no fallback branch: without MW3 support the answer is always false,
     * whatever the hardware offers.
     */
    public boolean isSupport(EnumDeviceHardwareInterface enumDeviceHardwareInterface){
        // This check picks the backend. Reaching UNFDevice.getInstance() depends on it being true.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            return UNFDevice.getInstance().UNFIsSupport(enumDeviceHardwareInterface.ordinal());
        }else{
            return false;
        }
    }
    /**
     * Neither backend returns anything here, and a fallback exception is only printed, so the
     * caller gets no success or failure signal.
     */
    public void setI2CData(int navite, int[] data, int[] data_l){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            UNFDevice.getInstance().UNFSetI2CData(navite, data, data_l);
        }else{
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setI2CData(navite, data, data_l);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Unlike setI2CData, data_l is a single int here, not an array.
     */
    public  int[] getI2CData(int navite, int[] data, int data_l){
        // Stays null if the fallback throws, so callers must null-check before indexing the
        // result.
        int[] rData = null;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFGetI2CData(navite, data, data_l);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getI2CData(navite, data, data_l);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Returns false both when a backend reports false and when the fallback throws; the two cases
     * cannot be told apart.
     */
    public boolean setGpioDirection(int navite, int gpio, int index){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData =  UNFDevice.getInstance().UNFsetGpioDirection(navite, gpio, index);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setGpioDirection(navite, gpio, index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Uses the same routing as setI2CData. The GPIO value is a boolean, and nothing is returned.
     */
    public void setGpioData(int naive, boolean data){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            UNFDevice.getInstance().UNFSetGpioData(naive, data);
        }else{
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setGpioData(naive, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public boolean getGpioData(int naive){
        // False stands for both a low or unset GPIO and a fallback exception.
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFGetGpioData(naive);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getGpioData(naive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    public boolean getGpioInputData(int naive){
        boolean rData = false;
        // On MW3 this uses the dedicated UNFGetGpioInputData call.
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFGetGpioInputData(naive);
        }else{
            try {
                // The fallback reads through getGpioData on XbhManagerAPI, the same call
                // getGpioData uses.
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getGpioData(naive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    public boolean getPanelTconPower(){
        // If the fallback throws, false is returned, which reads the same as TCON power being off.
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFGetPanelTconPower();
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getPanelTconPower();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    public void setPanelTconPower(boolean index){
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            UNFDevice.getInstance().UNFSetPanelTconPower(index);
        }else{
            try {
                XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setPanelTconPower(index);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Both backends receive the USB selector as index.ordinal(), so reordering EnumDeviceUSB
     * constants changes which port is addressed.
     */
    public boolean setUsbPower(EnumDeviceUSB index, int naive, int data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // naive and data are forwarded unchanged; only the enum is converted.
            rData = UNFDevice.getInstance().UNFSetUsbPower(index.ordinal(), naive, data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setUsbPower(index.ordinal(), naive, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Returns the backend's boolean; it stays false on a fallback exception.
     */
    public  boolean set12VOutPower(boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData =  UNFDevice.getInstance().UNFSet12VOutPower(data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set12VOutPower(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Hardware watchdog enable is routed through both backends, unlike the timeout and manual-mode
     * setters below.
     */
    public boolean setHwWatchDogEnable(boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSetHwWatchDogEnable(data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setHwWatchDogEnable(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Only the MW3 path can set the timeout. Otherwise this returns false without calling
     * XbhManagerAPI.
     */
    public boolean setHwWatchDogTimeOut(int data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSetHwWatchDogTimeOut(data);
        }
        return rData;
    }
    /**
     * Like setHwWatchDogTimeOut, manual mode exists only on the MW3 path and otherwise yields
     * false.
     */
    public boolean setHwWatchDogManualMode(boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSetHwWatchDogManualMode(data);
        }
        return rData;
    }

    /**
     * Takes no arguments, so it feeds whatever hardware watchdog the backend manages.
     */
    public boolean hwWatchDogFeed(){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFHwWatchDogFeed();
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).hwWatchDogFeed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * The int is forwarded unchanged. The soft-watchdog enable, feed and time calls all take it
     * first, so callers pass the same value to each.
     */
    public boolean setSoftWatchDogEnable(int navite, boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSetSoftWatchDogEnable(navite, data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSoftWatchDogEnable(navite, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    public boolean softWatchDogFeed(int navite){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSoftWatchDogFeed(navite);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).softWatchDogFeed(navite);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * data is forwarded as given; no range is checked here.
     */
    public boolean setSoftWatchDogTime(int navite, int data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSetSoftWatchDogTime(navite, data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setSoftWatchDogTime(navite, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Reports the backend's boolean, or false on a fallback exception.
     */
    public boolean set4gModulePower(boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSet4gModulePower(data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set4gModulePower(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * data is forwarded unchanged to whichever backend is selected.
     */
    public boolean set4gModuleReset(boolean data){
        boolean rData = false;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            rData = UNFDevice.getInstance().UNFSet4gModuleReset(data);
        }else{
            try {
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).set4gModuleReset(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
    /**
     * Returns an int, unlike most methods here. For example, EDP_POWER is sent as ordinal 3 to
     * either backend.
     */
    public int setDeviceControl(EnumDeviceCtrl index, int naive, int data){
        // 0 stands for MW3 failure and also for a thrown fallback exception.
        int rData = 0;
        if(XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext())){
            // The MW3 boolean is converted to 1 for true; false leaves 0.
            if( UNFDevice.getInstance().UNFSetDeviceControl(index.ordinal(), naive, data))
                rData = 1;
        }else{
            try {
                // The fallback's int is returned as is, so values other than 0 and 1 can only come
                // from this branch.
                rData = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setDeviceControl(index.ordinal(), naive, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rData;
    }
}
