/*
 * Gives read access to an ad's title, description and image URL.
 */
package com.android.util.h.api.feedlist;

/**
 * One native (caller-rendered) feed ad.
 */
public interface NativeAdData {

	String getTitle();

	String getDesc();

	String getImageUrl();
}
