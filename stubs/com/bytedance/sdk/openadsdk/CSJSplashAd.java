// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** Its view is the placeholder; once attached it reports shown, then closed. */
public class CSJSplashAd {
    private final Context context;
    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private View splashView;

    CSJSplashAd(Context context, MediationBaseManager mediationManager) {
        this.context = context;
        this.mediationManager = mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = StandIn.placeholder(context, () -> {
                if (listener == null) {
                    return;
                }
                listener.onSplashAdShow(this);
                // Closes right after showing; a real splash ad closes only when the user skips it
                // or its countdown ends.
                StandIn.post(() -> listener.onSplashAdClose(this, 1));
            });
        }
        return splashView;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
