/*
 * Stand-in for the Baidu mobads SDK's StyleParams (the look of a FeedNativeView), which no
 * registry serves; it holds the choices made through its Builder.
 */
package com.baidu.mobads.sdk.api;

public class StyleParams {

    boolean showActionButton;
    boolean showDialogFrame;
    boolean regionClick;
    boolean showDownloadInfo;

    public static class Builder {
        private final StyleParams params = new StyleParams();

        public Builder setShowActionButton(boolean show) {
            params.showActionButton = show;
            return this;
        }

        public Builder setShowDialogFrame(boolean show) {
            params.showDialogFrame = show;
            return this;
        }

        public Builder setRegionClick(boolean regionClick) {
            params.regionClick = regionClick;
            return this;
        }

        public Builder setShowDownloadInfo(boolean show) {
            params.showDownloadInfo = show;
            return this;
        }

        public StyleParams build() {
            return params;
        }
    }
}
