/*
 * Holds one HDMI CEC device's port, logical address, vendor ID and OSD name, exactly as passed to
 * the constructor or to the later setters.
 */
package com.selnelor.android.tvapi.vo;

public class HdmiCecDeviceInfo { 
    private int iHdmiDevPort;
    private int iLogicAddr;
    private int iDevVendID; 
    private String strOsdName;
    /**
     * There is no no-argument constructor. The arguments are port, logical address, name, then
     * vendor ID, which differs from the field order, so check the two ints that sit around the
     * name.
     */
    public HdmiCecDeviceInfo(int iHdmiDevPort,int iLogicAddr,String strOsdName,int iDevVendID){
    	this.iHdmiDevPort = iHdmiDevPort;
    	this.iLogicAddr = iLogicAddr;
    	this.strOsdName = strOsdName;
    	this.iDevVendID = iDevVendID;
    }
    public int getHdmiDevPort() {
        return iHdmiDevPort;
    }
    
    public void setHdmiDevPort(int iHdmiDevPort) {
        this.iHdmiDevPort = iHdmiDevPort;
    }
    
    public int getLogicAddr() {
        return iLogicAddr;
    }
    
    public void setLogicAddr(int iLogicAddr) {
        this.iLogicAddr = iLogicAddr;
    }
    
    public int getDevVendID() {
        return iDevVendID;
    }
    
    public void setDevVendID(int iDevVendID) {
        this.iDevVendID = iDevVendID;
    }
    
    /**
     * The name accessors are spelled getosdName and setosdName, and the string is stored as given,
     * null included.
     */
    public String getosdName(){
    	return strOsdName;
    }
    
    public void setosdName(String strOsdName){
    	this.strOsdName = strOsdName;
    }
    
    @Override
    public String toString() {
        return "HdmiCecDeviceInfo [iHdmiDevPort=" + iHdmiDevPort
                + ", iLogicAddr=" + iLogicAddr  + ", iDevVendID=" + iDevVendID 
                + ", strOsdName" +strOsdName+ "]";
    }


}
