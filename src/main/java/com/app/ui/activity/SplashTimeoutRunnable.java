/*
 * When run, it ends the splash unconditionally; the splashDone checks in SplashAdListener keep
 * later ad callbacks from acting again.
 */
package com.app.ui.activity;

/**
 * Five seconds after the splash ad's load began: the splash ends, whether the ad came or not.
 */
class SplashTimeoutRunnable implements Runnable {
    final SplashActivity activity;

    SplashTimeoutRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finishSplash();
    }
}
