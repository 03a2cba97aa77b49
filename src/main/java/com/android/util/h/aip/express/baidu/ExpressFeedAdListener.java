/*
 * Receives the Baidu feed load result for an express request. Each response is passed through the
 * owner's isAllowCallback check, and the ones that pass are wrapped as BaiduExpressAdData. On
 * success and on every error path the host listener is told first and then the owning adapter.
 * Landing-page close and video download events are only logged.
 */
package com.android.util.h.aip.express.baidu;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.aip.core.express.NativeResponseWrapper;
import com.android.util.h.aip.core.model.AdConfig;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressLoadListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.ArrayList;
import java.util.List;

class ExpressFeedAdListener implements BaiduNativeManager.FeedAdListener {

	final AdRequest adRequest;
	final AdConfig adConfig;
	final BaiduExpressAdapter owner;
	final NativeExpressLoadListener listener;

	ExpressFeedAdListener(BaiduExpressAdapter owner, NativeExpressLoadListener listener, AdRequest adRequest, AdConfig adConfig) {
		this.adRequest = adRequest;
		this.adConfig = adConfig;
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onLpClosed() {

		Logger.log("LLBDTMP2ADFEDLTAHIMPL", "onLpClosed enter ");
	}

	@Override
	public void onNativeFail(int errorCode, String message) {

		Logger.log("LLBDTMP2ADFEDLTAHIMPL", "onLoadFail enter [errorCode=" + errorCode + "  message=" + message + "]");
		ErrorInfo error = new ErrorInfo(errorCode, message);
		listener.onAdError(error);
		owner.onAdError(error);

	}

	@Override
	public void onNativeLoad(List<NativeResponse> list) {

		Logger.log("LLBDTMP2ADFEDLTAHIMPL", "onNativeLoad list.size = " + list.size());

		List<NativeExpressAdData> ads = new ArrayList<>();
		// i is the index in the SDK's list, not in the filtered one, so positions skip rejected
		// items: if item 1 of 3 is rejected, the kept ads carry positions 0 and 2.
		for (int i = 0; i < list.size(); i++) {
			NativeResponse nativeResponse = list.get(i);
			// Responses the owner rejects for this request and eCPM level are dropped without any
			// callback.
			if(!owner.isAllowCallback(adRequest,nativeResponse.getECPMLevel(),
					new NativeResponseWrapper(nativeResponse),false)){
				continue;
			}
			ads.add(new BaiduExpressAdData(i, adConfig, nativeResponse, owner));
		}

		// An empty SDK list, or one whose responses were all rejected, ends as error 120012
		// "loadedEmpty" instead of an empty success.
		if (ads.size() > 0) {
			listener.onAdLoaded(ads);
			// The adapter is passed itself as the argument.
			owner.onFeedListADLoaded(owner);
		} else {
			ErrorInfo error = new ErrorInfo(120012, "loadedEmpty");
			listener.onAdError(error);
			owner.onAdError(error);
		}
	}

	@Override
	public void onNoAd(int errorCode, String message) {

		// No-fill passes the SDK's code and message through unchanged, without a log line.
		ErrorInfo error = new ErrorInfo(errorCode, message);
		listener.onAdError(error);
		owner.onAdError(error);
	}

	@Override
	public void onVideoDownloadFailed() {

		Logger.log("LLBDTMP2ADFEDLTAHIMPL", "onVideoDownloadFailed enter ");
	}

	@Override
	public void onVideoDownloadSuccess() {

		Logger.log("LLBDTMP2ADFEDLTAHIMPL", "onVideoDownloadSuccess enter ");
	}


}
