/*
 * Keeps a private copy of the given map, so later changes to the caller's map do not reach the
 * bundle.
 */
package com.android.util.h.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Extras of a loaded ad, read by key.
 */
public class AdBundle {

	private final Map<String, String> values;

	public AdBundle(Map<String, String> values) {
		this.values = new HashMap<>(values);
	}

	public String getString(String key) {
		// Returns null for a key that was never set.
		return values.get(key);
	}
}
