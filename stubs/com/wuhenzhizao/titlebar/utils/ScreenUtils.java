// Stand-in for ScreenUtils of the titlebar library (com.wuhenzhizao:titlebar), which no registry
// serves here: only the member SplashActivity calls.
package com.wuhenzhizao.titlebar.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
