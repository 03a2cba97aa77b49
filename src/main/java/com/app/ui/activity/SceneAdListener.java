/*
 * Links an ad callback to fields of SplashActivity: it stores the loaded ad and passes the scene
 * codes, actions and count it was built with to the activity's result handler.
 */
package com.app.ui.activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.p.m.i.q.ads.AdCallback;

/**
 * A scene jump's ad load: the loaded ad is kept in the activity until the same jump comes again
 * with isShow, and the jump's handler hears of it; an error goes to the handler and closes the
 * screen, as does the shown ad's dismissal.
 */
class SceneAdListener extends AdCallback.ExposureAdCallback {
    final SplashActivity activity;
    final String[] sceneCodes;
    final int[] actions;
    final int num;

    SceneAdListener(SplashActivity activity, String[] sceneCodes, int[] actions, int num) {
        this.activity = activity;
        this.sceneCodes = sceneCodes;
        this.actions = actions;
        this.num = num;
    }

    @Override
    public void onAdLoaded(AdInterface ad) {
        // Set before onSuccess, so the handler can already find the ad on the activity.
        activity.adView = ad;
        activity.resultHandler.onSuccess(sceneCodes, actions, num);
    }

    @Override
    public void onAdError(ErrorInfo error) {
        // The handler hears of the error before the screen closes.
        activity.resultHandler.onError(error);
        activity.finishActivity();
    }

    @Override
    public void onAdDismissed() {
        activity.finishActivity();
    }
}
