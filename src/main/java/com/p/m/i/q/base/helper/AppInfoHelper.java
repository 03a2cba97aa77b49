package com.p.m.i.q.base.helper;

import com.android.util.h.aip.feedlist.util.AppPackageUtils;

public class AppInfoHelper {

    /** The app's label. */
    public static String getAppName() {
        return AppPackageUtils.getAppName(ActivityHelper.getContext());
    }
}
