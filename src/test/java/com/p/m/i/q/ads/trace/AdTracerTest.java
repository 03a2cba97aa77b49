/*
 * AdTracer keeps trace sessions in static state keyed by a TraceInfo's id, and records only while
 * enabled. Ending a session removes it from every lookup, which then gives the NONE sentinels, yet
 * a Tracer already held keeps its JSON; disable runs after each test so an enabled tracer cannot
 * leak into the next.
 */
package com.p.m.i.q.ads.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.p.m.i.q.ads.TraceInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTracerTest {

    @After
    public void disable() {
        AdTracer.disable();
    }

    @Test
    public void enabledSessionRecordsUntilEndTrace() throws Exception {
        AdTracer.enable();
        TraceInfo info = new TraceInfo("t1");
        AdTracer.getOrCreateTracer(info);
        AdTracer.addPoint(info, "p");
        AdTracer.addEvent(info, "e1");
        AdTracer.addEvent(info, "e2");
        assertSame(info, AdTracer.getTraceData("t1"));
        Tracer tracer = AdTracer.findTracer("t1");
        JSONObject json = tracer.toJson();
        assertEquals("p", json.getJSONArray("points").getJSONObject(0).getString("msg"));
        // Points and events go to separate arrays, each in the order added.
        assertEquals("e2", json.getJSONArray("events").getJSONObject(1).getString("msg"));

        AdTracer.endTrace(info, "done");
        assertSame(TraceInfo.NONE, AdTracer.getTraceData("t1"));
        assertSame(Tracer.NONE, AdTracer.findTracer("t1"));
        assertEquals("done", tracer.toJson().getString("endMsg"));
        // a point for an ended session is dropped
        AdTracer.addPoint(info, "late");
        assertEquals(1, tracer.toJson().getJSONArray("points").length());
    }

    @Test
    public void disabledTracerKeepsNothing() {
        TraceInfo info = new TraceInfo("t2");
        assertSame(Tracer.NONE, AdTracer.getOrCreateTracer(info));
        AdTracer.addPoint(info, "p");
        AdTracer.endTrace(info, "done");
        // Enabling afterwards does not bring back a session started while disabled.
        AdTracer.enable();
        assertSame(Tracer.NONE, AdTracer.findTracer("t2"));
        assertSame(TraceInfo.NONE, AdTracer.getTraceData("t2"));
    }
}
