/*
 * An immutable session name; NONE is the placeholder used before any session has started.
 */
package com.p.m.i.q.ads;

/**
 * Names one trace session; AdTracer keys its sessions by the id.
 */
public class TraceInfo {
    public static final TraceInfo NONE = new TraceInfo("");

    private final String id;

    public TraceInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
