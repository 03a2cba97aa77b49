package com.android.appvalue.helper;

import android.app.Activity;

/**
 * Mutable holder. INSTANCE is one shared object, so every user sees the same activity field.
 */
public class ActivityRef {
    public static final ActivityRef INSTANCE = new ActivityRef();
    public Activity activity;
}
