/*
 * Acts as a trampoline: it reads a Navigation from its own launch intent, forwards that intent to
 * the named class, and closes itself whether or not anything was forwarded.
 */
package com.android.appvalue.helper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Default host of a Navigation launch: restores it from the intent, starts the named activity
 * with the same extras, and finishes.
 */
public class NavigationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Navigation navigation = Navigation.get(getIntent());
        if (!navigation.isEmpty()) {
            // Copying the launch intent carries its extras and flags over, so only the target
            // component changes.
            Intent intent = new Intent(getIntent());
            intent.setClassName(this, navigation.getActivityClassName());
            startActivity(intent);
        }
        // Runs on both branches, so an empty navigation still leaves no screen behind.
        finish();
    }
}
