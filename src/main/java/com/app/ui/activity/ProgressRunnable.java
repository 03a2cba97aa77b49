/*
 * Reposts itself on the progress bar every half second, adding 10 each time, until the bar reaches
 * 100 or the activity is finishing.
 */
package com.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.p.m.i.q.ui.widget.NumberProgressBar;

/**
 * Advances the jump box's progress by 10 every half second; at 100 the close button shows.
 */
class ProgressRunnable implements Runnable {
    final SplashActivity activity;
    final NumberProgressBar progressBar;
    final View close;

    ProgressRunnable(SplashActivity activity, NumberProgressBar progressBar, View close, TextView pkgTv, TextView tip2) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.close = close;
    }

    @Override
    public void run() {
        // Returning without reposting ends the chain once the screen starts closing.
        if (activity.isFinishing()) {
            return;
        }
        // Builds on the bar's current value, so from 0 it takes ten runs to reach 100, while a bar
        // already at 95 finishes on the next run.
        int progress = progressBar.getProgress() + 10;
        progressBar.setProgress(progress);
        if (progress < 100) {
            progressBar.postDelayed(this, 500);
        } else {
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(v -> activity.finishActivity());
        }
    }
}
