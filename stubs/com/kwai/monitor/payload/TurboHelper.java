// Stand-in for Kuaishou's closed Turbo payload SDK (com.kwai.monitor.payload): only the member this app calls. The
// SDK reads the channel that Kuaishou's ad platform packs into the APK; an APK built here carries none.
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    /** The channel packed into the APK by Kuaishou's ad platform, or null. */
    public static String getChannel(Context context) {
        return null;
    }
}
