/*
 * An abstract key-value store with int, long, boolean and string access, bulk and single deletes,
 * and a getType tag. open builds a preference-backed instance for a given file name.
 */
package com.p.m.i.q.b.storage;

import android.content.Context;

import java.util.Map;

public abstract class Storage {
    public static Storage open(Context context, String prefsName) {
        PreferenceStorage preferenceStorage = new PreferenceStorage(context);
        preferenceStorage.setPrefsName(prefsName);
        // Always returns a PreferenceStorage. The name is set before returning, so the first
        // access already uses that file.
        return preferenceStorage;
    }

    public abstract int increment(String key);
    public abstract int getInt(String key, int defaultValue);
    public abstract long getLong(String key, long defaultValue);
    public abstract String getString(String key, String defaultValue);
    public abstract Map<String, Object> getAll();
    public abstract boolean getBoolean(String key, boolean defaultValue);
    public abstract void putInt(String key, int value);
    public abstract void putLong(String key, long value);
    public abstract void putBoolean(String key, boolean value);
    public abstract void delete(Map<String, Object> keys);
    public abstract boolean delete(String k);
    public abstract int getType();
    public abstract void insert(String k, String v);
    public abstract void update(String k, String v);


    /**
     * The getType codes: NULL is returned by NullStorage and PREF by PreferenceStorage.
     */
    public static class Type {
        public static final int NULL = 0x100;//256
        public static final int PREF = 0x1000;//4096
    }
}
