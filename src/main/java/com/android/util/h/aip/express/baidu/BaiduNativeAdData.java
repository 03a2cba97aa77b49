/*
 * Adapts one Baidu NativeResponse to NativeAdData. The text and image getters read the response on
 * every call, so they reflect its state at that moment.
 */
package com.android.util.h.aip.express.baidu;

import com.android.util.h.aip.core.model.AdSlot;
import com.android.util.h.api.feedlist.NativeAdData;
import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * One Baidu feed response as a native ad of the slot, loaded by its owner.
 */
public class BaiduNativeAdData implements NativeAdData {

	/**
	 * Package-visible, so other code in this package can reach the raw response, its slot and its
	 * owner.
	 */
	final NativeResponse nativeResponse;
	final AdSlot adSlot;
	final BaiduFeedListAdapter owner;

	BaiduNativeAdData(NativeResponse nativeResponse, AdSlot adSlot, BaiduFeedListAdapter owner) {
		this.nativeResponse = nativeResponse;
		this.adSlot = adSlot;
		this.owner = owner;
	}

	@Override
	public String getTitle() {
		return nativeResponse.getTitle();
	}

	@Override
	public String getDesc() {
		return nativeResponse.getDesc();
	}

	@Override
	public String getImageUrl() {
		return nativeResponse.getImageUrl();
	}
}
