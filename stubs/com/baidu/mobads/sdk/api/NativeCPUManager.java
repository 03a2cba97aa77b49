// Stand-in for the Baidu mobads SDK's NativeCPUManager (the SDK is not served here; its content
// server can't be had): loadAd answers on the main thread with the items given to give() for
// that channel and page (each batch answers one load), else with onAdError.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeCPUManager {
    private static final Map<String, List<IBasicCPUData>> sItems = new HashMap<>();
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    /** Gives the items that the content server answers for one page of a channel. */
    public static void give(int channelId, int page, List<IBasicCPUData> items) {
        sItems.put(channelId + "/" + page, items);
    }

    /**
     * In this stub the constructor drops context and appsid, and setRequestParameter,
     * setRequestTimeoutMillis and loadAd's isShowAd change nothing, whereas the SDK sends these
     * with its content request.
     */
    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    public void loadAd(int page, int channelId, boolean isShowAd) {
        final List<IBasicCPUData> items = sItems.remove(channelId + "/" + page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (items == null) {
                    listener.onAdError("no content for page", 0);
                } else {
                    listener.onAdLoaded(items);
                }
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();
    }
}
