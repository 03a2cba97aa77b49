/*
 * Drives the splash screen from its ad's callbacks and checks the activity's splashDone flag, so a
 * late callback does nothing once the splash has ended.
 */
package com.app.ui.activity;

import android.view.View;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.p.m.i.q.ads.AdCallback;

/**
 * The splash ad's load: a loaded ad shows in ad_layout until the timeout ends the splash, unless
 * the splash has already ended; an error ends the splash at once, and so does the ad's dismissal
 * once the screen is in front.
 */
class SplashAdListener extends AdCallback.ExposureAdCallback {
    final SplashActivity activity;

    SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AdInterface ad) {
        // An ad that loads after the splash has ended, or while the screen is closing, is dropped
        // without being shown.
        if (activity.splashDone || activity.isFinishing()) {
            return;
        }
        // The layout is made visible before show, so the ad goes into a visible container.
        activity.adLayout.setVisibility(View.VISIBLE);
        ad.show(activity.adLayout);
    }

    @Override
    public void onAdError(ErrorInfo error) {
        if (!activity.splashDone) {
            activity.finishSplash();
        }
    }

    @Override
    public void onAdDismissed() {
        if (!activity.splashDone) {
            // Calls tryFinishSplash rather than finishSplash, leaving the activity to decide
            // whether it can end now.
            activity.tryFinishSplash();
        }
    }
}
