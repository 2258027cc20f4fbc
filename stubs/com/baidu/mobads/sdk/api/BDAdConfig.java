// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public final class BDAdConfig {
    private BDAdConfig() {
    }

    /**
     * Initializes nothing in this stub, unlike Baidu's init.
     */
    public void init() {
    }

    public static final class Builder {
        public Builder setAppsid(String appsid) {
            return this;
        }

        public Builder putExtraParam(String key, String value) {
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig();
        }
    }
}
