package com.p.m.i.q.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the SDK's screens. onCreate sets the content through setAdContentView() unless
 * hasNoContentView() says the screen has none, then calls onActivityCreate; the other lifecycle
 * steps call onActivityStart, onActivityResume, onActivityPause and onActivityStop.
 */
public abstract class BaseAdActivity extends Activity {
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!hasNoContentView()) {
            setAdContentView();
        }
        onActivityCreate(savedInstanceState);
    }

    /** True when the screen sets no content view. */
    protected boolean hasNoContentView() {
        return false;
    }

    /** Sets the content view. */
    protected abstract void setAdContentView();

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onActivityPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        onActivityStop();
    }

    protected void onActivityStart() {
    }

    protected void onActivityPause() {
    }

    protected void onActivityResume() {
    }

    protected void onActivityStop() {
    }

    public BaseAdActivity getActivity() {
        return this;
    }
}
