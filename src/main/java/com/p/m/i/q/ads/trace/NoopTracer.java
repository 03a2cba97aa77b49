/*
 * A Tracer that records nothing: adds are ignored, toJson gives a new empty object and getInfo
 * returns TraceInfo.NONE.
 */
package com.p.m.i.q.ads.trace;

import com.p.m.i.q.ads.TraceInfo;

import org.json.JSONObject;

class NoopTracer implements Tracer {
    @Override
    public JSONObject toJson() {
        return new JSONObject();
    }

    @Override
    public TraceInfo getInfo() {
        return TraceInfo.NONE;
    }

    @Override
    public void addPoint(String msg) {

    }

    @Override
    public void addEvent(String msg) {

    }

    @Override
    public boolean end(String msg) {
        // Returning false keeps AdTracer.endTrace from removing anything from its open sessions.
        return false;
    }
}
