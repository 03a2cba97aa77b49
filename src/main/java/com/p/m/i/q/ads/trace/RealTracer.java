/*
 * Records one trace session as JSON. start stamps the start time, addPoint and addEvent append
 * time-stamped entries to separate arrays, and end stamps the end time and message. toJson can be
 * called at any point and reports whatever has been recorded so far.
 */
package com.p.m.i.q.ads.trace;

import com.p.m.i.q.ads.TraceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records one session's points and events with their times, from start() to end().
 */
class RealTracer implements Tracer {
    private final TraceInfo info;
    private final JSONArray points = new JSONArray();
    private final JSONArray events = new JSONArray();
    /**
     * 0 until start runs, and toJson reports that 0.
     */
    private long startTime;
    private long endTime;
    /**
     * Null until end; org.json's put with a null value removes the key, so toJson leaves "endMsg"
     * out before end.
     */
    private String endMsg;

    RealTracer(TraceInfo info) {
        this.info = info;
    }

    void start() {
        startTime = System.currentTimeMillis();
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", info.getId());
            json.put("start", startTime);
            json.put("points", points);
            json.put("events", events);
            json.put("end", endTime);
            json.put("endMsg", endMsg);
        } catch (JSONException e) {
            // The exception is printed and the partial object is still returned.
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public TraceInfo getInfo() {
        return info;
    }

    @Override
    public void addPoint(String msg) {
        points.put(entry(msg));
    }

    @Override
    public void addEvent(String msg) {
        events.put(entry(msg));
    }

    @Override
    public boolean end(String msg) {
        endTime = System.currentTimeMillis();
        endMsg = msg;
        // Always true; a second end overwrites the first end's time and message.
        return true;
    }

    /**
     * Each entry is stamped when it is added, not when the session ends.
     */
    private static JSONObject entry(String msg) {
        JSONObject json = new JSONObject();
        try {
            json.put("time", System.currentTimeMillis());
            json.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
