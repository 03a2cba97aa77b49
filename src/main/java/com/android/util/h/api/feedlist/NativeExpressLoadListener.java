/*
 * Receives express feed ads, which the SDK renders, as one list per successful load.
 */
package com.android.util.h.api.feedlist;

import com.android.util.h.api.AdListener;

import java.util.List;

public interface NativeExpressLoadListener extends AdListener {

	void onAdLoaded(List<NativeExpressAdData> ads);
}
