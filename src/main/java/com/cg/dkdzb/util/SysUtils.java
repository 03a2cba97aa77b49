/*
 * Reads the global screen-brightness setting through the content resolver, using a fallback when
 * the setting is absent.
 */
package com.cg.dkdzb.util;

import android.content.Context;
import android.provider.Settings;

public class SysUtils {

    /**
     * The system screen brightness, 0 to 255 (255 when the setting is absent).
     */
    public static int getScreenBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }
}
