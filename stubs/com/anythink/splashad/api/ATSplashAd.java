// Stand-in for the closed AnyThink/TopOn ad SDK (com.anythink): only the members this app calls.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.StandIn;

import java.util.Map;

/** Shown in a container: the placeholder, once attached, reports shown, then dismissed. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private ATAdInfo loaded;

    /**
     * fetchAdTimeout is ignored in this stub, so onAdLoadTimeout never fires, unlike the SDK,
     * which times out the fetch.
     */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void loadAd() {
        StandIn.post(() -> {
            loaded = new ATAdInfo(placementId, StandIn.ecpmOf(placementId));
            listener.onAdLoaded(false);
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(loaded);
    }

    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = loaded;
        loaded = null;
        container.addView(StandIn.placeholder(activity, () -> {
            listener.onAdShow(info);
            StandIn.post(() -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
        }));
    }
}
