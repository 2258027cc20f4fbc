// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

/** Shown in a container: the placeholder, once attached, reports presented and exposed, then dismissed. */
public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        StandIn.post(listener::onADLoaded);
    }

    public void show(ViewGroup container) {
        container.addView(StandIn.placeholder(container.getContext(), () -> {
            listener.onAdPresent();
            listener.onAdExposed();
            // Dismiss follows exposure at once in this stub, not after Baidu's countdown or a
            // skip.
            StandIn.post(listener::onAdDismissed);
        }));
    }

    public String getECPMLevel() {
        return String.valueOf(StandIn.ecpmOf(adPlaceId));
    }

    public void destroy() {
    }
}
