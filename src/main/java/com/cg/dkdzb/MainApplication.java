package com.cg.dkdzb;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application, named in the manifest.
 */
public class MainApplication extends Application {

    /**
     * The launcher icon set on the manifest's application element.
     */
    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }
}
