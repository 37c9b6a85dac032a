/*
 * Shares one framework SNTP client across the app, so getNtpTime returns what the last successful
 * requestTime by any caller computed. requestTime does network I/O and blocks for up to the
 * timeout.
 */
package com.jaldeza.system.setting.utils;

/**
 * One SNTP client for the app, handing on to the framework's android.net.SntpClient.
 */
public class SntpClient {

    /**
     * Default server name, public and changeable.
     */
    public static String Ntp_Host_Name = "pool.ntp.org";

    private static SntpClient mInstance;

    private final android.net.SntpClient mClient = new android.net.SntpClient();

    public static synchronized SntpClient getInstance() {
        if (mInstance == null) {
            mInstance = new SntpClient();
        }
        return mInstance;
    }

    /**
     * Asks the server for the time; true when it answered within timeout ms.
     */
    public boolean requestTime(String host, int timeout) {
        return mClient.requestTime(host, timeout);
    }

    /**
     * The time computed from the last successful request.
     */
    public long getNtpTime() {
        return mClient.getNtpTime();
    }
}
