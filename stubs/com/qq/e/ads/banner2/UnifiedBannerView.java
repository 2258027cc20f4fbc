// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

/** Holds the placeholder once loaded; reports the exposure when the placeholder is attached. */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Always fills and never calls onNoAD, unlike the real banner, whose request can fail.
     */
    public void loadAD() {
        StandIn.post(() -> {
            removeAllViews();
            addView(StandIn.placeholder(getContext(), listener::onADExposure));
            listener.onADReceive();
        });
    }

    public int getECPM() {
        return StandIn.ecpmOf(posId);
    }

    public void destroy() {
        removeAllViews();
    }
}
