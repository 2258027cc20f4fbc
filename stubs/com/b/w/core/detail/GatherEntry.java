// Stand-in for the maker's closed ad-detail helper (com.b.w.core.detail): only the members this app calls.
package com.b.w.core.detail;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.b.w.ad.pangle.gather.ICheckPanglePluginVersionExistingSwitch;

import java.util.Map;

import kotlin.Pair;

/** Gathers nothing: it reads no ad's insides, so every question about an ad answers null. */
public final class GatherEntry {
    private GatherEntry() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void setCheckPanglePluginVersionExistingSwitch(ICheckPanglePluginVersionExistingSwitch checkSwitch) {
    }

    public static Map<String, Object> gather(Object ad) {
        return null;
    }

    public static Map<String, Object> gatherTTValue(Object ad) {
        return null;
    }

    public static String getRequestId(Object ad) {
        return null;
    }

    public static Pair<Integer, Object> getRealAdFromTopon(ATAdInfo adInfo) {
        return null;
    }
}
