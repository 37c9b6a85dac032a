// Stand-in for the panel SDK's callback id table com.talrarex.unf.client.UNF_CB_ID: like UNF_ID, it reports the
// source line of its own line query, which API.checkApi compares with the middleware's.
package com.talrarex.unf.client;

public class UNF_CB_ID {
    public static int getUNF_CB_ID_LINE() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if ("UNF_CB_ID.java".equals(element.getFileName()) && "getUNF_CB_ID_LINE".equals(element.getMethodName())) {
                return element.getLineNumber();
            }
        }
        return 0;
    }
}
