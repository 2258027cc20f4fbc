// Stand-in for the closed Kuaishou ad SDK (com.kwad.sdk.api): only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Its view is the placeholder; it reports shown when the view is attached. */
public final class KsFeedAd {
    private final int ecpm;
    private AdInteractionListener listener;

    KsFeedAd(int ecpm) {
        this.ecpm = ecpm;
    }

    public int getECPM() {
        return ecpm;
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Gives a grey placeholder that never reports a click or a dislike, whereas the real view
     * draws the ad itself.
     */
    public View getFeedView(Context context) {
        return StandIn.placeholder(context, () -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
