package com.android.util.h.aip.ui;

import com.android.util.h.aip.core.AdViewHandler;
import com.android.util.h.aip.core.container.AdContainer;
import com.android.util.h.aip.core.container.FeedListAdContainer;
import com.android.util.h.aip.core.container.NativeAdContainer;
import com.android.util.h.aip.feedlist.loader.FeedListAdapter;
import com.android.util.h.aip.core.ui.nativead.NativeAdHandler;

public class ViewHandlerFactory {
	/**
	 * Matches exact class names, so subclasses of NativeAdContainer or FeedListAdContainer get
	 * AdViewHandler.DEFAULT, as does any other container.
	 */
	public static AdViewHandler create(AdContainer adContainer) {
		AdViewHandler h = AdViewHandler.DEFAULT;

		final String adContainerName = adContainer.getClass().getName();

		final String nativeClass = NativeAdContainer.class.getName();
		final String listClass = FeedListAdContainer.class.getName();

		if (adContainerName.equals(nativeClass)) {
			h = new NativeAdHandler();
		} else if (adContainerName.equals(listClass)) {
			h = new FeedListAdapter();
		}
		return h;
	}
}
