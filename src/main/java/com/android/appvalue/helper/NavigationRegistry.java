package com.android.appvalue.helper;

import java.util.concurrent.ConcurrentHashMap;

public class NavigationRegistry {
    private ConcurrentHashMap<String, ActivityRef> handlers = new ConcurrentHashMap<>();

    /**
     * Keyed by class name, so a later register for the same class replaces the handler. A null
     * handler throws, since ConcurrentHashMap rejects nulls.
     */
    public void register(Navigation navigation, ActivityRef handler) {
        handlers.put(navigation.getActivityClassName(), handler);
    }

    public ActivityRef getHandler(String className) {
        return handlers.get(className);
    }
    
    public void clear() {
        handlers.clear();
    }
}
