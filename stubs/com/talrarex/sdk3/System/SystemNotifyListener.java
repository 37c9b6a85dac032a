// Stand-in for the panel SDK's callback interface com.talrarex.sdk3.System.SystemNotifyListener: key events
// and local OTA package check progress, fanned out by SystemHelper.
package com.talrarex.sdk3.System;

import java.util.List;

public interface SystemNotifyListener {
    void onKeyEventCallBack(int type, int id);

    void onLocalOtaCheckProgress(int progress, List<String> errorList);
}
