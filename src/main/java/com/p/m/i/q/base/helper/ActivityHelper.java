package com.p.m.i.q.base.helper;

import android.content.Context;

/**
 * Keeps the application context for the SDK's helpers; a screen calls init when it is created.
 */
public class ActivityHelper {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
