/*
 * The trace session contract used by AdTracer, with NONE as the shared do-nothing instance.
 */
package com.p.m.i.q.ads.trace;

import com.p.m.i.q.ads.TraceInfo;

import org.json.JSONObject;

public interface Tracer {
    public final Tracer NONE = new NoopTracer();

    public JSONObject toJson();

    public TraceInfo getInfo();

    public void addPoint(String msg);

    public void addEvent(String msg);

    /**
     * Returns whether AdTracer should drop the session from its open map.
     */
    public boolean end(String msg);


}
