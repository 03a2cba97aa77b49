/*
 * Exposes a request's context and slot values to handlers and turns network ECPM levels into
 * whole-number strings.
 */
package com.android.util.h.aip.core.model;

import android.content.Context;

import com.android.util.h.api.feedlist.AdSize;

/**
 * What a handler needs of its request while the ad lives: context and slot.
 */
public class AdConfig {

	private final Context context;
	private final AdSlot adSlot;

	public AdConfig(Context context, AdSlot adSlot) {
		this.context = context;
		this.adSlot = adSlot;
	}

	public Context getContext() {
		return context;
	}

	public String getCodeId() {
		return adSlot.getCodeId();
	}

	public AdSize getAdSize() {
		return adSlot.getAdSize();
	}

	/**
	 * The network's ECPM level as a whole number string; an empty or non-numeric level is "0".
	 */
	public String convertEcpm(String ecpmLevel) {
		try {
			// Parsing and re-printing drops leading zeros and a plus sign, so "007" gives "7" and
			// "-5" stays "-5". Null, "", " 12" and "12.5" all throw here and give "0".
			return String.valueOf(Integer.parseInt(ecpmLevel));
		} catch (NumberFormatException e) {
			return "0";
		}
	}
}
