package com.android.util.h.aip.feedlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.android.util.h.aip.core.feedlist.AdLoader;
import com.android.util.h.aip.core.model.AdRequest;
import com.android.util.h.aip.core.model.AdSlot;
import com.android.util.h.aip.feedlist.loader.FeedListAdapter;
import com.android.util.h.aip.feedlist.util.AppPackageUtils;
import com.android.util.h.aip.ui.AdResponse;
import com.android.util.h.api.ErrorInfo;
import com.android.util.h.api.feedlist.AdSize;
import com.android.util.h.api.feedlist.FeedListNativeAdListener;
import com.android.util.h.api.feedlist.NativeAdData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedListTest {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    final List<String> events = new ArrayList<>();
    List<NativeAdData> loaded;

    final FeedListNativeAdListener listener = new FeedListNativeAdListener() {
        @Override public void onAdLoaded(List<NativeAdData> ads) { events.add("L:loaded"); loaded = ads; }
        @Override public void onAdError(ErrorInfo e) { events.add("L:error " + e.getCode() + " " + e.getMessage()); }
    };

    final FeedListAdapter adapter = new FeedListAdapter() {
        @Override public void onADLoaded(Object ad) { events.add("A:loaded"); }
        @Override public void onAdError(ErrorInfo e) { events.add("A:error " + e.getCode()); }
    };

    boolean load(String codeId, AdResponse response) {
        AdLoader.setResponse(codeId, response);
        return adapter.processAd(new AdRequest(app, new AdSlot(codeId, new AdSize(0, 0)), listener));
    }

    static AdResponse response(int code, String... titles) {
        AdResponse response = new AdResponse();
        response.code = code;
        for (String title : titles) {
            AdResponse.Item item = new AdResponse.Item();
            item.title = title;
            item.imageUrl = title + ".png";
            response.ads.add(item);
        }
        return response;
    }

    @Test
    public void processAdHandsTheSlotsItemsToTheListenerThenTheAdapter() {
        assertTrue(load("list", response(200, "one", "two")));
        assertEquals(Arrays.asList("L:loaded", "A:loaded"), events);
        assertEquals("two", loaded.get(1).getTitle());
        assertEquals("one.png", loaded.get(0).getImageUrl());
    }

    @Test
    public void anEmptyResultIsError500AndALoadErrorPassesThrough() {
        load("empty", response(200));
        load("failed", response(500, "one"));
        load("none", null);
        assertEquals(Arrays.asList("L:error 500 广告无填充", "A:error 500", "L:error 500 广告无填充", "A:error 500",
                "L:error " + AdLoader.ERROR_NO_RESPONSE + " no response for none", "A:error " + AdLoader.ERROR_NO_RESPONSE), events);
    }

    @Test
    public void appPackageUtilsReadsThisAppArchivesAndFiles() throws Exception {
        assertEquals("多功能手电筒", AppPackageUtils.getAppName(app));
        assertEquals("1.0", AppPackageUtils.getVersionName(app));
        assertEquals("1", AppPackageUtils.getVersionCode(app));
        assertTrue(AppPackageUtils.isPackageInstalled(app, "com.cg.dkdzb"));
        assertFalse(AppPackageUtils.isPackageInstalled(app, "com.example.none"));
        assertEquals("com.cg.dkdzb", AppPackageUtils.getArchiveInfo(app, "target/resources.ap_").packageName);
        assertNull(AppPackageUtils.getArchiveInfo(app, "target/none.apk"));
        shadowOf(app.getPackageManager()).setApplicationIcon("com.cg.dkdzb", new ColorDrawable(Color.RED)); // not a bitmap
        assertEquals(Color.RED, AppPackageUtils.getAppIcon(app).getPixel(0, 0));

        File newer = tmp.newFile("a");
        File older = new File(tmp.newFolder("d"), "b");
        assertTrue(older.createNewFile());
        newer.setLastModified(2000000000000L);
        older.setLastModified(1000000000000L);
        assertEquals(Arrays.asList(older, newer), AppPackageUtils.listFilesSorted(tmp.getRoot().getPath()));
        assertNull(AppPackageUtils.listFilesSorted(new File(tmp.getRoot(), "none").getPath()));
    }
}
