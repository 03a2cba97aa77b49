/*
 * Closes the permission guide when its close control is clicked, and does nothing else.
 */
package com.app.ui.activity;

import android.view.View;

class PermissionCloseListener implements View.OnClickListener {
    final WidgetActivity activity;

    PermissionCloseListener(WidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
