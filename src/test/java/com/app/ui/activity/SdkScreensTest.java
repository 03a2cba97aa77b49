/*
 * Checks small screens under Robolectric: WidgetActivity's permission guide, two activities that
 * finish as soon as they are created, DActivity's interval dialog and its SwipeBackLayout. guide
 * starts WidgetActivity through its static starter, takes the Intent Robolectric recorded and
 * builds the activity from it, so each check sees just the extras the starter wrote.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.TextView;

import com.p.m.i.q.ads.AdManager;
import com.p.m.i.q.ui.widget.SwipeBackLayout;
import com.stbk.klblk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    final Application app = RuntimeEnvironment.getApplication();

    WidgetActivity guide(String title, String desc) {
        WidgetActivity.startActivity(app, "storage", title, desc, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        return Robolectric.buildActivity(WidgetActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void permissionGuideShowsItsTextsClosesAndOpensTheAppsSettings() {
        WidgetActivity widget = guide("Title", "Desc");
        assertEquals("Title", ((TextView) widget.findViewById(R.id.permission_title)).getText().toString());
        assertEquals("Desc", ((TextView) widget.findViewById(R.id.permission_desc)).getText().toString());
        assertFalse(widget.isFinishing());
        // The settings button opens the app's details page and also finishes the guide.
        widget.findViewById(R.id.jump_settings).performClick();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.cg.dkdzb", settings.getDataString());
        assertTrue(widget.isFinishing());

        widget = guide("Title", "Desc");
        widget.findViewById(R.id.close).performClick();
        assertTrue(widget.isFinishing());

        // A null title or an empty description makes the guide finish at once.
        assertTrue(guide(null, "Desc").isFinishing());
        assertTrue(guide("Title", "").isFinishing());
    }

    @Test
    public void startActivity2AndSplashActivity2CloseAtOnce() {
        // create() alone is enough, since both finish during onCreate.
        assertTrue(Robolectric.buildActivity(StartActivity2.class).create().get().isFinishing());
        assertTrue(Robolectric.buildActivity(SplashActivity2.class).create().get().isFinishing());
    }

    @Test
    public void intervalChoiceIsStoredAndShown() {
        Robolectric.buildActivity(DActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is the second choice; it sets the interval to 30000 and toasts that number.
        shadowOf(dialog).clickOnItem(1);
        assertEquals(30000, AdManager.getInstance().getInterval());
        assertEquals("30000", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Down at x = 5, one move to toX, then up at toX, all at y = 100 and with the same timestamp.
     */
    static void swipe(SwipeBackLayout layout, float toX) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, (int) toX}, {MotionEvent.ACTION_UP, (int) toX}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 100, 0));
        }
    }

    @Test
    public void swipeToTheRightClosesAShortOneDoesNot() {
        DActivity activity = Robolectric.buildActivity(DActivity.class).setup().get();
        SwipeBackLayout layout = activity.swipeBackLayout;
        // The layout must be measured, since both swipes are fractions of its width.
        assertTrue(layout.getWidth() > 0);
        // A fifth of the width (96 px on a 480 px layout) snaps the content back to 0, while half
        // the width (240 px) closes the activity, so the close threshold lies between the two.
        swipe(layout, layout.getWidth() / 5f);
        assertFalse(activity.isFinishing());
        assertEquals(0f, layout.getChildAt(0).getTranslationX(), 0f);
        swipe(layout, layout.getWidth() / 2f);
        assertTrue(activity.isFinishing());
    }
}
