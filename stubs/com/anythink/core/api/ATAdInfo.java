// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.core.api;

import java.util.Collections;
import java.util.Map;

/** The ad source that filled: the stand-in network itself, which has no firm id of its own (0). */
public class ATAdInfo {
    private final String networkPlacementId;
    private final double ecpm;

    public ATAdInfo(String networkPlacementId, double ecpm) {
        this.networkPlacementId = networkPlacementId;
        this.ecpm = ecpm;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getNetworkPlacementId() {
        return networkPlacementId;
    }

    public Map<String, Object> getExtInfoMap() {
        return Collections.emptyMap();
    }
}
