// Stand-in for the Baidu mobads SDK's CPUAdRequest (the SDK is not served here): the parameters
// of a content (CPU) feed request; the stand-in's answers do not depend on them.
package com.baidu.mobads.sdk.api;

public class CPUAdRequest {

    public static class Builder {
        /**
         * The setters here ignore their arguments, which the SDK's builder keeps for the request.
         */
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String customUserId) {
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize lpFontSize) {
            return this;
        }

        public Builder setLpDarkMode(boolean lpDarkMode) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
