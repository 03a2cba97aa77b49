/*
 * Main menu screen: once the layout is set, each of three menu views gets a click listener that
 * opens its own screen.
 */
package com.cg.dkdzb.act;

import android.content.Intent;
import android.os.Bundle;

import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;

/**
 * The main menu: multi-function light, magnifier, about.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        setContentView(R.layout.activity_main);
        open(R.id.main_multi_function, MultiFunctionActivity.class);
        open(R.id.main_magnifier, MagnifierActivity.class);
        open(R.id.main_about, AboutActivity.class);
    }

    /**
     * Must run after setContentView; before that findViewById returns null and setting the
     * listener throws. Each click starts a new instance of the screen.
     */
    private void open(int id, Class<?> screen) {
        findViewById(id).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
