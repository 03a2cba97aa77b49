/*
 * Marks a container for native ads; it differs from AdContainer only in its class.
 */
package com.android.util.h.aip.core.container;

import android.content.Context;

public class NativeAdContainer extends AdContainer {

	public NativeAdContainer(Context context) {
		super(context);
	}
}
