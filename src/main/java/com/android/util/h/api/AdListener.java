/*
 * Declares only the error callback; the methods for a successful load live in the subinterfaces.
 */
package com.android.util.h.api;

/**
 * Base of the listeners an AdRequest carries; each handler casts it to the kind it loads for.
 */
public interface AdListener {

	void onAdError(ErrorInfo error);
}
