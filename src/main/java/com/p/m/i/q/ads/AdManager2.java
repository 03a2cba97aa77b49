/*
 * Tries a fixed list of placements, one at a time, for a single caller callback. load resets the
 * position, opens a new trace session named after the manager and the current time, and calls
 * retry, which loads the next placement with an AdLoadListener carrying this manager, the
 * placement and its position. When the list runs out, the trace ends with "no_ad" and the callback
 * is not told.
 */
package com.p.m.i.q.ads;

import android.app.Activity;
import android.content.Context;

import com.android.util.h.api.AdInterface;
import com.p.m.i.q.ads.trace.AdTracer;

/**
 * Loads one of its placements, in order, for a caller's callback: the loaded ad goes to the
 * handler, an error retries the next placement. Each load is one trace session.
 */
public class AdManager2 {
    public interface Handler {
        void load(AdInterface ad, AdCallback callback, String placementId, int position);

        void dismiss();
    }

    final String name;
    final String[] placementIds;
    Handler handler;
    /**
     * NONE until the first load; every load replaces it with a fresh session.
     */
    TraceInfo traceInfo = TraceInfo.NONE;
    private AdCallback callback;
    private int next;

    public AdManager2(String name, String... placementIds) {
        this.name = name;
        this.placementIds = placementIds;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void load(Activity activity, AdCallback callback) {
        this.callback = callback;
        // Each load starts over from the first placement.
        next = 0;
        // For a manager named "home" the id is "home_" followed by the current milliseconds.
        traceInfo = new TraceInfo(name + "_" + System.currentTimeMillis());
        // The tracer is created before retry adds its first point to the session.
        AdTracer.getOrCreateTracer(traceInfo);
        retry(activity);
    }

    void retry(Context context) {
        if (next >= placementIds.length) {
            // Running out of placements ends the trace without calling the callback.
            AdTracer.endTrace(traceInfo, "no_ad");
            return;
        }
        // The post-increment hands the listener the index of the placement being tried while next
        // already points at the following one, ready for another retry.
        int position = next++;
        String placementId = placementIds[position];
        AdTracer.addPoint(traceInfo, "load(" + placementId + ")");
        // The context must be an Activity, or the cast throws a ClassCastException.
        AdManager.getInstance().getAdPool().getAd(placementId)
                .load((Activity) context, new AdLoadListener(this, placementId, context, callback, position));
    }
}
