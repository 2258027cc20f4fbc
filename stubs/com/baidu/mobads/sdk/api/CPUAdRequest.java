// Stand-in for the closed Baidu ad SDK (com.baidu.mobads.sdk.api): only the members this app calls.
package com.baidu.mobads.sdk.api;

public final class CPUAdRequest {
    private CPUAdRequest() {
    }

    public static final class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String userId) {
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            return this;
        }

        /**
         * The setters above record nothing in this stub, so no setting reaches the request.
         */
        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
