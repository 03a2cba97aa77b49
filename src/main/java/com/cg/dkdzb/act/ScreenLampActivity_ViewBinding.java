/*
 * Connects ScreenLampActivity's four view fields to the layout: the close button, lamp icon and
 * root layout get debouncing click listeners that all call the same onClick, while the label is
 * bound without one. The three clickable views are also kept here so unbind can remove their
 * listeners after clearing the activity's fields.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;

public class ScreenLampActivity_ViewBinding implements Unbinder {
  private ScreenLampActivity target;

  private View screenLampCloseView;

  private View screenLampImgView;

  private View screenLampLayoutView;

  @UiThread
  public ScreenLampActivity_ViewBinding(ScreenLampActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLampActivity_ViewBinding(final ScreenLampActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.screen_lamp_close, "field 'screenLampClose' and method 'onClick'");
    target.screenLampClose = Utils.castView(view, R.id.screen_lamp_close, "field 'screenLampClose'", LinearLayout.class);
    screenLampCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The label takes no clicks, so it is found and cast in one call and not stored here.
    target.screenLampTv = Utils.findRequiredViewAsType(source, R.id.screen_lamp_tv, "field 'screenLampTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_lamp_img, "field 'screenLampImg' and method 'onClick'");
    target.screenLampImg = Utils.castView(view, R.id.screen_lamp_img, "field 'screenLampImg'", ImageView.class);
    screenLampImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lamp_layout, "field 'screenLampLayout' and method 'onClick'");
    // The root is cast to ConstraintLayout to match the field type; any other view type in the
    // layout fails here.
    target.screenLampLayout = Utils.castView(view, R.id.screen_lamp_layout, "field 'screenLampLayout'", ConstraintLayout.class);
    screenLampLayoutView = view;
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
    ScreenLampActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.screenLampClose = null;
    target.screenLampTv = null;
    target.screenLampImg = null;
    target.screenLampLayout = null;

    // Detaching listeners drops the link from each view back to the activity through its listener.
    screenLampCloseView.setOnClickListener(null);
    screenLampCloseView = null;
    screenLampImgView.setOnClickListener(null);
    screenLampImgView = null;
    screenLampLayoutView.setOnClickListener(null);
    screenLampLayoutView = null;
  }
}
