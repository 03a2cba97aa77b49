/*
 * Answers loads from a process-wide map of code id to response. setResponse fills or clears an
 * entry, and load looks up the request's slot code id in that map.
 */
package com.android.util.h.aip.core.feedlist;

import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.aip.ui.AdResponse;
import com.android.util.h.api.ErrorInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's edge to its ad server, which can't be had here: a load answers with the AdResponse
 * given for the request's slot through setResponse, else with ERROR_NO_RESPONSE.
 */
public class AdLoader {

	public static final int ERROR_NO_RESPONSE = 404;

	/**
	 * Static, so every request for the same code id gets the same AdResponse object until it is
	 * replaced or removed.
	 */
	private static final Map<String, AdResponse> RESPONSES = new HashMap<>();

	public interface Callback {
		void onLoaded(AdResponse response);

		void onError(ErrorInfo errorInfo);
	}

	/** The response the slot's loads get from now on; null takes it away. */
	public static void setResponse(String codeId, AdResponse response) {
		if (response == null) {
			RESPONSES.remove(codeId);
		} else {
			RESPONSES.put(codeId, response);
		}
	}

	public static void load(AdRequest request, Callback callback) {
		String codeId = request.getAdSlot().getCodeId();
		AdResponse response = RESPONSES.get(codeId);
		// The callback runs on the caller's thread before load returns, and exactly one of its two
		// methods is called. For example, an unset code id "a1" yields code 404 with "no response
		// for a1".
		if (response == null) {
			callback.onError(new ErrorInfo(ERROR_NO_RESPONSE, "no response for " + codeId));
		} else {
			callback.onLoaded(response);
		}
	}
}
