/*
 * Runs the light screens under Robolectric with a fake back-facing camera "0", whose torch state
 * ShadowCameraManager reports. Helpers tap a view and drain the main looper, move virtual time
 * forward, and read back a drawable's resource id, a solid background colour, the window
 * brightness and a visibility pattern. The blinking effects run on timed main-looper posts, so
 * each test checks a state, advances time with idleFor and checks the next state.
 */
package com.cg.dkdzb.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraMetadata;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.cg.dkdzb.R;
import com.cg.dkdzb.util.TorchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraManager;

import java.time.Duration;

/** The main menu and the multi-function light's screens, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {
    private ShadowCameraManager cameras;

    @Before
    public void flashCamera() {
        // Registered before every test so the torch has a camera to switch.
        cameras = MagnifierActivityTest.addCamera("0", CameraMetadata.LENS_FACING_BACK);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Drained so work the click posts is done before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int color(View view) {
        // Throws ClassCastException if the background is not a plain colour.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private boolean torch() {
        return cameras.getTorchMode("0");
    }

    private static Activity assertOpens(Class<? extends Activity> type, int[] ids, Class<?>... screens) {
        // Each click in ids must start the screen at the same index. getNextStartedActivity
        // consumes the Intent, so every click is checked on its own, and screens needs at least as
        // many entries as ids.
        Activity activity = Robolectric.setupActivity(type);
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        return activity;
    }

    @Test
    public void mainMenuAndMultiFunctionTilesOpenTheirScreens() {
        assertOpens(MainActivity.class, new int[]{R.id.main_multi_function, R.id.main_magnifier, R.id.main_about},
                MultiFunctionActivity.class, MagnifierActivity.class, AboutActivity.class);
        Activity hub = assertOpens(MultiFunctionActivity.class, new int[]{R.id.flash_lamp_layout, R.id.alarm_lamp_layout,
                        R.id.screen_lamp_layout, R.id.illumination_layout, R.id.caution_lamp_layout},
                FlashLampActivity.class, AlarmLampActivity.class, ScreenLampActivity.class, IlluminationActivity.class, CautionLightActivity.class);
        click(hub, R.id.multi_func_back);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void sosTileBlinksTheTorchUntilTappedAgainOrLeft() {
        ActivityController<MultiFunctionActivity> controller = Robolectric.buildActivity(MultiFunctionActivity.class).setup();
        MultiFunctionActivity hub = controller.get();
        click(hub, R.id.sos_layout);
        // Running SOS turns the tile black and lights the torch at once; 340 ms is just past the
        // first 333 ms step.
        assertEquals(R.drawable.bg_black_10dp, resId(hub.sosLayout.getBackground()));
        assertTrue(TorchUtils.isOpen() && torch());
        idleFor(340); // sos(3) toggles every 333 ms
        assertFalse(torch());
        idleFor(7200); // the pattern restarts and keeps going
        assertTrue(TorchUtils.isOpen());

        click(hub, R.id.sos_layout);
        // Stopping turns the tile white again.
        assertEquals(R.drawable.bg_white_10dp, resId(hub.sosLayout.getBackground()));
        assertFalse(TorchUtils.isOpen());
        idleFor(8000); // steps already queued do not light it again
        assertFalse(torch());

        click(hub, R.id.sos_layout);
        assertTrue(torch());
        // 3100 ms leaves the cycle partway through when it is stopped and restarted.
        idleFor(3100);
        click(hub, R.id.sos_layout); // stopped and started again within the cycle
        click(hub, R.id.sos_layout);
        idleFor(1200); // off after 1.2 s of sos(3), where a step of the old cycle would light it again
        assertFalse(torch());
        controller.pause().stop().destroy(); // back
        assertFalse(torch());
        // Eight more seconds after destroy must not relight the torch, so no step outlives the
        // screen.
        idleFor(8000);
        assertFalse(torch());
    }

    @Test
    public void flashLampStrobesAtTheSpeedDraggedToAndCloseTurnsItOff() {
        FlashLampActivity lamp = Robolectric.setupActivity(FlashLampActivity.class);
        // The strobe starts lit at speed 3.
        assertTrue(torch());
        idleFor(150);
        assertTrue(torch()); // speed 3: still lit after 150 ms
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; x stays at 10 while y climbs from 300 to
        // 250 in steps of 10.
        for (int y = 300; y >= 250; y -= 10) { // a press, then five moves up of +2 each
            lamp.flashProgress.dispatchTouchEvent(MotionEvent.obtain(0, 0, y == 300 ? 0 : 2, 10, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, lamp.flashProgress.getProgress());
        assertTrue(torch());
        idleFor(150);
        assertFalse(torch()); // speed 10: toggled after 100 ms

        click(lamp, R.id.flash_close);
        // Close switches the torch off before finishing.
        assertFalse(torch());
        assertTrue(lamp.isFinishing());
    }

    @Test
    public void alarmLampAlternatesRedAndBlueEvery200ms() {
        AlarmLampActivity lamp = Robolectric.setupActivity(AlarmLampActivity.class);
        // The first post paints the screen red with the red image; 200 ms later both turn blue.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(lamp.getColor(R.color.color_ff0000), color(lamp.alarmLampLayout));
        assertEquals(R.drawable.img_multifunction_police_lights_red, resId(lamp.alarmLampImg.getDrawable()));
        idleFor(200);
        assertEquals(lamp.getColor(R.color.color_0000ff), color(lamp.alarmLampLayout));
        assertEquals(R.drawable.img_multifunction_police_lights_blue, resId(lamp.alarmLampImg.getDrawable()));
        click(lamp, R.id.alarm_lamp_close);
        assertTrue(lamp.isFinishing());
    }

    /** + shown, - hidden. */
    static String shown(View... views) {
        StringBuilder s = new StringBuilder();
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, counts as hidden.
        for (View view : views) s.append(view.getVisibility() == View.VISIBLE ? '+' : '-');
        return s.toString();
    }

    static float brightness(Activity activity) {
        // Read from the window attributes: the tests expect 1 for full brightness and 0.5 for the
        // screen lamp's off state.
        return activity.getWindow().getAttributes().screenBrightness;
    }

    @Test
    public void cautionLightSwapsItsMasks() {
        CautionLightActivity light = Robolectric.setupActivity(CautionLightActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The top mask is shown and the bottom one hidden first; after 200 ms they swap.
        assertEquals("+-", shown(light.cautionTopMask, light.cautionBottomMask));
        idleFor(200);
        assertEquals("-+", shown(light.cautionTopMask, light.cautionBottomMask));
        click(light, R.id.caution_close);
        assertTrue(light.isFinishing());
    }

    @Test
    public void screenLampLightsWhiteHidesControlsAndTheBackgroundBringsThemBack() {
        ScreenLampActivity lamp = Robolectric.setupActivity(ScreenLampActivity.class);
        View[] views = {lamp.screenLampImg, lamp.screenLampClose, lamp.screenLampTv};
        // Views are image, close and text. Off shows image and close; switching on paints white at
        // brightness 1 and shows only the text; a background tap while on reveals all three;
        // switching off paints black at 0.5 and restores the off pattern.
        click(lamp, R.id.screen_lamp_layout); // while off, a background tap does nothing
        assertEquals("++-", shown(views));
        click(lamp, R.id.screen_lamp_img);
        assertEquals(lamp.getColor(R.color.white), color(lamp.screenLampLayout));
        assertEquals(1f, brightness(lamp), 0);
        assertEquals("--+", shown(views));
        click(lamp, R.id.screen_lamp_layout);
        assertEquals("+++", shown(views));
        click(lamp, R.id.screen_lamp_img);
        assertEquals(lamp.getColor(R.color.color_000000), color(lamp.screenLampLayout));
        assertEquals(0.5f, brightness(lamp), 0);
        assertEquals("++-", shown(views));
        click(lamp, R.id.screen_lamp_close);
        assertTrue(lamp.isFinishing());
    }

    @Test
    public void illuminationColoursTheScreenAndRingsOnlyThePickedSwatch() {
        IlluminationActivity light = Robolectric.setupActivity(IlluminationActivity.class);
        // Starts white at full brightness before any swatch is picked.
        assertEquals(light.getColor(R.color.color_white), color(light.illuminationLayout));
        assertEquals(1f, brightness(light), 0);
        int[] ids = {R.id.type_red, R.id.type_orange, R.id.type_yellow, R.id.type_green, R.id.type_cyan, R.id.type_blue, R.id.type_purple};
        int[] colors = {R.color.color_ff0000, R.color.color_ff7f00, R.color.color_ffff00, R.color.color_00ff00, R.color.color_00ffff, R.color.color_0000ff, R.color.color_8b00ff};
        for (int i = 0; i < ids.length; i++) {
            click(light, ids[i]);
            assertEquals(light.getColor(colors[i]), color(light.illuminationLayout));
            // Exactly one swatch, the one just clicked, has the white ring; every other one is
            // black.
            for (int id : ids) {
                assertEquals(id == ids[i] ? R.drawable.bg_oval_white : R.drawable.bg_oval_black, resId(light.findViewById(id).getBackground()));
            }
        }
        click(light, R.id.illumination_close);
        assertTrue(light.isFinishing());
    }
}
