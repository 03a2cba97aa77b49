/*
 * Resolves resources by name and type through getIdentifier, against the app's own package.
 */
package com.android.util.h.aip.core.ui.resource;

import android.content.Context;

/**
 * Looks the SDK's resources up by name in the app's package.
 */
public class ResourceHelper {

	public static int getDrawableId(Context context, String name) {
		// Returns 0 when no drawable of that name exists.
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public static int getColor(Context context, String name) {
		// An unknown name resolves to id 0, which makes getColor throw
		// Resources.NotFoundException.
		return context.getResources().getColor(context.getResources().getIdentifier(name, "color", context.getPackageName()));
	}
}
