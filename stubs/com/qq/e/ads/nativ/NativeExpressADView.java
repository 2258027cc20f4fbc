// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;

/** render() puts the placeholder in and reports rendered; the exposure follows when it is attached. */
public class NativeExpressADView extends FrameLayout {
    private final int ecpm;
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, int ecpm, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.ecpm = ecpm;
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            removeAllViews();
            // The placeholder takes no clicks, so onADClicked and onADClosed never fire, unlike
            // the GDT SDK's ad view.
            addView(StandIn.placeholder(getContext(), () -> listener.onADExposure(this)));
            listener.onRenderSuccess(this);
        });
    }

    public int getECPM() {
        return ecpm;
    }
}
