/*
 * Turns an AdLoader response into NativeAdData through NativeAdDataConverter and reports the
 * outcome to the host listener first and then to the adapter.
 */
package com.android.util.h.aip.feedlist.loader;

import com.android.util.h.aip.core.feedlist.AdLoader;
import com.android.util.h.aip.ui.AdResponse;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;
import com.android.util.h.api.feedlist.NativeAdData;

import java.util.List;

class FeedListLoadCallback implements AdLoader.Callback {

    final FeedListAdapter adapter;
    final FeedListNativeAdListener listener;

    FeedListLoadCallback(FeedListAdapter adapter, FeedListNativeAdListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onLoaded(AdResponse response) {
        List<NativeAdData> ads = new NativeAdDataConverter().convert(response, adapter);

        // A response that converts to no ads becomes error 500 instead of an empty success list.
        if (ads.size() == 0) {
            ErrorInfo e = new ErrorInfo(500, "广告无填充");
            listener.onAdError(e);
            adapter.onAdError(e);
        } else {
            listener.onAdLoaded(ads);
            // As in the Baidu listeners, onADLoaded is passed null.
            adapter.onADLoaded(null);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Loader errors go through unchanged.
        listener.onAdError(errorInfo);
        adapter.onAdError(errorInfo);
    }
}
