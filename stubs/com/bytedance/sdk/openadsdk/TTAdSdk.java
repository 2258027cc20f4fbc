// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.MediationManager;

/** Ready once started; ads it creates without a context of their own use the one it was initialised with. */
public final class TTAdSdk {
    static Context appContext;
    private static boolean ready;
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static final MediationManager MEDIATION_MANAGER = new MediationManager();

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig config) {
        appContext = context.getApplicationContext();
        return true;
    }

    /**
     * Never calls fail and ignores init's config; the real SDK calls fail when initialisation goes
     * wrong.
     */
    public static void start(Callback callback) {
        ready = true;
        StandIn.post(callback::success);
    }

    public static boolean isSdkReady() {
        return ready;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    public static MediationManager getMediationManager() {
        return MEDIATION_MANAGER;
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
