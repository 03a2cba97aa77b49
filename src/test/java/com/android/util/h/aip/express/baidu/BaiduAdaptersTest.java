package com.android.util.h.aip.express.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.aip.core.model.AdSlot;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.AdLayout;
import com.android.util.h.api.feedlist.AdSize;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;
import com.android.util.h.api.feedlist.NativeAdData;
import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressAdListener;
import com.android.util.h.api.feedlist.NativeExpressLoadListener;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    final List<String> events = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    List<NativeExpressAdData> expressAds;
    List<NativeAdData> nativeAds;

    /** Records the listener's events ("L:") and the adapter's ("A:") in the order they come. */
    class Recorder implements NativeExpressLoadListener, NativeExpressAdListener, FeedListNativeAdListener {
        @Override public void onAdLoaded(List ads) {
            events.add("L:loaded");
            if (!ads.isEmpty() && ads.get(0) instanceof NativeAdData) nativeAds = ads; else expressAds = ads;
        }
        @Override public void onAdError(ErrorInfo e) { events.add("L:error " + e.getCode() + " " + e.getMessage()); }
        @Override public void onADRenderSuccess() { events.add("L:rendered"); }
        @Override public void onADRenderFail() { events.add("L:renderFail"); }
        @Override public void onADExposed() { events.add("L:exposed"); }
        @Override public void onADClicked() { events.add("L:clicked"); }
    }

    final Recorder recorder = new Recorder();

    final BaiduExpressAdapter express = new BaiduExpressAdapter() {
        @Override public void onFeedListADLoaded(AdHandler h) { events.add("A:loaded"); }
        @Override public void onAdError(ErrorInfo e) { events.add("A:error " + e.getCode()); }
        @Override public void onAdExposure() { events.add("A:exposure"); }
        @Override public void onAdClicked() { events.add("A:clicked"); }
    };

    final BaiduFeedListAdapter feedList = new BaiduFeedListAdapter() {
        @Override public void onADLoaded(Object ad) { events.add("A:loaded"); }
        @Override public void onAdError(ErrorInfo e) { events.add("A:error " + e.getCode()); }
    };

    AdRequest ads(String codeId, int floor, NativeResponse... responses) {
        BaiduNativeManager.setFeedAds(codeId, Arrays.asList(responses));
        return request(codeId, floor);
    }

    AdRequest request(String codeId, int floor) {
        AdSlot slot = new AdSlot(codeId, new AdSize(0, 100));
        slot.setEcpmFloor(floor);
        return new AdRequest(activity, slot, recorder);
    }

    @Test
    public void expressAdLoadsRendersAndReportsExposureAndClick() {
        XAdNativeResponse response = new XAdNativeResponse("Title", "Desc", "img", "300");
        express.processAd(ads("express", 0, response));
        assertEquals(Arrays.asList("L:loaded", "A:loaded"), events);
        NativeExpressAdData ad = expressAds.get(0);
        assertNull(ad.getView());

        ad.render(activity, recorder);
        AdLayout view = (AdLayout) ad.getView();
        assertTrue(view.getChildAt(0) instanceof FeedNativeView);
        assertEquals(100, view.getLayoutParams().height); // mdpi: 100dp
        assertNull(ad.getAdExtras().getString("ext.SW_ECPM"));
        assertEquals("300", ad.getAdExtras().getString("ext.LD_ECPM"));

        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(view);
        view.performClick();
        assertEquals(Arrays.asList("L:loaded", "A:loaded", "L:rendered", "L:exposed", "A:exposure", "L:clicked", "A:clicked"), events);
        assertEquals("300", ad.getAdExtras().getString("ext.SW_ECPM"));
    }

    @Test
    public void renderHappensOnceAndAFailedExposureIsARenderFailure() {
        express.processAd(ads("once", 0, new XAdNativeResponse("T", "D", "i", "5")));
        NativeExpressAdData ad = expressAds.get(0);
        ad.render(activity, recorder);
        View view = ad.getView();
        ad.render(activity, recorder);
        assertSame(view, ad.getView());

        FrameLayout hidden = new FrameLayout(activity);
        hidden.setVisibility(View.INVISIBLE);
        activity.setContentView(hidden);
        hidden.addView(view);
        assertEquals(Arrays.asList("L:loaded", "A:loaded", "L:rendered", "L:renderFail",
                "A:error " + XAdNativeResponse.EXPOSURE_NOT_SHOWN), events);
    }

    @Test
    public void recycleStopsTheShowEcpmUpdate() {
        express.processAd(ads("recycle", 0, new XAdNativeResponse("T", "D", "i", "7")));
        NativeExpressAdData ad = expressAds.get(0);
        ad.render(activity, recorder);
        assertTrue(ad.recycle());
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        container.addView(ad.getView());
        assertTrue(events.contains("A:exposure"));
        assertNull(ad.getAdExtras().getString("ext.SW_ECPM"));
        assertEquals("7", ad.getAdExtras().getString("ext.LD_ECPM"));
    }

    @Test
    public void isAllowCallbackFiltersByTheSlotFloorAndKeptAdsKeepTheirPositions() {
        express.processAd(ads("floor", 100, new XAdNativeResponse("a", "", "", "150"),
                new XAdNativeResponse("b", "", "", "99"), new XAdNativeResponse("c", "", "", "100"),
                new XAdNativeResponse("d", "", "", "")));
        assertEquals(2, expressAds.size());
        assertEquals(0, ((BaiduExpressAdData) expressAds.get(0)).position);
        assertEquals(2, ((BaiduExpressAdData) expressAds.get(1)).position);

        events.clear();
        express.processAd(request("none", 0));
        express.processAd(ads("filtered", 200, new XAdNativeResponse("a", "", "", "150")));
        assertEquals(Arrays.asList("L:error " + BaiduNativeManager.ERROR_NO_AD + " no ad for none",
                "A:error " + BaiduNativeManager.ERROR_NO_AD, "L:error 120012 loadedEmpty", "A:error 120012"), events);
    }

    @Test
    public void nativeAdsLoadThroughTheFeedListAdapter() {
        feedList.processAd(ads("native", 10, new XAdNativeResponse("keep", "Desc", "img", "10"),
                new XAdNativeResponse("drop", "", "", "9")));
        assertEquals(Arrays.asList("A:loaded", "L:loaded"), events);
        assertEquals(1, nativeAds.size());
        assertEquals("keep", nativeAds.get(0).getTitle());
        assertEquals("img", nativeAds.get(0).getImageUrl());
    }

    @Test
    public void nativeLoadErrorsGoToTheAdapterThenTheListener() {
        feedList.processAd(request("nativeNone", 0));
        feedList.processAd(ads("nativeEmpty", 0));
        feedList.processAd(ads("nativeFiltered", 50, new XAdNativeResponse("x", "", "", "1")));
        AdRequest request = request("nativeFail", 0);
        new FeedListAdListener(feedList, request, request.getAdSlot(), recorder).onNativeFail(3, "fail");
        assertEquals(Arrays.asList("A:error " + BaiduNativeManager.ERROR_NO_AD, "L:error " + BaiduNativeManager.ERROR_NO_AD + " no ad for nativeNone",
                "A:error 120012", "L:error 120012 loadedEmpty", "A:error 120012", "L:error 120012 loadedEmpty", "A:error 3", "L:error 3 fail"), events);
    }
}
