package com.android.util.h.api.feedlist;

/**
 * Video events of an express ad.
 */
public interface NativeExpressAdMediaListener {
}
