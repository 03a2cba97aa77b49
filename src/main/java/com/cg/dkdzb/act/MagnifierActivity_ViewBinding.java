/*
 * Connects MagnifierActivity to its layout: the constructor finds each required view under the
 * given root, casts it into the activity's matching field, and gives the nine clickable views a
 * debouncing listener that forwards to the activity's onClick. Each clickable view is also kept in
 * a field of its own so its listener can be removed later. unbind nulls every view field in the
 * activity and detaches those listeners, and it may run only once per binding.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;
import com.jaygoo.widget.VerticalRangeSeekBar;

public class MagnifierActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  private MagnifierActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own fields are cleared
   * separately.
   */
  private View magnifierBackClickView;
  private View switchCameraClickView;
  private View ivTorchClickView;
  private View takePhotoClickView;
  private View brightUpClickView;
  private View brightDownClickView;
  private View zoomUpClickView;
  private View zoomDownClickView;
  private View albumClickView;

  @UiThread
  public MagnifierActivity_ViewBinding(MagnifierActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MagnifierActivity_ViewBinding(final MagnifierActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'previewView'", PreviewView.class);
    // Clickable views are found untyped first, so one reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.magnifier_back, "field 'magnifierBack' and method 'onClick'");
    target.magnifierBack = Utils.castView(view, R.id.magnifier_back, "field 'magnifierBack'", LinearLayout.class);
    magnifierBackClickView = view;
    // The debouncing listener ignores another click that arrives before the current one has been
    // handled, then passes the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", LinearLayout.class);
    switchCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_torch, "field 'ivTorch' and method 'onClick'");
    target.ivTorch = Utils.castView(view, R.id.iv_torch, "field 'ivTorch'", ImageView.class);
    ivTorchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // torch gets no click listener; clicks are taken on iv_torch instead.
    target.torch = Utils.findRequiredViewAsType(source, R.id.torch, "field 'torch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'takePhoto' and method 'onClick'");
    target.takePhoto = Utils.castView(view, R.id.take_photo, "field 'takePhoto'", TextView.class);
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bright_up, "field 'brightUp' and method 'onClick'");
    target.brightUp = Utils.castView(view, R.id.bright_up, "field 'brightUp'", TextView.class);
    brightUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The seek bars are only looked up here; the activity sets their listeners once the camera is
    // bound.
    target.leftSeekBar = Utils.findRequiredViewAsType(source, R.id.left_seek_bar, "field 'leftSeekBar'", VerticalRangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.bright_down, "field 'brightDown' and method 'onClick'");
    target.brightDown = Utils.castView(view, R.id.bright_down, "field 'brightDown'", TextView.class);
    brightDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zoom_up, "field 'zoomUp' and method 'onClick'");
    target.zoomUp = Utils.castView(view, R.id.zoom_up, "field 'zoomUp'", TextView.class);
    zoomUpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rightSeekBar = Utils.findRequiredViewAsType(source, R.id.right_seek_bar, "field 'rightSeekBar'", VerticalRangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.zoom_down, "field 'zoomDown' and method 'onClick'");
    target.zoomDown = Utils.castView(view, R.id.zoom_down, "field 'zoomDown'", TextView.class);
    zoomDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.magnifier_album, "field 'magnifierAlbum' and method 'onClick'");
    target.magnifierAlbum = Utils.castView(view, R.id.magnifier_album, "field 'magnifierAlbum'", FrameLayout.class);
    albumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MagnifierActivity target = this.target;
    // A repeated call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above fails on every later call.
    this.target = null;

    // Nulling the fields lets the views be released together with the activity.
    target.previewView = null;
    target.magnifierBack = null;
    target.switchCamera = null;
    target.ivTorch = null;
    target.torch = null;
    target.takePhoto = null;
    target.brightUp = null;
    target.leftSeekBar = null;
    target.brightDown = null;
    target.zoomUp = null;
    target.rightSeekBar = null;
    target.zoomDown = null;
    target.magnifierAlbum = null;

    // Removing the listeners stops the views from referring back to the activity through the
    // forwarding callbacks.
    magnifierBackClickView.setOnClickListener(null);
    magnifierBackClickView = null;
    switchCameraClickView.setOnClickListener(null);
    switchCameraClickView = null;
    ivTorchClickView.setOnClickListener(null);
    ivTorchClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;
    brightUpClickView.setOnClickListener(null);
    brightUpClickView = null;
    brightDownClickView.setOnClickListener(null);
    brightDownClickView = null;
    zoomUpClickView.setOnClickListener(null);
    zoomUpClickView = null;
    zoomDownClickView.setOnClickListener(null);
    zoomDownClickView = null;
    albumClickView.setOnClickListener(null);
    albumClickView = null;
  }
}
