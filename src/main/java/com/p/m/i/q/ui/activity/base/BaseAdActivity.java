package com.p.m.i.q.ui.activity.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Base of the SDK's screens. onCreate sets the content through h() unless a() says the screen has
 * none, then calls onActivityCreate. The lifecycle hooks: b() on start, d() on resume, c() on
 * pause, e() on stop.
 */
public abstract class BaseAdActivity extends Activity {
    protected final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!a()) {
            h();
        }
        onActivityCreate(savedInstanceState);
    }

    /** True when the screen sets no content view. */
    protected boolean a() {
        return false;
    }

    /** Sets the content view. */
    protected abstract void h();

    public void onActivityCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void onStart() {
        super.onStart();
        b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        d();
    }

    @Override
    protected void onPause() {
        super.onPause();
        c();
    }

    @Override
    protected void onStop() {
        super.onStop();
        e();
    }

    protected void b() {
    }

    protected void c() {
    }

    protected void d() {
    }

    protected void e() {
    }

    public BaseAdActivity getActivity() {
        return this;
    }
}
