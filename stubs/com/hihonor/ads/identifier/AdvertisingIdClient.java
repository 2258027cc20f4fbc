// Stand-in for the closed Honor advertising-id client (com.hihonor.ads.identifier): only the members this app calls.
package com.hihonor.ads.identifier;

import android.content.Context;

/** No Honor id service runs on this host: no id is available and none is given. */
public final class AdvertisingIdClient {
    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) {
        return null;
    }

    /**
     * Always false here, while the real client checks the device for Honor's id service.
     */
    public static boolean isAdvertisingIdAvailable(Context context) {
        return false;
    }

    public static final class Info {
        private final String id;
        private final boolean limit;

        private Info(String id, boolean limit) {
            this.id = id;
            this.limit = limit;
        }

        public String getId() {
            return id;
        }

        public boolean isLimit() {
            return limit;
        }
    }
}
