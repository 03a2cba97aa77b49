/*
 * Binds FlashLampActivity's close row and its FlashProgressView from a source view, and forwards
 * debounced clicks on the close row to target.onClick. unbind clears the target, nulls both fields
 * and removes the listener, throwing IllegalStateException if it is called again.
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
import com.cg.dkdzb.view.FlashProgressView;

public class FlashLampActivity_ViewBinding implements Unbinder {
  private FlashLampActivity target;

  private View closeView;

  @UiThread
  public FlashLampActivity_ViewBinding(FlashLampActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashLampActivity_ViewBinding(final FlashLampActivity target, View source) {
    this.target = target;

    View view;
    // The close row is looked up once, cast for its field and kept in closeView so that unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.flash_close, "field 'flashClose' and method 'onClick'");
    target.flashClose = Utils.castView(view, R.id.flash_close, "field 'flashClose'", LinearLayout.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.flashProgress = Utils.findRequiredViewAsType(source, R.id.flash_progress, "field 'flashProgress'", FlashProgressView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashLampActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flashClose = null;
    target.flashProgress = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
