// Stand-in for the panel SDK's entry point com.talrarex.sdk3.client.UserAPI: init hands the context on to the
// UNF client API, which connects to the middleware where there is one.
package com.talrarex.sdk3.client;

import android.content.Context;

import com.talrarex.unf.client.API;

public class UserAPI {
    private static UserAPI sInstance;

    public static synchronized UserAPI getInstance() {
        if (sInstance == null) {
            sInstance = new UserAPI();
        }
        return sInstance;
    }

    public boolean init(Context context) {
        return API.getInstance().init(context);
    }
}
