/*
 * Maps a response's items to NativeAdData in the order they appear, wrapping each in an ItemAdData
 * that reads the item's fields when asked.
 */
package com.android.util.h.aip.feedlist.loader;

import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.ui.AdResponse;
import com.android.util.h.api.feedlist.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the items of a successful AdResponse into NativeAdData; a failed response gives none.
 */
class NativeAdDataConverter {

	List<NativeAdData> convert(AdResponse response, AdHandler adapter) {
		List<NativeAdData> ads = new ArrayList<>();
		// A failed response yields an empty list, never null. Null items are skipped, so three
		// items with one null give two ads.
		if (response.isSuccess()) {
			for (AdResponse.Item item : response.ads) {
				if (item != null) {
					ads.add(new ItemAdData(item));
				}
			}
		}
		return ads;
	}

	/**
	 * Holds the item by reference, so later edits to its fields show through the getters.
	 */
	static class ItemAdData implements NativeAdData {
		final AdResponse.Item item;

		ItemAdData(AdResponse.Item item) {
			this.item = item;
		}

		@Override
		public String getTitle() {
			return item.title;
		}

		@Override
		public String getDesc() {
			return item.description;
		}

		@Override
		public String getImageUrl() {
			return item.imageUrl;
		}
	}
}
