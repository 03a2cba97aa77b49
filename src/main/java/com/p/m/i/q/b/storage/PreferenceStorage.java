/*
 * Implements Storage on top of Android SharedPreferences in one private preference file, named by
 * prefsName and opened afresh on every call through getPrefs. Each write builds its own editor and
 * finishes it through commitEditor, so every put, insert, update and bulk delete is committed
 * separately. Reads pass the caller's default straight to SharedPreferences. Storage.open creates
 * an instance with a chosen file name.
 */
package com.p.m.i.q.b.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PreferenceStorage extends Storage {
    private Context context;

    /**
     * The default file name, used unless setPrefsName is called before the first read or write.
     */
    private String prefsName = "STT.DAPRODER";
    /**
     * Selects how commitEditor finishes edits; the default of 1 means a synchronous commit.
     */
    private int commitMode = 1;

    public PreferenceStorage(Context context) {
        this.context = context;
    }

    @Override
    public int getType() {
        return Storage.Type.PREF;
    }

    @Override
    public String getString(String key, String defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getString(key, defaultValue);
    }

    @Override
    public void putInt(String key, int value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        commitEditor(editor);
    }

    @Override
    public void delete(Map<String, Object> keys) {
        // A null or empty map does nothing; only the keys are used, and the values are ignored.
        if (keys != null && keys.size() > 0) {
            SharedPreferences prefs = getPrefs();
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> entry : keys.entrySet()) {
                String key = entry.getKey();
                editor.remove(key);
            }
            commitEditor(editor);
        }
    }

    @Override
    public void insert(String k, String v) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        // insert and update are identical: both create or overwrite the string value.
        editor.putString(k, v);
        commitEditor(editor);
    }

    @Override
    public void update(String k, String v) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(k, v);
        commitEditor(editor);
    }

    @Override
    public long getLong(String key, long defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getLong(key, defaultValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        SharedPreferences prefs = getPrefs();
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public void putLong(String key, long value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        commitEditor(editor);
    }

    @Override
    public int increment(String key) {
        try {
            // A missing key reads as 0, so the first increment stores and returns 1; a stored 4
            // becomes 5.
            int current = getInt(key, 0);
            current++;
            // the counter starts over at 0 instead of reaching Integer.MAX_VALUE
            if (current >= Integer.MAX_VALUE) {
                // Reached when the stored value was Integer.MAX_VALUE - 1: the sum is MAX_VALUE,
                // so 0 is stored and returned.
                current = 0;
            }
            putInt(key, current);
            return current;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 signals that an exception was thrown while reading or writing.
        return -1;
    }

    @Override
    public void putBoolean(String key, boolean value) {
        SharedPreferences prefs = getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        commitEditor(editor);
    }

    // mode 2 writes asynchronously, every other mode writes synchronously
    private void commitEditor(SharedPreferences.Editor editor) {
        if (commitMode == 1) {
            editor.commit();
        } else if (commitMode == 2) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    @Override
    public boolean delete(String k) {
        // Always commits synchronously and returns commit's success flag, regardless of
        // commitMode.
        return getPrefs().edit().remove(k).commit();
    }

    public void setPrefsName(String prefsName) {
        this.prefsName = prefsName;
    }

    SharedPreferences getPrefs() {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public Map<String, Object> getAll() {
        Map<String, ?> map = getPrefs().getAll();
        // Copies the map into a new HashMap, so changes to the result do not touch the
        // preferences.
        return new HashMap<String, Object>(map);
    }

}
