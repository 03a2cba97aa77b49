package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.cg.dkdzb.act.MainActivity;
import com.p.m.i.q.ads.AdManager;
import com.stbk.klblk.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LaunchFlowTest {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void clear() {
        BaiduNativeManager.setFeedAds("pS", null);
    }

    String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    SplashActivity openSplash() {
        Robolectric.buildActivity(StartActivity.class).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
    }

    @Test
    public void launcherOpensSplashWithTheAppsSplashAndFirstOpenAgreeGoesToMainMenu() {
        SplashActivity splash = openSplash();
        ViewGroup app = (ViewGroup) ((ViewGroup) splash.findViewById(R.id.user)).getChildAt(0);
        assertEquals("多功能手电筒", ((TextView) app.getChildAt(1)).getText().toString());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.cg.dkdzb.R.id.btn_agree).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1111, request.requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted());
        assertNull(nextStarted());

        splash.onRequestPermissionsResult(1111, request.requestedPermissions, new int[]{0, 0, 0});
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
        assertFalse(AdManager.getInstance().isFirstOpen());
    }

    @Test
    public void firstOpenCancelLeavesAndLaterOpensGoStraightOn() {
        SplashActivity splash = openSplash();
        ShadowDialog.getLatestDialog().findViewById(com.cg.dkdzb.R.id.btn_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
        assertTrue(AdManager.getInstance().isFirstOpen());

        AdManager.getInstance().getConfig().putBoolean("first", false);
        ShadowDialog.reset();
        splash = openSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdShowsUntilTheTimeoutAndAPlacementWithoutAdEndsAtOnce() throws Exception {
        AdManager.getInstance().getConfig().putBoolean("first", false);
        AdManager.getInstance().getAdPool().update("{\"ads\": [{\"code\": \"\", \"posId\": \"pS\"}]}");
        BaiduNativeManager.setFeedAds("pS", Arrays.asList(new XAdNativeResponse("T", "D", "i", "10")));
        SplashActivity splash = openSplash();
        ViewGroup adLayout = splash.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(nextStarted());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());

        BaiduNativeManager.setFeedAds("pS", null);
        splash = openSplash();
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchedThroughTheSettingsAliasOpensTheSystemSettings() throws Exception {
        ComponentName alias = new ComponentName(app, "com.app.ui.activity.SettingsAlias");
        app.getPackageManager().setComponentEnabledSetting(alias,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, new Intent().setComponent(alias));
        // Robolectric titles the activity from its class's entry; Android from the alias it came through
        StartActivity start = controller.get();
        start.setTitle(app.getPackageManager().getActivityInfo(alias, 0).loadLabel(app.getPackageManager()));
        controller.create();
        assertEquals(Settings.ACTION_SETTINGS, nextStarted());
        assertNull(nextStarted());
        assertTrue(start.isFinishing());
    }
}
