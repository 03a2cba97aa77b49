/*
 * Handles a feed-list request by starting AdLoader with a callback that reports back to this
 * adapter and to the request's listener.
 */
package com.android.util.h.aip.feedlist.loader;

import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.core.feedlist.AdLoader;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;

public class FeedListAdapter extends AdHandler {

    @Override
    public boolean processAd(AdRequest request) {
        // The request's listener must be a FeedListNativeAdListener, or this cast throws
        // ClassCastException.
        FeedListNativeAdListener listener = (FeedListNativeAdListener) request.getAdListener();
        AdLoader.load(request, new FeedListLoadCallback(this, listener));
        // The return value only says the load was started; results arrive later through the
        // callback.
        return true;
    }
}
