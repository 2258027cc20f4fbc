// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

/** The user data the app hands the mediation for segmenting; only the custom infos are ever set. */
public class MediationConfigUserInfoForSegment {
    private Map<String, String> customInfos;

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }

    public Map<String, String> getCustomInfos() {
        return customInfos;
    }

    /**
     * This getter is fixed here, as are the ones below, while the real class returns what its
     * setters stored.
     */
    public String getGender() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public int getAge() {
        return 0;
    }

    public String getSubChannel() {
        return null;
    }

    public String getUserValueGroup() {
        return null;
    }
}
