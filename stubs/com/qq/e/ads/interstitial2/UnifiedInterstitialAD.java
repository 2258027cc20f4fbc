// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.StandIn;

/** Loading reports received and rendered; showing reports opened, exposed, then closed. */
public class UnifiedInterstitialAD {
    private final String posId;
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
    }

    public void setVideoOption(VideoOption option) {
    }

    public void loadAD() {
        // Always succeeds without any request, so onNoAD and onRenderFail never fire, unlike the
        // GDT SDK, where loading can fail.
        StandIn.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void loadFullScreenAD() {
        loadAD();
    }

    public void show(Activity activity) {
        StandIn.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            listener.onADClosed();
        });
    }

    public void showFullScreenAD(Activity activity) {
        show(activity);
    }

    public int getECPM() {
        return StandIn.ecpmOf(posId);
    }

    /** The shown ad has already closed itself; nothing is left on screen. */
    public void close() {
    }

    public void destroy() {
    }
}
