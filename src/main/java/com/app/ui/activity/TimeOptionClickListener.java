package com.app.ui.activity;

import android.content.DialogInterface;

import com.p.m.i.q.ads.AdManager;
import com.p.m.i.q.base.helper.DisplayUtils;

class TimeOptionClickListener implements DialogInterface.OnClickListener {
    final String[] options;

    TimeOptionClickListener(DActivity activity, String[] options) {
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int result = Integer.parseInt(options[which]);
        AdManager.getInstance().setInterval(result * 1000);
        DisplayUtils.showToast(String.valueOf(AdManager.getInstance().getInterval()));
    }
}
