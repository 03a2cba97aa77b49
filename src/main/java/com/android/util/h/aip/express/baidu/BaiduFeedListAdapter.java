/*
 * Starts a Baidu feed load for the slot's code id and returns at once. Results come later through
 * a load listener built from this handler, the request, its slot and the caller's listener.
 */
package com.android.util.h.aip.express.baidu;

import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;

/**
 * Loads Baidu feed ads of the request's slot as native ads. The request's listener must be a
 * FeedListNativeAdListener.
 */
public class BaiduFeedListAdapter extends AdHandler {

	@Override
	public boolean processAd(AdRequest request) {
		// Throws ClassCastException when the request carries another kind of listener.
		FeedListNativeAdListener listener = (FeedListNativeAdListener) request.getAdListener();
		BaiduNativeManager manager = new BaiduNativeManager(request.getContext(), request.getAdSlot().getCodeId());
		manager.loadFeedAd(new FeedListAdListener(this, request, request.getAdSlot(), listener));
		// True means only that the load was started.
		return true;
	}
}
