// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/** render() reports rendered; its view, the placeholder, reports shown when attached. */
public class TTNativeExpressAd {
    private final Context context;
    private final MediationBaseManager mediationManager;
    private ExpressAdInteractionListener listener;
    private View expressAdView;

    TTNativeExpressAd(Context context, MediationBaseManager mediationManager) {
        this.context = context;
        this.mediationManager = mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored, so the callback is never called; in the real SDK it reports the user's dislike
     * choices.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        if (expressAdView == null) {
            expressAdView = StandIn.placeholder(context, () -> {
                if (listener != null) {
                    listener.onAdShow(expressAdView, 0);
                }
            });
        }
        return expressAdView;
    }

    public void render() {
        View view = getExpressAdView();
        StandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, 0f, 0f);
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

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
