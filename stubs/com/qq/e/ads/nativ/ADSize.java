// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.nativ;

public final class ADSize {
    /**
     * Width and height are dropped, unlike the GDT SDK's ADSize, which keeps them.
     */
    public ADSize(int width, int height) {
    }
}
