package com.binioter.guideview;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in (see {@link Component}): the guide under the obfuscated name the app uses. */
public class C158yyyyyC_2 extends Guide {

    C158yyyyyC_2(GuideBuilder builder) {
        super(builder);
    }

    /** Shows the guide over {@code overlay}. */
    public void C9989dddCdd(Activity activity, ViewGroup overlay) {
        show(activity, overlay);
    }

    /** Closes the guide. */
    public void C306rrCrrr1() {
        dismiss();
    }
}
