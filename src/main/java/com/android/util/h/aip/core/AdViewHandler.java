/*
 * A marker interface with no methods; DEFAULT is a single shared anonymous instance of it.
 */
package com.android.util.h.aip.core;

/**
 * Handles the ads of one kind of container; DEFAULT handles none.
 */
public interface AdViewHandler {

	AdViewHandler DEFAULT = new AdViewHandler() {
	};
}
