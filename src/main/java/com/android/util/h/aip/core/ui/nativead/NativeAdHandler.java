package com.android.util.h.aip.core.ui.nativead;

import com.android.util.h.aip.core.AdViewHandler;

/**
 * The handler of a NativeAdContainer.
 */
public class NativeAdHandler implements AdViewHandler {
}
