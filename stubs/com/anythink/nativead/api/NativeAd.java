// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.StandIn;

/** Rendering puts the placeholder into the container; attaching it reports the impression. */
public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener listener;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public ATAdInfo getAdInfo() {
        return adInfo;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
        // The selfRenderView argument is ignored in this stub and a placeholder is shown, whereas
        // the SDK renders the given view.
        view.removeAllViews();
        view.addView(StandIn.placeholder(view.getContext(), () -> {
            if (listener != null) {
                listener.onAdImpressed(view, adInfo);
            }
        }));
    }

    public void prepare(ATNativeAdView view, Object prepareInfo) {
    }

    public void destory() {
    }
}
