/*
 * Binds CautionLightActivity's close row and its two mask views from a source view, and routes
 * debounced clicks on the close row to target.onClick. unbind clears the target, nulls all three
 * fields and detaches the listener; a second call throws IllegalStateException.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;

public class CautionLightActivity_ViewBinding implements Unbinder {
  private CautionLightActivity target;

  private View closeView;

  @UiThread
  public CautionLightActivity_ViewBinding(CautionLightActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CautionLightActivity_ViewBinding(final CautionLightActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.caution_close, "field 'cautionClose' and method 'onClick'");
    target.cautionClose = Utils.castView(view, R.id.caution_close, "field 'cautionClose'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The masks need no cast because their fields are declared as plain View.
    target.cautionTopMask = Utils.findRequiredView(source, R.id.caution_top_mask, "field 'cautionTopMask'");
    target.cautionBottomMask = Utils.findRequiredView(source, R.id.caution_bottom_mask, "field 'cautionBottomMask'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target before the field resets turns the null check into a
    // once-only guard.
    CautionLightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cautionClose = null;
    target.cautionTopMask = null;
    target.cautionBottomMask = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
