/*
 * Starts a Baidu feed load for the slot's code id and returns at once. Results come later through
 * a load listener built from this handler, the caller's listener, the request and its config.
 */
package com.android.util.h.aip.express.baidu;

import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.api.feedlist.NativeExpressLoadListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;

/**
 * Loads Baidu feed ads of the request's slot as express ads. The request's listener must be a
 * NativeExpressLoadListener.
 */
public class BaiduExpressAdapter extends AdHandler {

	@Override
	public boolean processAd(AdRequest request) {
		// Throws ClassCastException when the request carries another kind of listener.
		NativeExpressLoadListener listener = (NativeExpressLoadListener) request.getAdListener();
		BaiduNativeManager manager = new BaiduNativeManager(request.getContext(), request.getAdSlot().getCodeId());
		manager.loadFeedAd(new ExpressFeedAdListener(this, listener, request, request.getAdConfig()));
		// True means only that the load was started.
		return true;
	}
}
