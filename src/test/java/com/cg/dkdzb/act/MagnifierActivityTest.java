/*
 * Runs MagnifierActivity under Robolectric against two fake camera2 devices that CameraX can bind,
 * then drives it through its buttons, zoom bar, a two-finger pinch, the torch, the album picker
 * and the brightness bar. Setup registers the cameras and grants CAMERA before the activity is
 * created, then waits until CameraX has bound a camera and published a zoom state. CameraX answers
 * on its own threads, so every check on the camera polls through waitFor, which pumps the main
 * looper. The bound Camera is read from the activity's camera field by reflection.
 */
package com.cg.dkdzb.act;

import static com.cg.dkdzb.act.LightScreensTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.TorchState;

import com.cg.dkdzb.R;
import com.cg.dkdzb.util.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The magnifier on a back and a front Robolectric camera, bound by CameraX. */
@RunWith(RobolectricTestRunner.class)
public class MagnifierActivityTest {
    private MagnifierActivity magnifier;

    @Before
    public void cameras() {
        // Ids 0 and 1 give a back and a front camera, so switch_camera has a front lens to move
        // to.
        addCamera("0", CameraMetadata.LENS_FACING_BACK);
        addCamera("1", CameraMetadata.LENS_FACING_FRONT);
        // Granted before setupActivity, which runs the activity through create, start and resume,
        // so none of those steps meets a missing CAMERA permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        magnifier = Robolectric.setupActivity(MagnifierActivity.class);
        // zoom() reads getZoomState().getValue() with no null check, so setup waits for both a
        // bound camera and its first zoom value before any test runs.
        waitFor(() -> info() != null && info().getZoomState().getValue() != null);
    }

