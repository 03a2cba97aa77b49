/*
 * Loads one ad for a placement through the express adapter and then acts as both the loaded ad and
 * its render listener. load asks for the placement's posId and wraps the first ad returned; show
 * keeps the container and starts rendering, and a successful render puts the ad's view into that
 * container. Exposure counts a show on the placement and tells the listener, while a click is only
 * counted.
 */
package com.p.m.i.q.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.aip.express.baidu.BaiduExpressAdapter;
import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.AdSize;
import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressAdListener;
import com.android.util.h.api.feedlist.NativeExpressLoadListener;

import java.util.List;

/**
 * A placement's ad from the Baidu express path: show(container) renders it into the container;
 * its exposure and click are counted on the placement and reported to the listener.
 */
class ExpressAd implements AdInterface, NativeExpressAdListener {
    final AdCallback placement;
    final Activity activity;
    final AdCallback listener;
    final NativeExpressAdData data;
    /**
     * Set by show and read when rendering succeeds, so show must come before the render callbacks.
     */
    private ViewGroup container;

    ExpressAd(AdCallback placement, Activity activity, AdCallback listener, NativeExpressAdData data) {
        this.placement = placement;
        this.activity = activity;
        this.listener = listener;
        this.data = data;
    }

    static void load(final AdCallback placement, final Activity activity, final AdCallback listener) {
        com.android.util.h.aip.core.model.AdSlot slot =
                new com.android.util.h.aip.core.model.AdSlot(placement.posId, new AdSize(0, 0));
        new BaiduExpressAdapter().processAd(new AdRequest(activity, slot, new NativeExpressLoadListener() {
            @Override
            public void onAdLoaded(List<NativeExpressAdData> ads) {
                // Only the first ad is used; an empty list makes get(0) throw.
                listener.onAdLoaded(new ExpressAd(placement, activity, listener, ads.get(0)));
            }

            @Override
            public void onAdError(ErrorInfo error) {
                listener.onAdError(error);
            }
        }));
    }

    @Override
    public void show(ViewGroup container) {
        this.container = container;
        // Passes this object as the render listener, so the result arrives in onADRenderSuccess or
        // onADRenderFail.
        data.render(activity, this);
    }

    @Override
    public void onADRenderSuccess() {
        View view = data.getView();
        // Clears the container first, so the ad replaces whatever was shown there.
        container.removeAllViews();
        container.addView(view);
    }

    @Override
    public void onADRenderFail() {
        // A render failure uses the same error path as a load failure, with code -2, so a listener
        // can get onAdError after onAdLoaded.
        listener.onAdError(new ErrorInfo(-2, "render failed"));
    }

    @Override
    public void onADExposed() {
        // The placement's daily count goes up before the listener hears of the exposure.
        placement.onShow();
        listener.onAdExposure();
    }

    @Override
    public void onADClicked() {
        // Counted on the placement only; the listener is not told about clicks.
        placement.onClick();
    }
}
