// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private GDTAdSdk() {
    }

    /**
     * Does nothing, whereas the GDT SDK's init starts the SDK with this app id.
     */
    public static void init(Context context, String appId) {
    }
}
