/*
 * Marks a container for feed-list ads; it differs from AdContainer only in its class.
 */
package com.android.util.h.aip.core.container;

import android.content.Context;

public class FeedListAdContainer extends AdContainer {

	public FeedListAdContainer(Context context) {
		super(context);
	}
}
