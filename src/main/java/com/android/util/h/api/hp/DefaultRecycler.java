/*
 * Its recycle always returns true, so subclasses that call through report success.
 */
package com.android.util.h.api.hp;

/**
 * Base of ad data that can be recycled; subclasses drop what they hold and call through.
 */
public class DefaultRecycler {

	public boolean recycle() {
		return true;
	}
}
