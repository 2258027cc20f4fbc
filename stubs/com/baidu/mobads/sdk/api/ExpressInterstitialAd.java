// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

/** Loading reports loaded and cached; showing reports exposed, then closed. */
public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        StandIn.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        // Close follows exposure at once in this stub; Baidu's reports close only when the user
        // closes the ad.
        StandIn.post(() -> {
            listener.onADExposed();
            listener.onAdClose();
        });
    }

    public String getECPMLevel() {
        return String.valueOf(StandIn.ecpmOf(adPlaceId));
    }
}
