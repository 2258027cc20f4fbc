// Stand-in for the closed Pangle/CSJ ad SDK with its mediation (com.bytedance.sdk.openadsdk): only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** What every stand-in ad shares: its price, its placeholder view and the main-thread callbacks. */
final class StandIn {
    private StandIn() {
    }

    /** The stand-in network prices a placement at the last three digits of its id (0 when it ends in none). */
    static int ecpmOf(String placementId) {
        if (placementId == null) {
            return 0;
        }
        int end = placementId.length();
        int start = end;
        while (start > 0 && end - start < 3 && Character.isDigit(placementId.charAt(start - 1))) {
            start--;
        }
        return start == end ? 0 : Integer.parseInt(placementId.substring(start, end));
    }

    /** A solid grey shape with the word "Ad"; runs shown once, when it is first attached to a window. */
    static View placeholder(Context context, Runnable shown) {
        TextView view = new TextView(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(0xFFD0D0D0);
        view.setBackground(shape);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setText("Ad");
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}
