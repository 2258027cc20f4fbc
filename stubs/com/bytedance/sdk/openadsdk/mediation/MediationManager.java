// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;

/** The mediation side of the SDK, reached through TTAdSdk.getMediationManager(). */
public final class MediationManager {
    /**
     * The info is dropped here, while the real SDK applies it to its mediation's segment matching.
     */
    public void setUserInfoForSegment(MediationConfigUserInfoForSegment userInfo) {
    }
}
