/*
 * A RelativeLayout with only the context constructor, so it is built in code rather than inflated
 * from XML.
 */
package com.android.util.h.aip.core;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * The root of a native ad's view: a background frame with the ad tag at its top right.
 */
public class NativeAdLayout extends RelativeLayout {

	public NativeAdLayout(Context context) {
		super(context);
	}
}
