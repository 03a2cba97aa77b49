/*
 * Shows a pick list of interval values as soon as the screen is created, and hands the chosen
 * entry to TimeOptionClickListener along with this activity.
 */
package com.app.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;

import com.p.m.i.q.base.helper.ActivityHelper;

/**
 * Offers the ad intervals (seconds); the choice is stored through TimeOptionClickListener.
 */
public class DActivity extends SwipeBackActivity {
    /**
     * Passed to both the list and the listener, so both see the same entries in the same order.
     */
    static final String[] OPTIONS = {"0", "30", "60", "300", "600"};

    @Override
    protected void setAdContentView() {
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        ActivityHelper.init(this);
        new AlertDialog.Builder(this)
                .setTitle("广告间隔(秒)")
                .setItems(OPTIONS, new TimeOptionClickListener(this, OPTIONS))
                .show();
    }
}
