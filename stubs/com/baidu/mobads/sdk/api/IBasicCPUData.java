// Stand-in for the Baidu mobads SDK's IBasicCPUData (the SDK is not served here): one content
// feed item. onImpression and handleClick report IMPRESSION and CLICK to the status listener.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/**
 * A class with a constructor in this stub, while in the SDK it is an interface whose items come
 * from the content feed.
 */
public class IBasicCPUData {
    private final String type;
    private final String title;
    private final String vUrl;
    private final List<String> imageUrls;
    private final List<String> smallImageUrls;
    private CpuNativeStatusCB statusListener;

    public IBasicCPUData(String type, String title, String vUrl, List<String> imageUrls,
                         List<String> smallImageUrls) {
        this.type = type;
        this.title = title;
        this.vUrl = vUrl;
        this.imageUrls = imageUrls;
        this.smallImageUrls = smallImageUrls;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getVUrl() {
        return vUrl;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public List<String> getSmallImageUrls() {
        return smallImageUrls;
    }

    public void setStatusListener(CpuNativeStatusCB listener) {
        statusListener = listener;
    }

    public void onImpression(View view) {
        report("IMPRESSION");
    }

    /**
     * Only reports CLICK, where the SDK's handleClick also opens the item.
     */
    public void handleClick(View view) {
        report("CLICK");
    }

    private void report(String performance) {
        if (statusListener != null) {
            statusListener.onNotifyPerformance(performance);
        }
    }

    public interface CpuNativeStatusCB {
        void onAdDownloadWindowShow();

        void onPermissionShow();

        void onPermissionClose();

        void onPrivacyClick();

        void onPrivacyLpClose();

        void onNotifyPerformance(String performance);

        void onAdStatusChanged(String appPackageName, int progress);
    }
}
