// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

/** The data of a self-rendered ad; the app draws it itself. */
public class NativeUnifiedADData {
    private final int ecpm;

    NativeUnifiedADData(int ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Drops the listener, so no exposure or click ever fires.
     */
    public void setNativeAdEventListener(NativeADEventListener listener) {
    }

    public int getECPM() {
        return ecpm;
    }

    public void resume() {
    }

    public void destroy() {
    }
}
