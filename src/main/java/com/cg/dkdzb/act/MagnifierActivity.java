/*
 * Full-screen camera magnifier: it binds a CameraX preview and image capture to the activity
 * lifecycle, then lets the user change zoom by pinch, by buttons or by the right seek bar, and
 * change screen brightness by buttons or by the left seek bar. Zoom always goes through the right
 * bar: pinch and buttons move its progress, and its listener maps progress (0 to 100) onto 0 to
 * maxZoomRatio and sets that ratio on the camera. Camera binding is asynchronous, so camera,
 * cameraControl and the zoom limits are only filled in once the provider future completes on the
 * main thread. Captured photos and album picks are both handed to OtherActivity as a data Uri.
 */
package com.cg.dkdzb.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cg.dkdzb.BKFacade;
import com.cg.dkdzb.R;
import com.cg.dkdzb.base.BaseActivity;
import com.cg.dkdzb.util.LoadingDialog;
import com.cg.dkdzb.util.SysUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * 放大镜页面
 */
@BKFacade.PageType(typeValue = 103)
public class MagnifierActivity extends BaseActivity {
    private static final String TAG = "MFACT";
    private Unbinder bind;
    @BindView(R.id.preview_view)
    PreviewView previewView;
    /**
     * Set from the provider future and null until the first bind completes; switch_camera uses it
     * to unbind all use cases before rebinding.
     */
    private ProcessCameraProvider cameraProvider;
    /**
     * Null until bound, and null again right after a camera switch, which makes onScale ignore
     * pinches while the new camera is being bound.
     */
    private Camera camera;
    private CameraControl cameraControl;
    /**
     * Current CameraSelector lens-facing constant; switch_camera toggles it between front and
     * back, and bindPreview reads it.
     */
    private int cameraType;
    /**
     * Rebuilt on every bind, so takePhoto captures from the lens currently shown.
     */
    private ImageCapture imageCapture;
    @BindView(R.id.magnifier_back)
    LinearLayout magnifierBack;
    @BindView(R.id.switch_camera)
    LinearLayout switchCamera;
    @BindView(R.id.iv_torch)
    ImageView ivTorch;
    @BindView(R.id.torch)
    FrameLayout torch;
    @BindView(R.id.take_photo)
    TextView takePhoto;
    @BindView(R.id.left_seek_bar)
    VerticalRangeSeekBar leftSeekBar;
    @BindView(R.id.bright_up)
    TextView brightUp;
    @BindView(R.id.bright_down)
    TextView brightDown;
    @BindView(R.id.zoom_up)
    TextView zoomUp;
    @BindView(R.id.right_seek_bar)
    VerticalRangeSeekBar rightSeekBar;
    @BindView(R.id.zoom_down)
    TextView zoomDown;
    @BindView(R.id.magnifier_album)
    FrameLayout magnifierAlbum;
    /**
     * 闪关灯是否开启
     */
    private boolean isEnableTorch;
    /**
     * Read from SysUtils at start and only used to place the left bar.
     */
    private float screenBrightness;
    /**
     * Read from the camera's zoom state on each bind; the right bar's full scale of 100
     * corresponds to this ratio.
     */
    private float maxZoomRatio;
    private float minZoomRatio;

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        setContentView(R.layout.activity_magnifier);
        bind = ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it uses the bound seek bar.
        initData();
    }

    private void initData() {
        screenBrightness = SysUtils.getScreenBrightness(this);
        leftSeekBar.setProgress(screenBrightness / 2);
        // Starts with the back lens; the actual camera binding happens later, when the provider
        // future completes.
        setPreviewView(CameraSelector.LENS_FACING_BACK);
    }

    /**
     * Records the lens and requests the process-wide camera provider. Both listeners run on the
     * main executor once the future is done; the second stores the provider and binds the use
     * cases. A failed future is only logged, and the camera then stays unbound.
     */
    private void setPreviewView(int lensFacing) {
        cameraType = lensFacing;
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        Executor mainExecutor = ContextCompat.getMainExecutor(this);
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "ZHE LI SHI SHA A ");
            }
        }, mainExecutor);
        cameraProviderFuture.addListener(() -> {
            try {
                //相机生命周期持有者，监听相机与页面生命周期的绑定
                cameraProvider = cameraProviderFuture.get();
                bindPreview();
            } catch (ExecutionException | InterruptedException e) {
                Log.i(TAG, "E=" + Log.getStackTraceString(e));
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Binds a preview and an image capture use case together to this activity's lifecycle, so
     * CameraX starts and stops the camera with the activity. It then reads the zoom range the new
     * camera supports before wiring up the gestures and seek bars.
     */
    private void bindPreview() {
        imageCapture = new ImageCapture
                .Builder()
                .build();

        Preview preview = new Preview.Builder().build();
        // Without a surface provider the preview use case has nothing to render into.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        CameraSelector cameraSelector = new CameraSelector.Builder().requireLensFacing(cameraType).build();
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview,imageCapture);
        cameraControl = camera.getCameraControl();
        // The zoom LiveData value is read directly right after binding; these limits are cached
        // and not refreshed until the next bind.
        maxZoomRatio = camera.getCameraInfo().getZoomState().getValue().getMaxZoomRatio();
        minZoomRatio = camera.getCameraInfo().getZoomState().getValue().getMinZoomRatio();
        Log.i(TAG, "maxZoomRatio=" + maxZoomRatio + " ,minZoomRatio=" + minZoomRatio);
        // Listeners are attached only after the zoom limits are known, since both zoom paths scale
        // by maxZoomRatio.
        initPreviewView();
    }

    private void initPreviewView() {
        // FIT_CENTER shows the whole camera frame inside the view, letterboxing it instead of
        // cropping.
        previewView.setScaleType(PreviewView.ScaleType.FIT_CENTER);
        ScaleGestureDetector scaleGestureDetector = new ScaleGestureDetector(this, onScaleGestureListener);
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch on the preview goes to the detector; returning its result lets it
                // keep receiving the rest of the gesture.
                return scaleGestureDetector.onTouchEvent(event);
            }
        });
        rightSeekBar.setOnRangeChangedListener(new RightOnRangeChangedListener());
        leftSeekBar.setOnRangeChangedListener(new LeftOnRangeChangedListener());
    }

    /**
     * Pinch handler: each scale step multiplies the camera's current zoom ratio by that step's
     * scale factor, e.g. ratio 2.0 times factor 1.1 gives 2.2.
     */
    private ScaleGestureDetector.SimpleOnScaleGestureListener onScaleGestureListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        /**
         * 手势触发缩放回调
         */
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Log.i(TAG, "onScale");
            if (camera != null) {
                float zoomRatio = camera.getCameraInfo().getZoomState().getValue().getZoomRatio();
                float scaleFactor = detector.getScaleFactor();
                // Not clamped here; setZoomRatio turns it straight into bar progress.
                float v = zoomRatio * scaleFactor;
                Log.i(TAG, "zoomRatio =" + zoomRatio + " ,scaleFactor=" + scaleFactor + " ,zoomRatio * scaleFactor=" + v);
                // Through the right seek bar, so the zoom buttons step on from the pinched ratio.
                setZoomRatio(v);
                // Returning true tells the detector the step was consumed, so the next factor is
                // measured from this span.
                return true;
            }
            // With no bound camera the step is not consumed, so the factor keeps accumulating
            // against the earlier span.
            return false;
        }

        /**
         * 开始触发手势缩放回调
         */
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            Log.i(TAG, "onScaleBegin");
            return super.onScaleBegin(detector);
        }

        /**
         * 结束触发手势缩放回调
         */
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            Log.i(TAG, "onScaleEnd");
            super.onScaleEnd(detector);
        }
    };


    /**
     * A single handler for all nine clickable views, wired by the binding class.
     */
    @OnClick({R.id.bright_down, R.id.bright_up, R.id.iv_torch, R.id.magnifier_album, R.id.magnifier_back, R.id.switch_camera, R.id.take_photo, R.id.zoom_down, R.id.zoom_up})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bright_down: {
                // The left bar runs in percent: each press moves it by 5 and applies progress/100
                // as window brightness, e.g. 50 down to 45 gives 0.45.
                float progress = leftSeekBar.getLeftSeekBar().getProgress();
                // At 5 or below a press does nothing, so these buttons stop there.
                if (progress > 5) {
                    float v = progress - 5;
                    leftSeekBar.setProgress(v);
                    setBrightness(v / 100);
                }
            }
            break;
            case R.id.bright_up: {
                float progress = leftSeekBar.getLeftSeekBar().getProgress();
                // At 100 or above a press is ignored; a result above 100, such as 98 + 5, reaches
                // setBrightness and is clamped to 1.
                if (progress < 100) {
                    float v = progress + 5;
                    leftSeekBar.setProgress(v);
                    setBrightness(v / 100);
                }
            }
            break;
            case R.id.iv_torch: {
                // isEnableTorch mirrors the torch state set here; the icon is swapped so that
                // ic_enlarge_flashlight_on shows while the torch is off.
                if (isEnableTorch) {
                    cameraControl.enableTorch(false);
                    isEnableTorch = false;
                    ivTorch.setImageResource(R.drawable.ic_enlarge_flashlight_on);
                } else {
                    cameraControl.enableTorch(true);
                    isEnableTorch = true;
                    ivTorch.setImageResource(R.drawable.ic_enlarge_flashlight_off);
                }
            }
            break;
            case R.id.magnifier_album:
                openPhoto();
                break;
            case R.id.magnifier_back:
                finish();
                break;
            case R.id.switch_camera:
                if (cameraProvider != null) {
                    // unbindAll releases the current camera; clearing camera makes the pinch
                    // handler ignore input until the new bind completes.
                    cameraProvider.unbindAll();
                    camera = null;
                }
                // Unbinding turns the torch off.
                isEnableTorch = false;
                ivTorch.setImageResource(R.drawable.ic_enlarge_flashlight_on);
                if (cameraType == CameraSelector.LENS_FACING_FRONT) {
                    cameraType = CameraSelector.LENS_FACING_BACK;
                } else {
                    cameraType = CameraSelector.LENS_FACING_FRONT;
                }
                // Rebinds asynchronously with the toggled lens.
                setPreviewView(cameraType);
                break;
            case R.id.take_photo:
                // Shown before capture starts; the capture callbacks hide it on success and on
                // failure.
                LoadingDialog.getInstance(this).show();
                takePhoto();
                break;
            case R.id.zoom_down: {
                // Converts the bar progress back to a ratio and steps down by 0.5, clamped at
                // minZoomRatio, e.g. max 8 and progress 50 give 4.0, then 3.5.
                float v = rightSeekBar.getLeftSeekBar().getProgress() * maxZoomRatio / 100 - 0.5f;
                setZoomRatio(v < minZoomRatio ? minZoomRatio : v);
            }
            break;
            case R.id.zoom_up: {
                float progress = rightSeekBar.getLeftSeekBar().getProgress();
                // Same conversion stepping up by 0.5, clamped at maxZoomRatio: max 8 and progress
                // 50 give 4.5, which setZoomRatio turns into progress 56.25.
                float v = progress * maxZoomRatio / 100 + 0.5f;
                setZoomRatio(v > maxZoomRatio ? maxZoomRatio : v);
            }
            break;
        }
    }

    //设置屏幕亮度
    private void setBrightness(float brightness) {
        // Clamps to 0..1 and sets only this window's brightness override, leaving the system
        // setting untouched.
        if (brightness < 0) {
            brightness = 0;
        } else if (brightness > 1) {
            brightness = 1;
        }
        WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
        localLayoutParams.screenBrightness = brightness;
        // The attributes must be written back for the window to apply the change.
        getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Only moves the right bar: progress = 100 / maxZoomRatio * zoomRatio, e.g. ratio 2 with max 8
     * gives 25; the camera zoom itself comes from RightOnRangeChangedListener, which maps that
     * progress back to a ratio.
     */
    private void setZoomRatio(float zoomRatio) {
        Log.i(TAG, "zoomRatio=" + zoomRatio);
        float progress = 100 / maxZoomRatio * zoomRatio;
        rightSeekBar.setProgress(progress);
    }

    /**
     * Opens the system image picker; request code 2 is matched in onActivityResult.
     */
    private void openPhoto() {
        Intent target = new Intent(Intent.ACTION_PICK, null);
        target.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(target, 2);
    }


    /**
     * Saves the capture into the app's private files directory under a millisecond-timestamp name
     * ending in _dk_img.jpg, then opens it in OtherActivity.
     */
    private void takePhoto() {
        // The millisecond timestamp keeps names distinct for captures made at different moments.
        String imagePath = getFilesDir().getAbsolutePath() + "/" + System.currentTimeMillis() + "_dk_img.jpg";
        Log.i(TAG, "imagePath=" + imagePath);
        File file = new File(imagePath);
        ImageCapture.OutputFileOptions outputFileOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        // Callbacks run on the main executor, so they can start an activity and touch the dialog
        // directly.
        imageCapture.takePicture(outputFileOptions,
                ContextCompat.getMainExecutor(this),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        Uri uri = Uri.fromFile(file);
                        Log.i(TAG, "拍照成功 uri=" + uri.toString());
                        Intent intent = new Intent();
                        intent.setData(uri);
                        intent.setClass(MagnifierActivity.this, OtherActivity.class);
                        startActivity(intent);
                        LoadingDialog.getInstance(MagnifierActivity.this).hide();
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        LoadingDialog.getInstance(MagnifierActivity.this).hide();
                        Toast.makeText(MagnifierActivity.this, "拍照失败", Toast.LENGTH_LONG).show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the album picker; a null result intent is ignored.
        if (requestCode == 2) {
            if (data != null) {
                Log.i(TAG, "Result:" + data.toString());
                //启动预览页面
                LoadingDialog.getInstance(this).hide();
                Uri uri = data.getData();
                Intent intent = new Intent();
                intent.setData(uri);
                intent.setClass(this, OtherActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Maps progress 0..100 to zoom 0..maxZoomRatio, e.g. progress 25 with max 8 gives 2.0, and
     * applies it; this is the only place that sets a zoom ratio on the camera.
     */
    private class RightOnRangeChangedListener implements OnRangeChangedListener {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            float value = maxZoomRatio * leftValue / 100;
            Log.i(TAG, "leftValue=" + leftValue + " ,value=" + value);
            cameraControl.setZoomRatio(value);
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    }

    /**
     * Applies the left bar's progress as window brightness, e.g. 30 gives 0.3.
     */
    private class LeftOnRangeChangedListener implements OnRangeChangedListener {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            setBrightness(leftValue / 100);
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is nulled after unbinding because the binding throws if it is unbound a second
        // time.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
        // Drops the LoadingDialog instance that was obtained with this activity as context.
        LoadingDialog.setInstance(null);
    }

}
