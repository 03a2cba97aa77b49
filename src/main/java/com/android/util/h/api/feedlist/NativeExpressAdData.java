/*
 * The two render overloads differ only by the optional media listener; recycle reports a result
 * flag, and getAdExtras returns the ad's extras bundle.
 */
package com.android.util.h.api.feedlist;

import android.app.Activity;
import android.view.View;

import com.android.util.h.api.AdBundle;

/**
 * One express (SDK-rendered) feed ad: render it, then put getView() on screen.
 */
public interface NativeExpressAdData {

	void render(Activity activity, NativeExpressAdListener listener);

	void render(Activity activity, NativeExpressAdListener listener, NativeExpressAdMediaListener mediaListener);

	View getView();

	boolean recycle();

	AdBundle getAdExtras();
}
