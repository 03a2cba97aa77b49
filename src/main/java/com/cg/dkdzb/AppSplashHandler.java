/*
 * Supplies the app's side of the SDK splash through three callbacks that the SDK drives. show
 * builds a centered icon-and-name view inside the container it is handed. showFirstOpen puts up a
 * two-button consent dialog whose choices either continue into the app or close the splash.
 * dismiss runs when the splash ends and opens the main menu. The handler keeps no state, so one
 * instance can serve every splash.
 */
package com.cg.dkdzb;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.ui.activity.SplashActivity;
import com.cg.dkdzb.act.MainActivity;
import com.cg.dkdzb.view.CustomDialog;
import com.p.m.i.q.AdSdk;

/**
 * The app's part of the SDK's splash: its icon and name, the privacy dialog on first open, and the
 * main menu when the splash is over.
 */
public class AppSplashHandler implements AdSdk.SplashHandler {

    @Override
    public void show(Activity activity, ViewGroup userContainer, FrameLayout adLayout, FrameLayout anrRootLayout) {
        // The splash view is built in code rather than inflated, so it needs no layout resource of
        // its own.
        LinearLayout splash = new LinearLayout(activity);
        splash.setOrientation(LinearLayout.VERTICAL);
        splash.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(activity);
        icon.setImageResource(MainApplication.getAppIconId(activity));
        TextView name = new TextView(activity);
        name.setText(CustomDialog.getAppName(activity));
        name.setTextSize(20);
        splash.addView(icon);
        splash.addView(name);
        // Only userContainer receives content; adLayout and anrRootLayout are left untouched.
        userContainer.addView(splash);
    }

    @Override
    public void showFirstOpen(SplashActivity activity) {
        // A one-element array lets the listeners below refer to the dialog even though it is
        // assigned after they are created, since a lambda can only capture an effectively final
        // variable.
        CustomDialog[] dialog = new CustomDialog[1];
        dialog[0] = new CustomDialog(activity, null, null, v -> {
            dialog[0].dismiss();
            // gotoMainActivity runs only when requestPermissions returns true; on false the dialog
            // is already gone and what follows is up to SplashActivity.
            if (activity.requestPermissions()) {
                activity.gotoMainActivity();
            }
        }, v -> {
            // Declining closes the dialog and finishes the splash activity, so the app is never
            // entered.
            dialog[0].dismiss();
            activity.finish();
        }, "同意", "不同意");
        dialog[0].show();
    }

    @Override
    public void dismiss(Activity activity) {
        // Starts MainActivity without finishing the given activity; closing the splash is left to
        // the caller.
        activity.startActivity(new Intent(activity, MainActivity.class));
    }
}
