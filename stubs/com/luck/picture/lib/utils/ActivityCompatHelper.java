package com.luck.picture.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in (see {@link com.luck.picture.lib.PictureSelector}): whether an image may still be loaded for a context.
 */
public final class ActivityCompatHelper {
    private ActivityCompatHelper() {
    }

    /** False when the context is, or wraps, an activity that is finishing or destroyed. */
    public static boolean isValid(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                Activity activity = (Activity) c;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return context != null;
    }
}
