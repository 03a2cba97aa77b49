package com.app.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.p.m.i.q.ui.activity.base.BaseAdActivity;

public class StartActivity2 extends BaseAdActivity {
    private static final String TAG = "StartActivity2";

    @Override
    protected boolean hasNoContentView() {
        return true;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        Log.i(TAG, "onActivityCreate enter");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored here.
    }

    @Override
    protected void setAdContentView() {

    }
}
