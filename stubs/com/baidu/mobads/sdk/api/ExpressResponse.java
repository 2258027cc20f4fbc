// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

/** Its view is the placeholder: render() reports rendered, and attaching it reports the exposure. */
public class ExpressResponse {
    private final Context context;
    private final int ecpm;
    private ExpressInteractionListener listener;
    private View view;

    ExpressResponse(Context context, int ecpm) {
        this.context = context;
        this.ecpm = ecpm;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public String getECPMLevel() {
        return String.valueOf(ecpm);
    }

    public View getExpressAdView() {
        if (view == null) {
            view = StandIn.placeholder(context, () -> {
                if (listener != null) {
                    listener.onAdExposed();
                }
            });
        }
        return view;
    }

    public void render() {
        View rendered = getExpressAdView();
        StandIn.post(() -> {
            if (listener != null) {
                // Width and height are always 0 in this stub, whereas Baidu's reports the rendered
                // size.
                listener.onAdRenderSuccess(rendered, 0f, 0f);
            }
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String message, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
