/*
 * Keeps the ad SDK's per-application state: the ad pool and three named storages opened when an
 * instance is made. getInstance looks up the running Application by reflection and makes a new
 * instance when none exists or the application has changed, so state never crosses applications.
 * Config holds the first-open flag and the interval, prefs holds the daily ad counters, and
 * userPrefs is handed out as is.
 */
package com.p.m.i.q.ads;

import android.content.Context;

import com.android.util.h.aip.common.utils.log.Logger;
import com.p.m.i.q.b.storage.Storage;

/**
 * The ad SDK's state: the ad pool and its storages (config, prefs, user prefs) on the app's
 * context.
 */
public class AdManager {
    /**
     * Guarded by the synchronized getInstance; replaced whenever the current application differs.
     */
    private static AdManager instance;

    private final Context context;
    private final Storage config;
    private final Storage prefs;
    private final Storage userPrefs;
    private final AdPool adPool = new AdPool();

    private AdManager(Context context) {
        this.context = context;
        // Each storage is opened by name once, when the instance is made.
        config = Storage.open(context, "ad_config");
        prefs = Storage.open(context, "ad_prefs");
        userPrefs = Storage.open(context, "ad_user");
    }

    /** The instance on the current application; a new application gets a new one. */
    public static synchronized AdManager getInstance() {
        Context app = currentApplication();
        // Compares references, so only a different Application object triggers a rebuild.
        if (instance == null || instance.context != app) {
            instance = new AdManager(app);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            // ActivityThread.currentApplication is a hidden platform method reached by reflection;
            // any reflection failure becomes an IllegalStateException.
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** True until the splash records the first open ("first" set false). */
    public boolean isFirstOpen() {
        // Defaults to true, so a fresh install counts as a first open until "first" is written.
        return config.getBoolean("first", true);
    }

    public AdPool getAdPool() {
        return adPool;
    }

    public Storage getConfig() {
        return config;
    }

    public Storage getPrefs() {
        return prefs;
    }

    public Storage getUserPrefs() {
        return userPrefs;
    }

    public void setInterval(int interval) {
        config.putInt("interval", interval);
    }

    public int getInterval() {
        // 0 when no interval has been stored.
        return config.getInt("interval", 0);
    }

    public void debug(String msg) {
        Logger.log("AdManager", "debug %s", msg);
    }
}
