/*
 * Registers the app's splash handler with the SDK when the process starts, before any splash can
 * ask for it, and exposes the manifest's icon id.
 */
package com.cg.dkdzb;

import android.app.Application;
import android.content.Context;

import com.p.m.i.q.AdSdk;

/**
 * The app's Application, named in the manifest.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AdSdk.setSplashHandler(new AppSplashHandler());
    }

    /**
     * The launcher icon set on the manifest's application element.
     */
    public static int getAppIconId(Context context) {
        // This is 0 when the manifest sets no icon.
        return context.getApplicationInfo().icon;
    }
}
