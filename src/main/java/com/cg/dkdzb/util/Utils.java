/*
 * Reports an activity as closed when it is null, finishing or destroyed, for posted work to check
 * before touching its views.
 */
package com.cg.dkdzb.util;

import android.app.Activity;

public class Utils {

    /**
     * True once the activity is finishing or destroyed, so posted work must not touch its views.
     */
    public static boolean isActivityClose(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
