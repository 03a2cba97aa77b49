/*
 * Holds an immutable width and height in dp, stored exactly as given, with no clamping of zero or
 * negative sizes.
 */
package com.android.util.h.api.feedlist;

/**
 * Ad size in dp; a non-positive width means screen width, a non-positive height wrap content.
 */
public class AdSize {

	private final int adWidth;
	private final int adHeight;

	public AdSize(int adWidth, int adHeight) {
		this.adWidth = adWidth;
		this.adHeight = adHeight;
	}

	public int getAdWidth() {
		return adWidth;
	}

	public int getAdHeight() {
		return adHeight;
	}
}
