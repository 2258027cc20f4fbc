// Stand-in for the closed Huawei advertising-id client (com.huawei.hms.ads.identifier): only the members this app calls.
package com.huawei.hms.ads.identifier;

import android.content.Context;

/** No Huawei id service runs on this host: no id is available and none is given. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    /**
     * Always false here, while the real client checks whether the device's id service is present.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        private Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
