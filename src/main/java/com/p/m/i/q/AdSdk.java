/*
 * Holds the one splash handler for the process in a static field: the app sets it when it starts,
 * and splash code reads it through getSplashHandler.
 */
package com.p.m.i.q;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.ui.activity.SplashActivity;

/**
 * The SDK's entry for the host app. The app sets its splash handler when it starts
 * (MainApplication); SplashActivity hands its screen to it.
 */
public class AdSdk {
    /**
     * Null until setSplashHandler runs, so a read made before MainApplication.onCreate gets null;
     * a later set replaces the earlier handler.
     */
    private static SplashHandler splashHandler;

    public static void setSplashHandler(SplashHandler handler) {
        splashHandler = handler;
    }

    public static SplashHandler getSplashHandler() {
        return splashHandler;
    }

    /** The app's part of the splash. */
    public interface SplashHandler {
        /** Puts the app's splash into userContainer. */
        void show(Activity activity, ViewGroup userContainer, FrameLayout adLayout, FrameLayout anrRootLayout);

        /** First open of the app: asks the user's consent, then goes on with activity.gotoMainActivity(). */
        void showFirstOpen(SplashActivity activity);

        /** The splash is over: opens the app. */
        void dismiss(Activity activity);
    }
}
