/*
 * A WebView subclass with only the context constructor, so it can be created in code but not
 * inflated from XML.
 */
package com.android.util.h.aip.adimpl;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of the SDK's browser screen.
 */
public class AdWebView extends WebView {

	public AdWebView(Context context) {
		super(context);
	}
}
