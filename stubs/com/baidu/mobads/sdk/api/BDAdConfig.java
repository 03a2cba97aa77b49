// Stand-in for the Baidu mobads SDK's BDAdConfig (the SDK is not served here): the SDK's setup
// with the app's name and sid; init has nothing to start in the stand-in.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    /**
     * Does nothing in this stub, unlike the SDK's init, which starts the SDK.
     */
    public void init() {
    }

    public static class Builder {
        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