    /** A camera with a flash, which CameraX can bind to. */
    static ShadowCameraManager addCamera(String id, int facing) {
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        for (int format : new int[]{0x21, 0x22, 0x23}) { // the HAL's JPEG, PRIVATE and YUV formats
            sizes.addOutputSize(format, new Size(640, 480)).addOutputSize(format, new Size(320, 240));
        }
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadow.extract(c);
        s.set(CameraCharacteristics.LENS_FACING, facing);
        // Without a flash unit CameraX's enableTorch fails, and the torch steps would never see
        // TorchState.ON.
        s.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        s.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        s.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        // CameraX leaves out cameras that do not list BACKWARD_COMPATIBLE, so without it neither
        // lens could be bound.
        s.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 640, 480));
        // Makes 8 the top of the zoom range that the bar's ratios and zoom() are measured against.
        s.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 8f);
        s.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        ShadowCameraManager cameras = shadowOf((CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE));
        cameras.addCamera(id, c);
        return cameras;
    }

    /** CameraX works on its own threads and posts back to the main looper. */
    private static void waitFor(BooleanSupplier condition) {
        // At most 4000 rounds, each advancing the main looper by 10 ms of scheduler time and
        // sleeping 5 ms of real time for CameraX's threads: about 20 s of real sleep before the
        // assert below fails the test.
        for (int i = 0; i < 4000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(condition.getAsBoolean());
    }

    private CameraInfo info() { // of the bound camera
        // Read by field name, so renaming the activity's camera field breaks this only at run
        // time.
        Camera camera = ReflectionHelpers.getField(magnifier, "camera");
        return camera == null ? null : camera.getCameraInfo();
    }

    private float zoom() { // max 8
        return info().getZoomState().getValue().getZoomRatio();
    }

    private static void pinch(View view) {
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        for (int i = 0; i < 4; i++) {
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // Finger 0 moves up and finger 1 down by 50 px a step, so the span grows 200, 300,
            // 400, 500 over events 20 ms apart, which reads as spreading the fingers.
            at[0].y = 200 - 50 * i;
            at[1].y = 400 + 50 * i;
            // The first two-pointer event is POINTER_DOWN for pointer index 1, coded into the
            // action's pointer-index bits; later ones are moves.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // A one-pointer DOWN must open the gesture; with a count of 1 it uses only the first
            // entries of ids and at.
            if (i == 0) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void zoomButtonsBarPinchTorchSwitchAndPhoto() {
        for (int i = 0; i < 3; i++) click(magnifier, R.id.zoom_up); // 0.5 a press, through the bar
        waitFor(() -> zoom() == 1.5f);
        click(magnifier, R.id.zoom_down);
        waitFor(() -> zoom() == 1f);

        View bar = magnifier.rightSeekBar; // 240 px high: a touch at 60 is 75 %, zoom 6
        touch(bar, MotionEvent.ACTION_DOWN, 20, 60);
        touch(bar, MotionEvent.ACTION_UP, 20, 60);
        waitFor(() -> zoom() == 6f);

        click(magnifier, R.id.iv_torch);
        waitFor(() -> info().getTorchState().getValue() == TorchState.ON);
        // While the torch is on, the icon is the flashlight_off drawable.
        assertEquals(R.drawable.ic_enlarge_flashlight_off, LightScreensTest.resId(magnifier.ivTorch.getDrawable()));
        click(magnifier, R.id.iv_torch);
        waitFor(() -> info().getTorchState().getValue() == TorchState.OFF);

        pinch(magnifier.previewView); // fingers apart: zoom in
        // A pinch gives no exact ratio, only one above the 6 set by the bar.
        waitFor(() -> zoom() > 6f);
        float pinched = zoom();
        click(magnifier, R.id.zoom_down); // steps on from the pinched ratio
        // The step is taken from the pinched ratio rather than from the bar's 6, and is compared
        // within 0.01 since that start is an arbitrary float.
        waitFor(() -> Math.abs(zoom() - (pinched - 0.5f)) < 0.01f);

        click(magnifier, R.id.switch_camera);
        // Polls until a front lens is bound; info() is tested for null first so a moment with no
        // camera does not throw while polling.
        waitFor(() -> info() != null && info().getLensFacing() == CameraSelector.LENS_FACING_FRONT);

        // The capture is asked for; Robolectric's camera never delivers a frame, so it stays pending.
        click(magnifier, R.id.take_photo);
        assertTrue(LoadingDialog.getInstance(magnifier).isShowing());
        click(magnifier, R.id.magnifier_back);
        assertTrue(magnifier.isFinishing());
    }

    private void assertBrightness(float bar, float window) {
        assertEquals(bar, magnifier.leftSeekBar.getLeftSeekBar().getProgress(), 0.001);
        assertEquals(window, LightScreensTest.brightness(magnifier), 0.001);
    }

    @Test
    public void brightnessStepsBy5AndStaysWithin0To1() {
        magnifier.leftSeekBar.setProgress(98); // the bar sets the brightness
        assertBrightness(98, 0.98f);
        click(magnifier, R.id.bright_up);
        assertBrightness(100, 1f);
        click(magnifier, R.id.bright_up); // at the top nothing moves
        assertBrightness(100, 1f);
        click(magnifier, R.id.bright_down);
        assertBrightness(95, 0.95f);
        // Up from 98 was capped at 100, but down from 5 is refused rather than capped at 0, so the
        // lowest value a step leaves is 5.
        magnifier.leftSeekBar.setProgress(5);
        click(magnifier, R.id.bright_down); // at 5 nothing moves
        assertBrightness(5, 0.05f);
    }

    @Test
    public void albumPickIsShownInThePreview() throws Exception {
        // The album button asks the system picker for an image from external media; Robolectric
        // records the intent instead of starting it.
        click(magnifier, R.id.magnifier_album);
        Intent pick = shadowOf(magnifier).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());

        File image = new File(magnifier.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands a real 4×4 PNG back as the picker's result; the activity answers by starting
        // OtherActivity with the same uri as its data.
        shadowOf(magnifier).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent show = shadowOf(magnifier).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(Uri.fromFile(image), show.getData());

        // Built from the intent the magnifier started; Glide loads off the main thread, so the
        // drawable is polled for.
        OtherActivity preview = Robolectric.buildActivity(OtherActivity.class, show).setup().get();
        waitFor(() -> preview.imgView.getDrawable() != null); // Glide shows it
    }
}
