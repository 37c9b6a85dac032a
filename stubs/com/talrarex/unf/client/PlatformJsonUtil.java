// Stand-in for the panel SDK's com.talrarex.unf.client.PlatformJsonUtil: putString takes key, value pairs in
// turn and makes them the JSON object that getJsonString returns.
package com.talrarex.unf.client;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformJsonUtil {
    private JSONObject mJson = new JSONObject();

    public void putString(String[] keyValue) throws JSONException {
        mJson = new JSONObject();
        for (int i = 0; i + 1 < keyValue.length; i += 2) {
            mJson.put(keyValue[i], keyValue[i + 1]);
        }
    }

    public String getJsonString() {
        return mJson.toString();
    }
}
