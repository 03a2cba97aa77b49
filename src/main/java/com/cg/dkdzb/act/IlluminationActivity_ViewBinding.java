/*
 * Connects IlluminationActivity's views to its fields and click handler. The constructor looks up
 * each view by id in the source tree, casts it into the matching activity field, and gives the
 * close button and the seven swatches a listener that forwards to target.onClick. Each clickable
 * view is also kept here, so unbind can remove its listener after the activity's fields are
 * cleared. Bind once after the layout is set and unbind once before the activity goes away; a
 * second unbind throws.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;

/**
 * Binds IlluminationActivity's close button, background layout and seven swatches, and routes
 * their clicks to onClick.
 */
public class IlluminationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private IlluminationActivity target;

  /**
   * These copies outlive the activity's fields being nulled, so unbind can still reach the views
   * to remove their listeners.
   */
  private View illuminationCloseView;

  private View typeRedView;

  private View typeYellowView;

  private View typeCyanView;

  private View typePurpleView;

  private View typeBlueView;

  private View typeOrangeView;

  private View typeGreenView;

  @UiThread
  public IlluminationActivity_ViewBinding(IlluminationActivity target) {
    // With no source given, the whole window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IlluminationActivity_ViewBinding(final IlluminationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description names both the field and the
    // method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.illumination_close, "field 'illuminationClose' and method 'onClick'");
    // castView fails with the same kind of message if the view is not a LinearLayout.
    target.illuminationClose = Utils.castView(view, R.id.illumination_close, "field 'illuminationClose'", LinearLayout.class);
    illuminationCloseView = view;
    // The debouncing listener drops a second click that arrives before the first one's re-enable
    // is posted back to the main thread, which stops double taps from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout gets no click listener, so no separate view reference is kept for unbind.
    target.illuminationLayout = Utils.findRequiredViewAsType(source, R.id.illumination_layout, "field 'illuminationLayout'", ConstraintLayout.class);
    // All seven swatches route to the same onClick with the clicked view, which is all that tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.type_red, "field 'typeRed' and method 'onClick'");
    target.typeRed = Utils.castView(view, R.id.type_red, "field 'typeRed'", ImageView.class);
    typeRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_yellow, "field 'typeYellow' and method 'onClick'");
    target.typeYellow = Utils.castView(view, R.id.type_yellow, "field 'typeYellow'", ImageView.class);
    typeYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_cyan, "field 'typeCyan' and method 'onClick'");
    target.typeCyan = Utils.castView(view, R.id.type_cyan, "field 'typeCyan'", ImageView.class);
    typeCyanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_purple, "field 'typePurple' and method 'onClick'");
    target.typePurple = Utils.castView(view, R.id.type_purple, "field 'typePurple'", ImageView.class);
    typePurpleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_blue, "field 'typeBlue' and method 'onClick'");
    target.typeBlue = Utils.castView(view, R.id.type_blue, "field 'typeBlue'", ImageView.class);
    typeBlueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_orange, "field 'typeOrange' and method 'onClick'");
    target.typeOrange = Utils.castView(view, R.id.type_orange, "field 'typeOrange'", ImageView.class);
    typeOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_green, "field 'typeGreen' and method 'onClick'");
    target.typeGreen = Utils.castView(view, R.id.type_green, "field 'typeGreen'", ImageView.class);
    typeGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IlluminationActivity target = this.target;
    // Unbinding twice is treated as a bug and fails loudly instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's target is cleared first, so even if a later step throws, a retry fails the
    // check above.
    this.target = null;

    // Nulling the activity's fields leaves it holding no views from a layout that may be going
    // away.
    target.illuminationClose = null;
    target.illuminationLayout = null;
    target.typeRed = null;
    target.typeYellow = null;
    target.typeCyan = null;
    target.typePurple = null;
    target.typeBlue = null;
    target.typeOrange = null;
    target.typeGreen = null;

    // Removing each listener breaks the link from the view back to the binding and the activity.
    illuminationCloseView.setOnClickListener(null);
    illuminationCloseView = null;
    typeRedView.setOnClickListener(null);
    typeRedView = null;
    typeYellowView.setOnClickListener(null);
    typeYellowView = null;
    typeCyanView.setOnClickListener(null);
    typeCyanView = null;
    typePurpleView.setOnClickListener(null);
    typePurpleView = null;
    typeBlueView.setOnClickListener(null);
    typeBlueView = null;
    typeOrangeView.setOnClickListener(null);
    typeOrangeView = null;
    typeGreenView.setOnClickListener(null);
    typeGreenView = null;
  }
}
