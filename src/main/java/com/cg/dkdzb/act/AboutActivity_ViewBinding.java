/*
 * Wires AboutActivity's annotated fields and its click handler to views found under the given
 * source view, and tears that wiring down again in unbind. The constructor looks up each required
 * view by id and casts it to its field's type. It then attaches a debouncing click listener that
 * forwards to target.onClick to the back row and to the two text links. The three clicked views
 * are kept in fields so that unbind can detach their listeners. Because unbind clears the target
 * first, a second call throws.
 */
package com.cg.dkdzb.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cg.dkdzb.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View layBackButtonView;

  private View userAgreementView;

  private View privacyPolicyView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // This form searches the whole window through its decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The back row is both a bound field and a click source, so it is found once, then cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.lay_back, "field 'layBack' and method 'onClick'");
    target.layBack = Utils.castView(view, R.id.lay_back, "field 'layBack'", RelativeLayout.class);
    layBackButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.logoAbout = Utils.findRequiredViewAsType(source, R.id.logo_about, "field 'logoAbout'", ImageView.class);
    // The agreement and privacy links have no field, only a listener, so they are found without
    // any cast.
    view = Utils.findRequiredView(source, R.id.text_user_agreement, "method 'onClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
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
    AboutActivity target = this.target;
    // A cleared target means unbind already ran, so this guard makes a second call fail instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.txtTitle = null;
    target.layBack = null;
    target.logoAbout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reach it.
    layBackButtonView.setOnClickListener(null);
    layBackButtonView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
  }
}
