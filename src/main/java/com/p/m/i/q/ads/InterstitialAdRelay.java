/*
 * Relays an interstitial ad's load, exposure and dismissal callbacks to the owning AdSlot's
 * listener, with slot id, owner adType and placement id, and asks the owner to retry on error. It
 * is built on BasicAdCallback, unlike the feed and splash relays.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;

class InterstitialAdRelay extends AdCallback.BasicAdCallback {
    final AdSlot owner; final int slotId; final String placementId;
    final Activity activity;
    InterstitialAdRelay(AdSlot owner, int slotId, String placementId, Activity activity) {
        this.owner = owner;
        this.slotId = slotId;
        this.placementId = placementId;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(AdInterface ad) {
        if (owner.listener != null) {
            owner.listener.onLoaded(slotId, owner.adType, placementId, ad);
        }
    }
    @Override
    public void onAdError(ErrorInfo info) {
        // ErrorInfo is ignored, so every error code leads to the same retry with the stored
        // activity.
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
