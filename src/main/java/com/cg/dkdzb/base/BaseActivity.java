/*
 * Routes onCreate into the overridable onActivityCreate hook, so subclasses build their screens
 * only after the framework's create step has run.
 */
package com.cg.dkdzb.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's screens. A FragmentActivity, so it is the LifecycleOwner CameraX binds to;
 * subclasses build their screen in onActivityCreate.
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onActivityCreate(savedInstanceState);
    }

    /**
     * Does nothing by default; subclasses call super and then set their content.
     */
    public void onActivityCreate(Bundle bundle) {
    }
}
