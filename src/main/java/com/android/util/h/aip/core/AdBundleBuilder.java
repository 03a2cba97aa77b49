/*
 * Builds an ad's extras bundle from a slot config and caller-supplied key/value pairs.
 */
package com.android.util.h.aip.core;

import com.android.util.h.aip.core.model.AdConfig;
import com.android.util.h.api.AdBundle;

import java.util.HashMap;
import java.util.Map;

public class AdBundleBuilder {

	/**
	 * The extras of an ad of the config's slot: its code id under "codeId", then ext.
	 */
	public static AdBundle build(AdConfig adConfig, Map<String, String> ext) {
		// Copying ext first lets the codeId put next win over any "codeId" key the caller passed;
		// ext itself is left unchanged and must not be null.
		Map<String, String> values = new HashMap<>(ext);
		values.put("codeId", adConfig.getCodeId());
		return new AdBundle(values);
	}
}
