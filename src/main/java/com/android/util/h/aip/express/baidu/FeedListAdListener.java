/*
 * Handles the Baidu feed load result for self-rendered native ads. Each response that passes the
 * owner's isAllowCallback check becomes a BaiduNativeAdData bound to the request's AdSlot. Unlike
 * the express listener, this one notifies the owning adapter before the host listener on every
 * path.
 */
package com.android.util.h.aip.express.baidu;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.aip.core.express.NativeResponseWrapper;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.aip.core.model.AdSlot;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;
import com.android.util.h.api.feedlist.NativeAdData;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

class FeedListAdListener implements BaiduNativeManager.FeedAdListener {

	final FeedListNativeAdListener listener;
	final AdRequest adRequest;
	final AdSlot adSlot;
	final BaiduFeedListAdapter owner;

	FeedListAdListener(BaiduFeedListAdapter owner, AdRequest adRequest, AdSlot adSlot, FeedListNativeAdListener listener) {
		this.owner = owner;
		this.adRequest = adRequest;
		this.adSlot = adSlot;
		this.listener = listener;
	}

	@Override
	public void onLpClosed() {

		Logger.log("LLBDNADFDLISTADHDRIMPL", "onLpClosed");
	}

	@Override
	public void onNativeFail(int errorCode, String message) {

		ErrorInfo error = new ErrorInfo(errorCode, message);
		owner.onAdError(error);
		listener.onAdError(error);
	}

	@Override
	public void onNativeLoad(List<NativeResponse> list) {

		List<NativeAdData> ads = new ArrayList<>();
		// No list index is kept here, unlike the express path.
		for (NativeResponse nativeResponse : list) {
			if (!owner.isAllowCallback(adRequest, nativeResponse.getECPMLevel()
					, new NativeResponseWrapper(nativeResponse), false)) continue;
			ads.add(new BaiduNativeAdData(nativeResponse, adSlot, owner));
		}
		// If the list is empty or every response was rejected, error 120012 "loadedEmpty" goes to
		// both receivers.
		if (ads.size() > 0) {
			// The adapter's loaded callback is passed null rather than the ads.
			owner.onADLoaded(null);
			listener.onAdLoaded(ads);
		} else {
			ErrorInfo error = new ErrorInfo(120012, "loadedEmpty");
			owner.onAdError(error);
			listener.onAdError(error);
		}
	}

	@Override
	public void onNoAd(int errorCode, String message) {

		ErrorInfo error = new ErrorInfo(errorCode, message);
		owner.onAdError(error);
		listener.onAdError(error);
	}

	@Override
	public void onVideoDownloadFailed() {

		Logger.log("LLBDNADFDLISTADHDRIMPL", "onVideoDownloadFailed");
	}

	@Override
	public void onVideoDownloadSuccess() {

		Logger.log("LLBDNADFDLISTADHDRIMPL", "onVideoDownloadSuccess");
	}
}
