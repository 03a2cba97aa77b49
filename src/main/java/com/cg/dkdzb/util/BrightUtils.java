/*
 * Changes brightness for one activity's window only, by rewriting its layout attributes.
 */
package com.cg.dkdzb.util;

import android.app.Activity;
import android.view.WindowManager;

public class BrightUtils {

    /**
     * Sets this window's brightness, 0 to 1; the system setting is left alone.
     */
    public static void setBright(Activity activity, float bright) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // A negative value, such as BRIGHTNESS_OVERRIDE_NONE (-1), hands control back to the
        // user's system preference.
        params.screenBrightness = bright;
        activity.getWindow().setAttributes(params);
    }
}
