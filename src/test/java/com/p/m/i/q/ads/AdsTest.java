/*
 * Exercises the ad layer against the Baidu stub: before each test the ad pool is filled from a
 * JSON configuration in which placement C has a canned feed response and B has none, and listeners
 * write their callbacks as strings into lists compared in order. The AdManager singleton, the
 * stub's static feed map and AdTracer outlive a test, so the feed for pC is removed and tracing
 * disabled afterwards. Loads finish inside the load call because the stub answers at once, so
 * nothing is waited for.
 */
package com.p.m.i.q.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.android.util.h.api.AdInterface;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.AdLayout;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.p.m.i.q.ads.trace.AdTracer;
import com.p.m.i.q.ads.trace.Tracer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> events = new ArrayList<>();
    /**
     * The last ad handed to any listener in the test, kept so it can be shown or its listener
     * driven.
     */
    AdInterface loaded;

    final AdCallback listener = new AdCallback.ExposureAdCallback() {
        @Override public void onAdLoaded(AdInterface ad) { loaded = ad; events.add("loaded"); }
        @Override public void onAdError(ErrorInfo error) { events.add("error " + error.getCode()); }
        @Override public void onAdExposure() { events.add("exposure"); }
    };

    @Before
    public void fillPool() throws Exception {
        // the ad configuration the ad server would send: B has no ad to give, C has one
        AdManager.getInstance().getAdPool().update("{\"ads\": ["
                + "{\"code\": \"B\", \"posId\": \"pB\"},"
                + "{\"code\": \"C\", \"appSid\": \"sid\", \"posId\": \"pC\", \"interval\": 30, \"exposure\": 5}]}");
        // Only pC gets a response; pB is left out so B's loads end in onNoAd.
        BaiduNativeManager.setFeedAds("pC", Arrays.asList(new XAdNativeResponse("T", "D", "i", "10")));
    }

    @After
    public void clear() {
        BaiduNativeManager.setFeedAds("pC", null);
        AdTracer.disable();
    }

    FrameLayout shownContainer() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        return container;
    }

    @Test
    public void managerKeepsFirstOpenIntervalAndHandsDefaultForUnknownCodes() {
        AdManager manager = AdManager.getInstance();
        // First open reads true until the config's boolean first is set false.
        assertTrue(manager.isFirstOpen());
        manager.getConfig().putBoolean("first", false);
        assertFalse(manager.isFirstOpen());
        manager.setInterval(30000);
        assertEquals(30000, manager.getInterval());

        // Codes the configuration does not name, with or without the second argument, give the
        // shared DEFAULT, which is empty and whose load reports error -1.
        assertSame(AdCallback.DEFAULT, manager.getAdPool().getAd("NE1"));
        assertSame(AdCallback.DEFAULT, manager.getAdPool().getAd("NE1", true));
        assertTrue(AdCallback.DEFAULT.isEmpty());
        AdCallback.DEFAULT.load(activity, listener);
        assertEquals(Arrays.asList("error -1"), events);
    }

    @Test
    public void placementLoadsShowsAndCountsShowsAndClicks() {
        AdCallback placement = AdManager.getInstance().getAdPool().getAd("C", true);
        assertFalse(placement.isEmpty());
        assertEquals(30, placement.getIntervalMinutes());
        assertEquals(5, placement.getServerExposureCount());
        assertEquals("sid", placement.getAppSid());
        assertEquals(0, placement.getShownCount());

        placement.load(activity, listener);
        FrameLayout container = shownContainer();
        // Showing adds an AdLayout as the container's first child, reports exposure and raises the
        // shown count to 1.
        loaded.show(container);
        assertTrue(container.getChildAt(0) instanceof AdLayout);
        assertEquals(Arrays.asList("loaded", "exposure"), events);
        assertEquals(1, placement.getShownCount());
        container.getChildAt(0).performClick();
        // A click is counted in the prefs under the key makeKey builds from click_C.
        assertEquals(1, AdManager.getInstance().getPrefs().getInt(AdCallback.makeKey("click_C"), 0));

        AdManager.getInstance().getAdPool().getAd("B").load(activity, listener);
        // Index 2 follows loaded and exposure from the first load.
        assertEquals("error " + BaiduNativeManager.ERROR_NO_AD, events.get(2));
    }

    @Test
    public void slotRetriesPlacementsInOrderAndStopsWhenNoneIsLeft() {
        List<String> slotEvents = new ArrayList<>();
        AdSlot.Listener slotListener = new AdSlot.Listener() {
            @Override public void onLoaded(int slotId, int adType, String placementId, AdInterface ad) {
                loaded = ad;
                slotEvents.add("loaded " + slotId + " " + adType + " " + placementId);
            }
            @Override public void onExposure(int slotId, int adType, String placementId) {
                slotEvents.add("exposure " + slotId + " " + adType + " " + placementId);
            }
            @Override public void onDismissed(int slotId, int adType, String placementId) {
                slotEvents.add("dismissed " + placementId);
            }
        };
        // A is not in the pool and B has no ad, so C is the first to load, and the events name
        // slot 7, TYPE_FEED as 3 and placement C.
        AdSlot slot = new AdSlot(7, AdSlot.TYPE_FEED, "A", "B", "C", "B");
        slot.setListener(slotListener);
        slot.load(activity);
        loaded.show(shownContainer());
        assertEquals(Arrays.asList("loaded 7 3 C", "exposure 7 3 C"), slotEvents);

        slotEvents.clear();
        AdSlot failing = new AdSlot(8, AdSlot.TYPE_REWARD, "A", "B");
        failing.setListener(slotListener);
        // With every placement failing, the listener hears nothing at all.
        failing.load(activity);
        assertTrue(slotEvents.isEmpty());
    }

    @Test
    public void manager2HandsTheAdToItsHandlerAndDismissalEndsTheTrace() {
        AdTracer.enable();
        List<String> handled = new ArrayList<>();
        // B fails and C loads, so the handler gets the caller's own listener, placement C and
        // position 1, C's index among the two placements.
        AdManager2 manager = new AdManager2("scene", "B", "C");
        manager.setHandler(new AdManager2.Handler() {
            @Override public void load(AdInterface ad, AdCallback callback, String placementId, int position) {
                loaded = ad;
                handled.add((callback == listener) + " " + placementId + " " + position);
            }
            @Override public void dismiss() { handled.add("dismiss"); }
        });
        manager.load(activity, listener);
        assertEquals(Arrays.asList("true C 1"), handled);
        Tracer tracer = AdTracer.findTracer(manager.traceInfo.getId());
        assertEquals(2, tracer.toJson().optJSONArray("events").length());

        ((ExpressAd) loaded).listener.onAdDismissed();
        assertEquals(Arrays.asList("true C 1", "dismiss"), handled);
        assertSame(Tracer.NONE, AdTracer.findTracer(manager.traceInfo.getId()));
        assertEquals("ad_dismiss", tracer.toJson().optString("endMsg"));
    }
}
