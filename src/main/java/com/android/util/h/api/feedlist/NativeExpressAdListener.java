/*
 * Receives an express ad's render result and its later exposure and click events.
 */
package com.android.util.h.api.feedlist;

public interface NativeExpressAdListener {

	void onADRenderSuccess();

	void onADRenderFail();

	void onADExposed();

	void onADClicked();
}
