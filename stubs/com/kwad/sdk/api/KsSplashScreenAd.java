// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Its view is the placeholder; once attached it reports the show started, then ended. */
public final class KsSplashScreenAd {
    private final int ecpm;

    KsSplashScreenAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    /**
     * The show ends one main-thread turn after it starts, and no skip or click is ever reported,
     * unlike the real splash view.
     */
    public View getView(Context context, SplashScreenAdInteractionListener listener) {
        return StandIn.placeholder(context, () -> {
            listener.onAdShowStart();
            StandIn.post(listener::onAdShowEnd);
        });
    }

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
