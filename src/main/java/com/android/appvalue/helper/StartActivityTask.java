package com.android.appvalue.helper;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Builds the launch intent from a Navigation and hands it to an IActivityRunnable.
 */
class StartActivityTask implements Runnable {
    final Navigation navigation;
    final Context context;
    final Navigation.IActivityRunnable runnable;
    final Navigation owner;

    StartActivityTask(Navigation navigation, Navigation owner, Context context, Navigation.IActivityRunnable runnable) {
        this.navigation = navigation;
        this.owner = owner;
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        
        Class activityClass = owner.navigationActivityImplClass;
        // With no impl class set, NavigationActivity hosts the launch. Its name is then written
        // into the extras so that get restores the same class.
        if (activityClass == null) activityClass = NavigationActivity.class;
        
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(Navigation.extra_activityClassName, navigation.activityClassName);
        intent.putExtra(Navigation.extra_styleName, navigation.styleName);
        intent.putExtra(Navigation.extra_isOut, navigation.isOut);
        intent.putExtra(Navigation.extra_excludeFromRecent, navigation.excludeFromRecent);
        intent.putExtra(Navigation.extra_title, navigation.title);
        intent.putExtra(Navigation.extra_mode, navigation.mode);
        intent.putExtra(Navigation.extra_navigationActivityImplClass, activityClass.getName());
        
        if (navigation.excludeFromRecent) {
            Log.i("NavigationActivity", "add FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS");
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        
        // Required because context may be an application or service context, which cannot start an
        // activity without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null runner falls back to DEFAULT.
        if (runnable != null)
            runnable.startActivity(context, intent);
        else
            Navigation.IActivityRunnable.DEFAULT.startActivity(context, intent);
    }
}
