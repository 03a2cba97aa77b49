/*
 * Receives native feed ads, which the caller renders, as one list per successful load.
 */
package com.android.util.h.api.feedlist;

import com.android.util.h.api.AdListener;

import java.util.List;

public interface FeedListNativeAdListener extends AdListener {

	void onAdLoaded(List<NativeAdData> ads);
}
