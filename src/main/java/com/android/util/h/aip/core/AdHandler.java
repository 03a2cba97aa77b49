/*
 * Gives load handlers a shared callback check and default on* hooks that only write a debug line
 * under TAG. Subclasses supply processAd, which starts the load for a request.
 */
package com.android.util.h.aip.core;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.aip.core.express.NativeResponseWrapper;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.api.ErrorInfo;

/**
 * Base of the handlers that load an AdRequest. The caller's listener gets each result; the
 * handler is told of it through the on* methods after.
 */
public abstract class AdHandler implements AdViewHandler {

	static final String TAG = "LLADHDR";

	public abstract boolean processAd(AdRequest request);

	/**
	 * An ad is handed on only when its ECPM reaches the floor of the request's slot.
	 */
	public boolean isAllowCallback(AdRequest request, String ecpmLevel, NativeResponseWrapper response, boolean cached) {
		// The level goes through convertEcpm first, so a non-numeric level counts as 0. For
		// example, level "120" against a floor of 100 passes, while "abc" passes only a floor of 0
		// or below.
		int ecpm = Integer.parseInt(request.getAdConfig().convertEcpm(ecpmLevel));
		int floor = request.getAdSlot().getEcpmFloor();
		// The response and the cached flag are logged but play no part in the decision.
		Logger.log(TAG, "isAllowCallback ecpm = %s,floor = %s,cached = %s", ecpm, floor, cached);
		return ecpm >= floor;
	}

	public void onADLoaded(Object ad) {
		Logger.log(TAG, "onADLoaded(%s)", getClass().getSimpleName());
	}

	public void onFeedListADLoaded(AdHandler handler) {
		Logger.log(TAG, "onFeedListADLoaded(%s)", handler.getClass().getSimpleName());
	}

	public void onAdError(ErrorInfo error) {
		// error must not be null, since both of its getters are read here.
		Logger.log(TAG, "onAdError code = %s,msg = %s", error.getCode(), error.getMessage());
	}

	public void onAdExposure() {
		Logger.log(TAG, "onAdExposure");
	}

	public void onAdClicked() {
		Logger.log(TAG, "onAdClicked");
	}
}
