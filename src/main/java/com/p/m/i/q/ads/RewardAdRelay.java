/*
 * Relays a rewarded ad's callbacks from the SDK to the owning AdSlot's listener, labelled with
 * slot id, owner adType and placement id. Errors go to owner.retry with the stored activity.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;

class RewardAdRelay extends AdCallback.FullAdCallback {
    final AdSlot owner; final int slotId; final String placementId;
    final Activity activity;
    RewardAdRelay(AdSlot owner, int slotId, String placementId, Activity activity) {
        this.owner = owner;
        this.slotId = slotId;
        this.placementId = placementId;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(AdInterface ad) {
        // Each handler checks the listener at call time, so a listener attached later still
        // receives later events.
        if (owner.listener != null) {
            owner.listener.onLoaded(slotId, owner.adType, placementId, ad);
        }
    }
    @Override
    public void onAdError(ErrorInfo info) {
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

    @Override
    public void onAdVideoCompleted() {
        if (owner.listener != null) {
            owner.listener.onDismissed(slotId, owner.adType, placementId);
        }
    }
}
