/*
 * Relays a splash ad's load, exposure and dismissal callbacks to the owning AdSlot's listener,
 * with slot id, owner adType and placement id. Load errors go to owner.retry using the stored
 * activity.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;

class SplashAdRelay extends AdCallback.ExposureAdCallback {
    final AdSlot owner; final int slotId; final String placementId;
    final Activity activity;
    SplashAdRelay(AdSlot owner, int slotId, String placementId, Activity activity) {
        this.owner = owner;
        this.slotId = slotId;
        this.placementId = placementId;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(AdInterface ad) {
        // A null listener means the event is dropped; nothing is buffered for later.
        if (owner.listener != null) {
            owner.listener.onLoaded(slotId, owner.adType, placementId, ad);
        }
    }
    @Override
    public void onAdError(ErrorInfo info) {
        // ErrorInfo is not inspected, so every error code leads to the same retry.
        owner.retry(activity);
    }
    @Override
    public void onAdExposure() {
        if (owner.listener != null) {
            owner.listener.onExposure(slotId, owner.adType, placementId);
        }
    }
    @Override
    public void onAdDismissed() {
        if (owner.listener != null) {
            owner.listener.onDismissed(slotId, owner.adType, placementId);
        }
    }
}
