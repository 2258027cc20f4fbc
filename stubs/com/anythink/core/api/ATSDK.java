// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.core.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

public final class ATSDK {
    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    /** There is no test device here, so the callback never fires. */
    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
    }

    public static void setATPrivacyConfig(ATPrivacyConfig config) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }

    /**
     * Does nothing in this stub, unlike the SDK's init, which starts the SDK; no network is set
     * up.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<String> networkFirmIds) {
    }

    public interface DeviceInfoCallback {
        void deviceInfo(String info);
    }
}
