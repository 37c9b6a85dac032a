// Stand-in for the panel SDK's callback interface com.talrarex.unf.System.UNFSystemNotifyListener: a middleware
// event (key event 24577, local OTA check progress 36864) with its values and message strings.
package com.talrarex.unf.System;

import java.util.List;

public interface UNFSystemNotifyListener {
    void notifyMessage(int event, int k, int value, int extra, List<String> strEvent);
}
