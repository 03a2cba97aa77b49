/*
 * Captures a permission's name, title and description and, when run, opens WidgetActivity with
 * them as extras.
 */
package com.app.ui.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Opens WidgetActivity's permission guide with the extras it reads.
 */
class WidgetLaunchRunnable implements Runnable {
    final Context context;
    final String permissionName;
    final String desc;
    final String title;

    WidgetLaunchRunnable(Context context, String permissionName, String desc, String title, boolean showAd) {
        this.context = context;
        this.permissionName = permissionName;
        this.desc = desc;
        this.title = title;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context, WidgetActivity.class);
        // Needed because the context may not be an activity, and such a context cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the ones WidgetActivity reads; renaming one here leaves that
        // screen without the value.
        intent.putExtra("permissionName", permissionName);
        intent.putExtra("permissionTitle", title);
        intent.putExtra("permissionDesc", desc);
        context.startActivity(intent);
    }
}
