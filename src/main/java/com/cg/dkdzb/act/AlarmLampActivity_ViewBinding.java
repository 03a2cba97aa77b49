/*
 * Binds AlarmLampActivity's close row, lamp image and background layout from a source view, and
 * attaches a debouncing listener to the close row that calls target.onClick. unbind nulls the
 * target and its three fields and removes that listener; calling it twice throws
 * IllegalStateException.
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

public class AlarmLampActivity_ViewBinding implements Unbinder {
  private AlarmLampActivity target;

  private View closeView;

  @UiThread
  public AlarmLampActivity_ViewBinding(AlarmLampActivity target) {
    // Looks the views up across the whole window through the decor view, so setContentView must
    // come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlarmLampActivity_ViewBinding(final AlarmLampActivity target, View source) {
    this.target = target;

    View view;
    // The close row is both a field and a click source, so it is found once, cast to LinearLayout
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.alarm_lamp_close, "field 'alarmLampClose' and method 'onClick'");
    target.alarmLampClose = Utils.castView(view, R.id.alarm_lamp_close, "field 'alarmLampClose'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.alarmLampImg = Utils.findRequiredViewAsType(source, R.id.alarm_lamp_img, "field 'alarmLampImg'", ImageView.class);
    target.alarmLampLayout = Utils.findRequiredViewAsType(source, R.id.alarm_lamp_layout, "field 'alarmLampLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlarmLampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alarmLampClose = null;
    target.alarmLampImg = null;
    target.alarmLampLayout = null;

    // Detaching the listener drops its reference to the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
