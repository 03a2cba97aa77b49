/*
 * Wires MultiFunctionActivity's ButterKnife fields and clicks: the constructor looks up each
 * required view by id under a root view, stores it in the activity's package-private field and,
 * for the seven clickable views, attaches a debouncing listener that forwards to onClick.
 * Clickable views are also kept in this object's own fields so unbind can detach their listeners.
 * unbind clears the activity's fields and may run once per binding.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;

public class MultiFunctionActivity_ViewBinding implements Unbinder {
  private MultiFunctionActivity target;

  private View multiFuncBackView;

  private View sosLayoutView;

  private View flashLampLayoutView;

  private View alarmLampLayoutView;

  private View screenLampLayoutView;

  private View illuminationLayoutView;

  private View cautionLampLayoutView;

  @UiThread
  public MultiFunctionActivity_ViewBinding(MultiFunctionActivity target) {
    // With only an activity, the window's decor view is the search root, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiFunctionActivity_ViewBinding(final MultiFunctionActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for each clickable view; each value is copied into its own
    // field before being overwritten.
    View view;
    // findRequiredView throws if the id is absent from the layout; the description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.multi_func_back, "field 'multiFuncBack' and method 'onClick'");
    // castView checks the found view is a LinearLayout and fails with the same field description
    // if not.
    target.multiFuncBack = Utils.castView(view, R.id.multi_func_back, "field 'multiFuncBack'", LinearLayout.class);
    multiFuncBackView = view;
    // The debouncing listener drops repeat clicks arriving before it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_layout, "field 'sosLayout' and method 'onClick'");
    target.sosLayout = Utils.castView(view, R.id.sos_layout, "field 'sosLayout'", LinearLayout.class);
    sosLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_lamp_layout, "field 'flashLampLayout' and method 'onClick'");
    target.flashLampLayout = Utils.castView(view, R.id.flash_lamp_layout, "field 'flashLampLayout'", LinearLayout.class);
    flashLampLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.alarm_lamp_layout, "field 'alarmLampLayout' and method 'onClick'");
    target.alarmLampLayout = Utils.castView(view, R.id.alarm_lamp_layout, "field 'alarmLampLayout'", LinearLayout.class);
    alarmLampLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.screen_lamp_layout, "field 'screenLampLayout' and method 'onClick'");
    target.screenLampLayout = Utils.castView(view, R.id.screen_lamp_layout, "field 'screenLampLayout'", LinearLayout.class);
    screenLampLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.illumination_layout, "field 'illuminationLayout' and method 'onClick'");
    target.illuminationLayout = Utils.castView(view, R.id.illumination_layout, "field 'illuminationLayout'", LinearLayout.class);
    illuminationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.caution_lamp_layout, "field 'cautionLampLayout' and method 'onClick'");
    target.cautionLampLayout = Utils.castView(view, R.id.caution_lamp_layout, "field 'cautionLampLayout'", LinearLayout.class);
    cautionLampLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The title, SOS icon and SOS label take no clicks, so they are found and cast in one call and
    // get no stored view field.
    target.multiFuncTitle = Utils.findRequiredViewAsType(source, R.id.multi_func_title, "field 'multiFuncTitle'", FrameLayout.class);
    target.sosImg = Utils.findRequiredViewAsType(source, R.id.sos_img, "field 'sosImg'", ImageView.class);
    target.sosTv = Utils.findRequiredViewAsType(source, R.id.sos_tv, "field 'sosTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiFunctionActivity target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity drops its view references; activity code touching these views afterwards meets
    // null.
    target.multiFuncBack = null;
    target.sosLayout = null;
    target.flashLampLayout = null;
    target.alarmLampLayout = null;
    target.screenLampLayout = null;
    target.illuminationLayout = null;
    target.cautionLampLayout = null;
    target.multiFuncTitle = null;
    target.sosImg = null;
    target.sosTv = null;

    // Each listener captures the activity as target, so it is removed before the view field is
    // cleared.
    multiFuncBackView.setOnClickListener(null);
    multiFuncBackView = null;
    sosLayoutView.setOnClickListener(null);
    sosLayoutView = null;
    flashLampLayoutView.setOnClickListener(null);
    flashLampLayoutView = null;
    alarmLampLayoutView.setOnClickListener(null);
    alarmLampLayoutView = null;
    screenLampLayoutView.setOnClickListener(null);
    screenLampLayoutView = null;
    illuminationLayoutView.setOnClickListener(null);
    illuminationLayoutView = null;
    cautionLampLayoutView.setOnClickListener(null);
    cautionLampLayoutView = null;
  }
}
