// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** An express ad: render() reports rendered; its view, the placeholder, reports shown when attached. */
public class TTFeedAd {
    private final Context context;
    private final MediationBaseManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private View adView;

    TTFeedAd(Context context, MediationBaseManager mediationManager) {
        this.context = context;
        this.mediationManager = mediationManager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Ignored, so the callback is never called; in the real SDK it reports the user's dislike
     * choices.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getAdView() {
        if (adView == null) {
            adView = StandIn.placeholder(context, () -> {
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
            });
        }
        return adView;
    }

    public void render() {
        View view = getAdView();
        StandIn.post(() -> {
            if (renderListener != null) {
                renderListener.onRenderSuccess(view, 0f, 0f, true);
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Does nothing here; the real SDK frees the ad's resources.
     */
    public void destroy() {
    }
}
