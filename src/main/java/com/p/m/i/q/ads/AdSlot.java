/*
 * Loads one ad slot by trying its placements in order, using a relay chosen by the slot's ad type
 * as each load's listener. load resets the position and calls retry, which takes the next
 * placement from the pool and loads it; the relay receives this slot, so its error path can call
 * retry again. When no placement is left, retry returns quietly and the listener hears nothing.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;

/**
 * An ad slot: loads its placements in order with the relay of its ad type until one loads.
 * Every error moves on to the next placement; the slot stops when none is left.
 */
public class AdSlot {
    public static final int TYPE_SPLASH = 1;
    public static final int TYPE_INTERSTITIAL = 2;
    public static final int TYPE_FEED = 3;
    public static final int TYPE_REWARD = 4;

    public interface Listener {
        void onLoaded(int slotId, int adType, String placementId, AdInterface ad);

        void onExposure(int slotId, int adType, String placementId);

        void onDismissed(int slotId, int adType, String placementId);
    }

    final int slotId;
    /**
     * Not final; it picks the relay for each attempt, and any value other than splash, feed or
     * reward gets the interstitial relay.
     */
    int adType;
    final String[] placementIds;
    Listener listener;
    private int next;

    public AdSlot(int slotId, int adType, String... placementIds) {
        this.slotId = slotId;
        this.adType = adType;
        this.placementIds = placementIds;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load(Activity activity) {
        // A new load always starts from the first placement.
        next = 0;
        retry(activity);
    }

    void retry(Activity activity) {
        if (next >= placementIds.length) {
            // Running out ends the attempt with no listener call.
            return;
        }
        // next advances before the load starts, so a retry from the relay tries the following
        // placement.
        String placementId = placementIds[next++];
        AdManager.getInstance().getAdPool().getAd(placementId).load(activity, relay(placementId, activity));
    }

    private AdCallback relay(String placementId, Activity activity) {
        switch (adType) {
            case TYPE_SPLASH:
                return new SplashAdRelay(this, slotId, placementId, activity);
            case TYPE_FEED:
                return new FeedAdRelay(this, slotId, placementId, activity);
            case TYPE_REWARD:
                return new RewardAdRelay(this, slotId, placementId, activity);
            default:
                // TYPE_INTERSTITIAL and any unknown type end up here.
                return new InterstitialAdRelay(this, slotId, placementId, activity);
        }
    }
}
