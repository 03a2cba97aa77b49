/*
 * Implements Navigation's activity-start hook by passing the intent straight to the given context,
 * with no flags added and no checks made.
 */
package com.android.appvalue.helper;

import android.content.Context;
import android.content.Intent;

/**
 * Starts the built intent from the given context.
 */
class DefaultActivityRunnable implements Navigation.IActivityRunnable {

    @Override
    public void startActivity(Context ctx, Intent intent) {
        ctx.startActivity(intent);
    }
}
