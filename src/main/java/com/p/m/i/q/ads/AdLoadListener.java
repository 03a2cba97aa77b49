/*
 * Receives load, error and dismissal callbacks for one placement and routes them into its owning
 * AdManager2, recording each step as a trace event under the owner's traceInfo. A loaded ad goes
 * to owner.handler together with the caller's callback, placement id and position. An error
 * triggers owner.retry with the stored context. A dismissal closes the owner's trace session
 * before telling the handler. Trace calls do nothing while AdTracer is disabled.
 */
package com.p.m.i.q.ads;

import android.content.Context;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.p.m.i.q.ads.trace.AdTracer;

class AdLoadListener extends AdCallback.FullAdCallback {
    final AdManager2 owner;
    final String placementId;
    final Context context; final AdCallback callback;
    final int position;
    AdLoadListener(AdManager2 owner, String placementId, Context context, AdCallback callback, int position) {
        this.owner = owner;
        this.placementId = placementId;
        this.context = context; this.callback = callback;
        this.position = position;
    }
    @Override
    public void onAdLoaded(AdInterface ad) {
        AdManager.getInstance().debug("r12-2");
        AdTracer.addEvent(owner.traceInfo, "handleAd(" + placementId + ") onAdLoaded"); owner.handler.load(ad, callback, placementId, position);
    }
    @Override
    public void onAdError(ErrorInfo error) {
        AdManager.getInstance().debug("r11-1");
        AdTracer.addEvent(owner.traceInfo, "handleAd(" + placementId + ") onAdError(code = " + error.getCode() + " , msg = " + error.getMessage() + ")");
        owner.retry(context);
    }
    @Override
    public void onAdDismissed() {
        AdTracer.addEvent(owner.traceInfo, "handleAd(" + placementId + ") onAdDismissed");
        AdTracer.endTrace(owner.traceInfo, "ad_dismiss");
        if (owner.handler != null) {
            owner.handler.dismiss();
        }
    }
}
