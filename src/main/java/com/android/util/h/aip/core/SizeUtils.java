/*
 * Converts dp to pixels and reads the screen width, both from the context's current display
 * metrics.
 */
package com.android.util.h.aip.core;

import android.content.Context;

public class SizeUtils {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int dpToPx(Context context, int dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
		// which becomes 28.0 and then 28 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
