/*
 * Collects per-ad trace sessions in static maps keyed by TraceInfo id, and is active only after
 * enable(). getOrCreateTracer opens and registers a session, addPoint and addEvent append to it
 * through findTracer, and endTrace ends it, logs its JSON and moves it to finishedSessions. Any
 * failed lookup yields Tracer.NONE, so calls with unknown or empty ids silently do nothing.
 * Heartbeats are kept separately as timestamps with the gap in seconds since the previous one.
 */
package com.p.m.i.q.ads.trace;

import android.text.TextUtils;

import com.p.m.i.q.ads.TraceInfo;
import com.android.util.h.aip.common.utils.log.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTracer {

    /**
     * Open sessions; the LinkedHashMap keeps them in insertion order.
     */
    private static final LinkedHashMap<String, Tracer> sessions = new LinkedHashMap<>();
    /**
     * Ended sessions by id; a later session ending with the same id replaces the earlier entry.
     */
    private static final LinkedHashMap<String, Tracer> finishedSessions = new LinkedHashMap<>();
    /**
     * Starts false, so every method is a no-op or returns NONE until enable() is called.
     */
    private static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    private static List<HeartBeat> heartBeats = new ArrayList<>();

    public static void addPoint(TraceInfo traceInfo, String msg) {
        if (!enabled) {
            return;
        }

        Tracer tracer = findTracer(traceInfo.getId());
        tracer.addPoint(msg);
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void addEvent(TraceInfo traceInfo, String msg) {
        if (!enabled) {
            return;
        }

        Tracer tracer = findTracer(traceInfo.getId());
        tracer.addEvent(msg);
    }

    // Always starts a fresh session, replacing any earlier one with the same id.
    public static Tracer getOrCreateTracer(TraceInfo traceInfo) {
        Tracer tracer = Tracer.NONE;
        if (enabled) {
            RealTracer realTracer = new RealTracer(traceInfo);
            tracer = realTracer;
            realTracer.start();
            sessions.put(traceInfo.getId(), tracer);
        }
        return tracer;
    }

    public static void endTrace(TraceInfo traceInfo, String msg) {
        if (!enabled) {
            return;
        }

        String id = traceInfo.getId();
        Tracer tracer = findTracer(id);
        // end() decides whether the session leaves the open map. When it returns false, the tracer
        // stays findable and more events can still be added to it.
        boolean removeFromSessions = tracer.end(msg);

        if (removeFromSessions) {
            sessions.remove(id);
        }

        JSONObject traceData = tracer.toJson();
        try {
            Logger.log("AJTracer", "traceData = " + traceData.toString(4));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored even when the id had no open session; in that case the entry is Tracer.NONE,
        // whose JSON is empty.
        finishedSessions.put(id, tracer);
    }

    public final static TraceInfo getTraceData(String id) {
        if (!enabled) {
            return TraceInfo.NONE;
        }
        if (TextUtils.isEmpty(id)) {
            return TraceInfo.NONE;
        }
        Tracer tracer = sessions.get(id);
        if (tracer != null) {
            return tracer.getInfo();
        }
        return TraceInfo.NONE;
    }

    public final static Tracer findTracer(String id) {
        if (!enabled) {
            return Tracer.NONE;
        }
        if (TextUtils.isEmpty(id)) {
            return Tracer.NONE;
        }
        Tracer tracer = sessions.get(id);
        if (tracer != null) {
            return tracer;
        }
        return Tracer.NONE;
    }

    public static void saveHeartBeat(TraceInfo traceInfo) {
        if (!enabled) {
            return;
        }

        HeartBeat heartBeat = new HeartBeat();
        String id = traceInfo.getId();

        heartBeat.timestamp = System.currentTimeMillis();

        // seconds between the previous heartbeat and now
        if (heartBeats.size() > 0) {
            // Integer division truncates: a previous beat at 10000 ms and now at 12500 ms gives a
            // diff of 2.
            heartBeat.diff = (heartBeat.timestamp - heartBeats.get(heartBeats.size() - 1).timestamp) / 1000;
        } else {
            heartBeat.diff = 0;
        }
        Logger.log("AJTracer", "saveHeartBeatTrace(" + id + ") , diff = " + heartBeat.diff);

        heartBeats.add(heartBeat);
    }

    public static class HeartBeat {
        public long timestamp;
        public long diff;
    }
}
