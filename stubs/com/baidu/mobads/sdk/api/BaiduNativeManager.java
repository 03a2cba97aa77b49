/*
 * Stand-in for the Baidu mobads SDK's BaiduNativeManager (feed part), which no registry serves.
 * The ad server can't be had: loadFeedAd answers with the responses given for the placement
 * through setFeedAds, else onNoAd.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaiduNativeManager {

    public static final int ERROR_NO_AD = 3040001;

    private static final Map<String, List<NativeResponse>> FEED_ADS = new HashMap<>();

    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    /** The responses the placement's loads get from now on; null takes them away. */
    public static void setFeedAds(String adPlaceId, List<NativeResponse> responses) {
        if (responses == null) {
            FEED_ADS.remove(adPlaceId);
        } else {
            FEED_ADS.put(adPlaceId, new ArrayList<>(responses));
        }
    }

    /**
     * Calls the listener at once, inside loadFeedAd, from a static map, where the SDK requests ads
     * from its server and answers later.
     */
    public void loadFeedAd(FeedAdListener listener) {
        List<NativeResponse> responses = FEED_ADS.get(adPlaceId);
        if (responses == null) {
            listener.onNoAd(ERROR_NO_AD, "no ad for " + adPlaceId);
        } else {
            listener.onNativeLoad(new ArrayList<>(responses));
        }
    }

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);

        void onNoAd(int code, String msg);

        void onNativeFail(int code, String msg);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
