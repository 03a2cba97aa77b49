package com.android.appvalue.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    public static class Target extends Activity {
    }

    @Test
    public void launchGoesThroughNavigationActivityToTheTarget() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(new Navigation(Target.class).setTitle("t").startActivity(app));
        shadowOf(Looper.getMainLooper()).idle();

        Intent hosted = shadowOf(app).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), hosted.getComponent().getClassName());
        assertEquals("t", hosted.getStringExtra(Navigation.extra_title));

        ActivityController<NavigationActivity> host = Robolectric.buildActivity(NavigationActivity.class, hosted).create();
        Intent target = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Target.class.getName(), target.getComponent().getClassName());
        assertEquals("t", Navigation.get(target).getTitle());
        assertTrue(host.get().isFinishing());
    }

    @Test
    public void missingOrUnknownClassNameGivesEmpty() {
        assertTrue(Navigation.get(new Intent()).isEmpty());
        Intent unknown = new Intent().putExtra(Navigation.extra_activityClassName, "no.such.Activity");
        assertTrue(Navigation.get(unknown).isEmpty());

        NavigationActivity host = Robolectric.buildActivity(NavigationActivity.class, unknown).create().get();
        assertEquals(null, shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
    }

    @Test
    public void parcelRoundTripKeepsTheFields() {
        Navigation navigation = new Navigation(Target.class).setTitle("t").setStyleName("s").setOut(true).setSingleInstanceMode()
                .setExcludeFromRecent(true).setNativeActivityImplClass(NavigationActivity.class);
        Parcel parcel = Parcel.obtain();
        navigation.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Navigation copy = Navigation.CREATOR.createFromParcel(parcel);
        assertEquals(navigation.toString().replaceAll("mainHandler=[^,]*", ""),
                copy.toString().replaceAll("mainHandler=[^,]*", ""));
    }

    @Test
    public void registryKeepsTheLastHandlerPerClassName() {
        NavigationRegistry registry = new NavigationRegistry();
        ActivityRef first = new ActivityRef();
        ActivityRef second = new ActivityRef();
        registry.register(new Navigation(Target.class), first);
        registry.register(new Navigation(Target.class), second);
        assertSame(second, registry.getHandler(Target.class.getName()));
    }
}
