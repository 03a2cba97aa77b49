/*
 * Has no picture views; it binds a template ad into the given parent instead.
 */
package com.baidu.mobads.nativead.rendholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressAdListener;

/** A row that holds a rendered template ad instead of a content item. */
public class OtherAdViewHolder extends AbstractViewHolder {
    public OtherAdViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void handleOtherAdView(Activity activity, ViewGroup parent, NativeExpressAdData adData,
                                  NativeExpressAdListener listener) {
        // Clearing first removes the previous ad's view, so a reused parent never holds two ads,
        // and a null ad leaves it empty.
        parent.removeAllViews();
        if (adData != null) {
            // The ad is rendered before its view is added, in the order NativeExpressAdData sets.
            adData.render(activity, listener);
            parent.addView(adData.getView());
        }
    }
}
