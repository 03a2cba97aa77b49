/*
 * Serves both as a pool placement with its limits and daily counters and as the base listener
 * class for loads. load sends a real placement through ExpressAd, which reports back to the
 * listener's methods, and rejects the empty placement at once. Show and click counts live in the
 * shared prefs under keys that include today's date, so they start over each day. Counters and
 * prefs come from AdManager.getInstance() on every call.
 */
package com.p.m.i.q.ads;

import android.app.Activity;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.p.m.i.q.b.storage.Storage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One ad placement of the pool, and the base of the load listeners (every listener call is a
 * no-op here). A placement loads its ad through the Baidu express path; DEFAULT is the empty
 * placement the pool hands out for a code it has no placement for.
 */
public class AdCallback {
    /**
     * One shared empty placement; its null code makes isEmpty true.
     */
    public static final AdCallback DEFAULT = new AdCallback();

    /** The placement's code in the pool; null for DEFAULT and for listeners. */
    final String code;
    final String appSid;
    /** The Baidu placement id the ad is loaded for. */
    final String posId;
    final int intervalMinutes;
    final int serverExposureCount;

    /**
     * Used by listener subclasses, which fill no placement fields.
     */
    protected AdCallback() {
        this(null, null, null, 0, 0);
    }

    AdCallback(String code, String appSid, String posId, int intervalMinutes, int serverExposureCount) {
        this.code = code;
        this.appSid = appSid;
        this.posId = posId;
        this.intervalMinutes = intervalMinutes;
        this.serverExposureCount = serverExposureCount;
    }

    public boolean isEmpty() {
        return code == null;
    }

    /**
     * Loads one ad; the listener gets an AdInterface whose show(container) renders it, or the
     * error. The empty placement refuses at once with onAdError.
     */
    public void load(Activity activity, AdCallback listener) {
        // The empty placement fails synchronously with code -1, so the listener's onAdError runs
        // before load returns.
        if (isEmpty()) {
            listener.onAdError(new ErrorInfo(-1, "no ad placement"));
            return;
        }
        ExpressAd.load(this, activity, listener);
    }

    /** The express ad keeps nothing paused, so there is nothing to resume. */
    public void resume() {
    }

    public int getIntervalMinutes() {
        return intervalMinutes;
    }

    /** Today's shows of this placement. */
    public int getShownCount() {
        // For code NE1 the key is "shown_NE1_" followed by today's eight-digit yyyyMMdd date, so
        // yesterday's count is never read.
        return prefs().getInt(makeKey("shown_" + code), 0);
    }

    public int getServerExposureCount() {
        return serverExposureCount;
    }

    public String getAppSid() {
        return appSid;
    }

    public void onShow() {
        // Called from ExpressAd when the ad is exposed, which advances today's show count.
        prefs().increment(makeKey("shown_" + code));
    }

    public void onClick() {
        prefs().increment(makeKey("click_" + code));
    }

    /** A prefs key for today: counts under it start over each day. */
    public static String makeKey(String name) {
        // Locale.US keeps the date digits ASCII on every device; the date comes from the device's
        // default time zone, so counts roll over at local midnight. A new formatter is made on
        // each call because SimpleDateFormat is not thread-safe.
        return name + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    private static Storage prefs() {
        // Fetched on every call rather than cached, so it follows whichever AdManager instance is
        // current.
        return AdManager.getInstance().getPrefs();
    }

    /**
     * The listener methods are empty, so a subclass overrides only the events it needs.
     */
    public void onAdLoaded(AdInterface ad) {
    }

    public void onAdError(ErrorInfo error) {
    }

    public void onAdExposure() {
    }

    public void onAdDismissed() {
    }

    public static class BasicAdCallback extends AdCallback {
    }

    public static class ExposureAdCallback extends AdCallback {
    }

    public static class FullAdCallback extends AdCallback {
        public void onAdVideoCompleted() {
        }
    }
}
