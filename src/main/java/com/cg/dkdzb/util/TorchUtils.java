/*
 * Drives a camera flash as a torch on the main thread, keeping its state in static fields. init
 * must run first to pick the camera; without it, or when no camera has a flash, toggling only
 * updates the lit flag. sos starts a self-reposting runnable that flips the torch every interval
 * ms, and offSos cancels it and turns the light off.
 */
package com.cg.dkdzb.util;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Drives the flash of the first camera that has one as a torch. sos(n) blinks it, toggling every
 * 1000 / n ms, until offSos.
 */
public class TorchUtils {
    private static final String TAG = "TorchUtils";
    /**
     * Bound to the main looper, so blink and every torch change run on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static CameraManager cameraManager;
    private static String cameraId;
    /**
     * open says whether the blink loop is meant to run; lit is the last torch state requested,
     * even when no camera was there to apply it.
     */
    private static boolean open, lit;
    /**
     * Milliseconds between toggles, so a full on-and-off cycle takes twice this.
     */
    private static long interval;

    private static final Runnable blink = new Runnable() {
        @Override
        public void run() {
            // Toggles and then reschedules itself, so the loop runs until removeCallbacks cancels
            // it.
            setTorch(!lit);
            handler.postDelayed(this, interval);
        }
    };

    public static void init(Context context) {
        // The application context is used so the static manager does not keep an activity alive.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        // Cleared first, so calling init again on a device with no flash leaves the torch calls as
        // no-ops.
        cameraId = null;
        try {
            // The first camera that reports a flash wins; later ones are not checked.
            for (String id : cameraManager.getCameraIdList()) {
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            Log.i(TAG, "init " + e);
        }
    }

    /**
     * Starts blinking from lit, at speed n (a new call replaces the running one).
     */
    public static void sos(int n) {
        // Cancels any loop already pending, so two sos calls never run two loops at once.
        handler.removeCallbacks(blink);
        // Integer division: n = 4 gives 250 ms and n = 3 gives 333; n of 0 or less is raised to 1,
        // giving 1000; n above 1000 gives 0, and the loop reposts with no delay.
        interval = 1000 / Math.max(n, 1);
        open = true;
        // Starting from false means the first run below toggles the torch on, so blinking opens
        // lit.
        lit = false;
        blink.run();
    }

    public static void offSos() {
        // Cancelling before switching off stops a pending toggle from turning the light back on.
        handler.removeCallbacks(blink);
        open = false;
        setTorch(false);
    }

    /**
     * True while sos runs.
     */
    public static boolean isOpen() {
        return open;
    }

    private static void setTorch(boolean on) {
        lit = on;
        // lit is updated before this check, so the blink loop keeps alternating even without a
        // usable camera.
        if (cameraId == null) return;
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            Log.i(TAG, "setTorchMode " + e);
        }
    }
}
