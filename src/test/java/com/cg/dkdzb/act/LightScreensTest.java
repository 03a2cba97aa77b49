package com.cg.dkdzb.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cg.dkdzb.R;
import com.cg.dkdzb.util.TorchUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;

import java.time.Duration;

/** The main menu and the multi-function light's screens, through the real activities. */
@RunWith(RobolectricTestRunner.class)
public class LightScreensTest {
    private ShadowCameraManager cameras;

    @Before
    public void flashCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ((ShadowCameraCharacteristics) Shadow.extract(c)).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        cameras = shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE));
        cameras.addCamera("0", c);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private boolean torch() {
        return cameras.getTorchMode("0");
    }

    @Test
    public void mainMenuOpensMultiFunctionMagnifierAndAbout() {
        Activity menu = Robolectric.setupActivity(MainActivity.class);
        click(menu, R.id.main_multi_function);
        assertEquals(MultiFunctionActivity.class.getName(), started(menu));
        click(menu, R.id.main_magnifier);
        assertEquals(MagnifierActivity.class.getName(), started(menu));
        click(menu, R.id.main_about);
        assertEquals(AboutActivity.class.getName(), started(menu));
    }

    @Test
    public void multiFunctionTilesOpenTheirScreens() {
        MultiFunctionActivity hub = Robolectric.setupActivity(MultiFunctionActivity.class);
        int[] tiles = {R.id.flash_lamp_layout, R.id.alarm_lamp_layout, R.id.screen_lamp_layout, R.id.illumination_layout, R.id.caution_lamp_layout};
        Class<?>[] screens = {FlashLampActivity.class, AlarmLampActivity.class, ScreenLampActivity.class, IlluminationActivity.class, CautionLightActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(hub, tiles[i]);
            assertEquals(screens[i].getName(), started(hub));
        }
        click(hub, R.id.multi_func_back);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void sosTileBlinksTheTorchUntilTappedAgainOrLeft() {
        ActivityController<MultiFunctionActivity> controller = Robolectric.buildActivity(MultiFunctionActivity.class).setup();
        MultiFunctionActivity hub = controller.get();
        click(hub, R.id.sos_layout);
        assertEquals(R.drawable.bg_black_10dp, resId(hub.sosLayout.getBackground()));
        assertEquals(R.drawable.ic_multifunction_sos_on, resId(hub.sosImg.getDrawable()));
        assertTrue(TorchUtils.isOpen());
        assertTrue(torch());
        idleFor(340); // sos(3) toggles every 333 ms
        assertFalse(torch());
        idleFor(7200); // the pattern restarts and keeps going
        assertTrue(TorchUtils.isOpen());

        click(hub, R.id.sos_layout);
        assertEquals(R.drawable.bg_white_10dp, resId(hub.sosLayout.getBackground()));
        assertFalse(TorchUtils.isOpen());
        idleFor(8000); // steps already queued do not light it again
        assertFalse(torch());
        assertFalse(TorchUtils.isOpen());

        click(hub, R.id.sos_layout);
        assertTrue(torch());
        controller.pause().stop().destroy(); // back
        assertFalse(torch());
        assertFalse(TorchUtils.isOpen());
        idleFor(8000);
        assertFalse(torch());
    }

    @Test
    public void flashLampStrobesAtTheSpeedDraggedToAndCloseTurnsItOff() {
        FlashLampActivity lamp = Robolectric.setupActivity(FlashLampActivity.class);
        assertTrue(torch());
        idleFor(150);
        assertTrue(torch()); // speed 3: still lit after 150 ms
        View bar = lamp.flashProgress;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        for (int y = 290; y >= 250; y -= 10) { // five moves up, +2 each
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, lamp.flashProgress.getProgress());
        assertTrue(torch());
        idleFor(150);
        assertFalse(torch()); // speed 10: toggled after 100 ms

        click(lamp, R.id.flash_close);
        assertFalse(TorchUtils.isOpen());
        assertFalse(torch());
        assertTrue(lamp.isFinishing());
    }

    @Test
    public void alarmLampAlternatesRedAndBlueEvery200ms() {
        AlarmLampActivity lamp = Robolectric.setupActivity(AlarmLampActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        int red = lamp.getColor(R.color.color_ff0000), blue = lamp.getColor(R.color.color_0000ff);
        assertEquals(red, color(lamp.alarmLampLayout));
        assertEquals(R.drawable.img_multifunction_police_lights_red, resId(lamp.alarmLampImg.getDrawable()));
        idleFor(200);
        assertEquals(blue, color(lamp.alarmLampLayout));
        assertEquals(R.drawable.img_multifunction_police_lights_blue, resId(lamp.alarmLampImg.getDrawable()));
        idleFor(200);
        assertEquals(red, color(lamp.alarmLampLayout));
        click(lamp, R.id.alarm_lamp_close);
        assertTrue(lamp.isFinishing());
    }

    @Test
    public void cautionLightSwapsItsMasks() {
        CautionLightActivity light = Robolectric.setupActivity(CautionLightActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, light.cautionTopMask.getVisibility());
        assertEquals(View.GONE, light.cautionBottomMask.getVisibility());
        idleFor(200);
        assertEquals(View.GONE, light.cautionTopMask.getVisibility());
        assertEquals(View.VISIBLE, light.cautionBottomMask.getVisibility());
        click(light, R.id.caution_close);
        assertTrue(light.isFinishing());
    }

    @Test
    public void screenLampLightsWhiteHidesControlsAndTheBackgroundBringsThemBack() {
        ScreenLampActivity lamp = Robolectric.setupActivity(ScreenLampActivity.class);
        click(lamp, R.id.screen_lamp_layout); // while off, a background tap does nothing
        assertEquals(View.VISIBLE, lamp.screenLampImg.getVisibility());

        click(lamp, R.id.screen_lamp_img);
        assertEquals(lamp.getColor(R.color.white), color(lamp.screenLampLayout));
        assertEquals(1f, lamp.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(View.GONE, lamp.screenLampImg.getVisibility());
        assertEquals(View.GONE, lamp.screenLampClose.getVisibility());
        assertEquals(View.VISIBLE, lamp.screenLampTv.getVisibility());

        click(lamp, R.id.screen_lamp_layout);
        assertEquals(View.VISIBLE, lamp.screenLampImg.getVisibility());
        assertEquals(View.VISIBLE, lamp.screenLampClose.getVisibility());

        click(lamp, R.id.screen_lamp_img);
        assertEquals(lamp.getColor(R.color.color_000000), color(lamp.screenLampLayout));
        assertEquals(0.5f, lamp.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(View.GONE, lamp.screenLampTv.getVisibility());
        click(lamp, R.id.screen_lamp_close);
        assertTrue(lamp.isFinishing());
    }

    @Test
    public void illuminationColoursTheScreenAndRingsOnlyThePickedSwatch() {
        IlluminationActivity light = Robolectric.setupActivity(IlluminationActivity.class);
        assertEquals(light.getColor(R.color.color_white), color(light.illuminationLayout));
        assertEquals(1f, light.getWindow().getAttributes().screenBrightness, 0);
        int[] ids = {R.id.type_red, R.id.type_orange, R.id.type_yellow, R.id.type_green, R.id.type_cyan, R.id.type_blue, R.id.type_purple};
        int[] colors = {R.color.color_ff0000, R.color.color_ff7f00, R.color.color_ffff00, R.color.color_00ff00, R.color.color_00ffff, R.color.color_0000ff, R.color.color_8b00ff};
        for (int i = 0; i < ids.length; i++) {
            click(light, ids[i]);
            assertEquals(light.getColor(colors[i]), color(light.illuminationLayout));
            for (int id : ids) {
                assertEquals(id == ids[i] ? R.drawable.bg_oval_white : R.drawable.bg_oval_black, resId(light.findViewById(id).getBackground()));
            }
        }
        click(light, R.id.illumination_close);
        assertTrue(light.isFinishing());
    }
}
