/*
 * A Storage that keeps nothing: writes and deletes are ignored, and reads return fixed values.
 */
package com.p.m.i.q.b.storage;

import java.util.HashMap;
import java.util.Map;

class NullStorage extends Storage {
    @Override
    public Map<String, Object> getAll() {
        // Returns a new empty map on each call, so callers may modify it.
        return new HashMap<String, Object>();
    }

    @Override
    public int increment(String key) {
        // Returns 0, not the 1 that PreferenceStorage gives for a missing key, and not its -1
        // failure value.
        return 0;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // defaultValue is ignored here and in the other getters: the result is always 0, 0, an
        // empty string or false.
        return 0;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        return 0;
    }

    @Override
    public String getString(String key, String defaultValue) {
        return "";
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return false;
    }

    @Override
    public void putInt(String key, int value) {

    }

    @Override
    public void putLong(String key, long value) {

    }

    @Override
    public void putBoolean(String key, boolean value) {

    }

    @Override
    public void delete(Map<String, Object> keys) {

    }

    @Override
    public boolean delete(String k) {
        return false;
    }

    @Override
    public int getType() {
        return Storage.Type.NULL;
    }

    @Override
    public void insert(String k, String v) {

    }

    @Override
    public void update(String k, String v) {

    }

}
