package com.p.m.i.q.base.helper;

import android.content.Context;

public class AppInfoHelper {

    /** The app's label. */
    public static String getAppName() {
        Context context = ActivityHelper.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
