// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** What an ad's getMediationManager() answers: its price as shown, and that it is an express ad. */
public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    public MediationBaseManager(String slotId, int ecpm) {
        this.showEcpm = new MediationAdEcpmInfo(slotId, String.valueOf(ecpm));
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }

    public boolean isExpress() {
        return true;
    }

    public void destroy() {
    }
}
