package com.app.ui.activity;

import android.os.Bundle;
import android.util.Log;

import com.p.m.i.q.base.helper.DisplayUtils;
import com.p.m.i.q.ui.activity.base.BaseAdActivity;
import com.stbk.klblk.R;

public class StartActivity extends BaseAdActivity {
    static final String TAG = "StartActivity";

    @Override
    protected boolean hasNoContentView() {
        return true;
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        Log.i(TAG, "onActivityCreate enter");
        String title = getTitle().toString();

        if (getString(R.string.string_setting).equals(title)) {
            DisplayUtils.showSettings(getApplicationContext());
        } else {
            SplashActivity.startActivity(this);
        }
        finish();
    }

    @Override
    protected void setAdContentView() {

    }

    @Override
    public void onBackPressed() {
        // Back navigation is ignored here.
    }
}
