/*
 * Defines the one call a loaded ad needs to place itself in a caller's ViewGroup.
 */
package com.android.util.h.api;

import android.view.ViewGroup;

/**
 * A loaded ad, shown into the caller's container.
 */
public interface AdInterface {

	void show(ViewGroup container);
}
