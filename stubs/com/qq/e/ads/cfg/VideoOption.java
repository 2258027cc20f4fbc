// Stand-in for the closed Tencent GDT ad SDK (com.qq.e): only the members this app calls.
package com.qq.e.ads.cfg;

public final class VideoOption {
    private VideoOption() {
    }

    public static final class Builder {
        /**
         * Every setter ignores its argument here, while the real builder keeps each option in the
         * VideoOption it builds.
         */
        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            return this;
        }

        public VideoOption build() {
            return new VideoOption();
        }
    }
}
