/*
 * Forwards a feed ad's SDK callbacks to the owning AdSlot's listener, tagging each with this slot
 * id, the owner's adType and the placement id.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;

class FeedAdRelay extends AdCallback.ExposureAdCallback {
    final AdSlot owner; final int slotId; final String placementId;
    final Activity activity;
    FeedAdRelay(AdSlot owner, int slotId, String placementId, Activity activity) {
        this.owner = owner;
        this.slotId = slotId;
        this.placementId = placementId;
        this.activity = activity;
    }
    @Override
    public void onAdLoaded(AdInterface ad) {
        // The listener is read at each callback, so events that arrive while it is null are
        // dropped, not queued.
        if (owner.listener != null) {
            owner.listener.onLoaded(slotId, owner.adType, placementId, ad);
        }
    }
    @Override
    public void onAdError(ErrorInfo info) {
        // The error details are not passed on; the owner only gets the activity to retry with.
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
