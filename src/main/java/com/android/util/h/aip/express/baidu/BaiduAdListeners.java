/*
 * Groups abstract bases for Baidu listeners; InteractionListener adds nothing, leaving every
 * interaction callback to its subclasses.
 */
package com.android.util.h.aip.express.baidu;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * Bases for the Baidu SDK's listeners.
 */
class BaiduAdListeners {

	abstract static class InteractionListener implements NativeResponse.AdInteractionListener {
	}
}
