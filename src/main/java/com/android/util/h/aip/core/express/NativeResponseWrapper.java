/*
 * Holds one Baidu NativeResponse in a package-visible final field, so code in the same package
 * reads it directly.
 */
package com.android.util.h.aip.core.express;

import com.baidu.mobads.sdk.api.NativeResponse;

/**
 * A Baidu response as the handler's callback check sees it.
 */
public class NativeResponseWrapper {

	final NativeResponse response;

	public NativeResponseWrapper(NativeResponse response) {
		this.response = response;
	}
}
