package com.app.ui.activity;

import android.os.Bundle;

public class SplashActivity2 extends SplashActivity {
    @Override
    protected boolean hasNoContentView() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
