/*
 * A FrameLayout with only the context constructor, so it is created in code rather than inflated
 * from XML.
 */
package com.android.util.h.api.feedlist;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The frame an ad's view is put into before it goes to the caller.
 */
public class AdLayout extends FrameLayout {

	public AdLayout(Context context) {
		super(context);
	}
}
