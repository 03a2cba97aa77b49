/*
 * Holds the context that ads are shown in; subclasses add no members, so only the runtime class
 * tells containers apart.
 */
package com.android.util.h.aip.core.container;

import android.content.Context;

/**
 * Where a caller's ads go; its class picks the handler (ViewHandlerFactory).
 */
public class AdContainer {

	private final Context context;

	public AdContainer(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}
}
