/*
 * On click, sends the user to this app's system details page and then closes the guide screen.
 */
package com.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * Opens this app's page in the system settings, where the user grants the permission, and closes
 * the guide.
 */
class JumpSettingsListener implements View.OnClickListener {
    final WidgetActivity activity;

    JumpSettingsListener(WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A "package" URI built from the activity's own package name makes the settings app open
        // this app's details page rather than a general list.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        activity.finishActivity();
    }
}
