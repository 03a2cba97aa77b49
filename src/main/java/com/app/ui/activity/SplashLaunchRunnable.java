/*
 * Captures everything a scene jump needs and, when run, builds the SplashActivity intent and
 * starts it from the stored context.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Opens SplashActivity in jump mode, with the extras under the keys requestAd reads. num and the
 * action array share the key "": the array goes in last, so getIntArrayExtra("") finds it.
 */
class SplashLaunchRunnable implements Runnable {
    final Context context;
    final int[] actionArray;
    final String[] sceneCodeArray;
    final String callbackId;
    final boolean isShow;
    final int num;

    SplashLaunchRunnable(Context context, int[] actionArray, String[] sceneCodeArray, String callbackId, boolean isShow, int num) {
        this.context = context;
        this.actionArray = actionArray;
        this.sceneCodeArray = sceneCodeArray;
        this.callbackId = callbackId;
        this.isShow = isShow;
        this.num = num;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, SplashActivity.class);
        // NEW_TASK lets a context that is not an activity start the screen. SINGLE_TOP sends the
        // intent to a SplashActivity already on top, through onNewIntent, instead of stacking a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("com.p.m.i.q.extra.CALLBACK_ID", callbackId);
        intent.putExtra("com.p.m.i.q.extra.SHOW", isShow);
        intent.putExtra("com.p.m.i.q.extra.SCENE_CODE_ARRAY", sceneCodeArray);
        intent.putExtra("", num);
        intent.putExtra("", actionArray);
        context.startActivity(intent);
    }
}
