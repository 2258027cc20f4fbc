// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.StandIn;

/** Shown in a container: the placeholder, once attached, reports presented and exposed, then dismissed. */
public class SplashAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        StandIn.post(() -> listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        container.addView(StandIn.placeholder(container.getContext(), () -> {
            listener.onADPresent();
            listener.onADExposure();
            // Dismisses straight after exposure with no countdown: onADTick never fires, and
            // fetchDelay goes unused.
            StandIn.post(listener::onADDismissed);
        }));
    }

    public int getECPM() {
        return StandIn.ecpmOf(posId);
    }
}
