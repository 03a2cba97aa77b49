/*
 * Bundles one load's context, slot and listener, and builds the matching AdConfig once, at
 * construction.
 */
package com.android.util.h.aip.core.model;

import android.content.Context;

import com.android.util.h.api.AdListener;

/**
 * A caller's request for the ads of one slot; the listener's kind matches the handler that
 * processes it (NativeExpressLoadListener, FeedListNativeAdListener).
 */
public class AdRequest {

	private final Context context;
	private final AdSlot adSlot;
	private final AdListener adListener;
	private final AdConfig adConfig;

	public AdRequest(Context context, AdSlot adSlot, AdListener adListener) {
		this.context = context;
		this.adSlot = adSlot;
		this.adListener = adListener;
		// The config shares this request's context and slot objects, so later changes to the slot
		// are seen through both. The listener is stored under its base type, and each handler
		// casts it.
		this.adConfig = new AdConfig(context, adSlot);
	}

	public Context getContext() {
		return context;
	}

	public AdSlot getAdSlot() {
		return adSlot;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public AdConfig getAdConfig() {
		return adConfig;
	}
}
