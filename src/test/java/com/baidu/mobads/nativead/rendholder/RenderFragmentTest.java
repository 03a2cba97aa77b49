/*
 * Tests RenderFragment's feed against fake NativeCPUManager pages and the AdManager pool. setUp
 * clears the static sInitBaidu flag and installs placement NE1 with interval 30 and exposure cap
 * 2. page queues items by page number, and open hosts a new fragment in a fresh FragmentActivity,
 * drains the main looper and returns the inner ListView. The limits live in AdManager's prefs: the
 * last request time under KEY, and the shown and click counts under keys from AdCallback.makeKey.
 * Tests seed those keys to drive each limit and read them to see what the fragment did.
 */
package com.baidu.mobads.nativead.rendholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.p.m.i.q.ads.AdCallback;
import com.p.m.i.q.ads.AdManager;
import com.p.m.i.q.b.storage.Storage;
import com.stbk.klblk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RenderFragmentTest {
    /**
     * Holds the time of the last feed request: zero means none was made, and writing an older time
     * simulates an earlier request.
     */
    private static final String KEY = AdCallback.makeKey("A1");
    /**
     * Picture lists whose sizes help pick the item layout.
     */
    private static final List<String> ONE = Collections.singletonList("file:/p1");
    private static final List<String> THREE = Arrays.asList("file:/p1", "file:/p2", "file:/p3");

    private RenderFragment fragment;
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Reset so each test can see the fragment do its one-time init.
        RenderFragment.sInitBaidu = false;
        pool(30, 2);
    }

    private static void pool(int interval, int exposure) throws Exception {
        AdManager.getInstance().getAdPool().update("{\"ads\":[{\"code\":\"NE1\",\"appSid\":\"sid1\","
                + "\"posId\":\"p1\",\"interval\":" + interval + ",\"exposure\":" + exposure + "}]}");
    }

    private static IBasicCPUData item(String type, String title, String vUrl, List<String> pics, List<String> small) {
        return new IBasicCPUData(type, title, vUrl, pics, small);
    }

    private static void page(int page, IBasicCPUData... items) {
        // Calling it with no items queues an empty page.
        NativeCPUManager.give(1022, page, Arrays.asList(items));
    }

    private ListView open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        fragment = new RenderFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the looper is
        // drained.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return ((RefreshAndLoadMoreView) fragment.getView().findViewById(R.id.native_list_view)).getListView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Storage prefs() {
        return AdManager.getInstance().getPrefs();
    }

    private static int shown() {
        return AdManager.getInstance().getAdPool().getAd("NE1").getShownCount();
    }

    private static int clicks() {
        return prefs().getInt(AdCallback.makeKey("click_NE1"), 0);
    }

    private static String title(ListView list, int position) {
        return ((RenderFragment.ItemData) list.getAdapter().getItem(position)).basicCPUData.getTitle();
    }

    @Test
    public void feedLoadsPageOneOfTheChannelAndReportsShowAndClick() {
        page(1, item("video", "v", null, ONE, null), item("news", "n", null, THREE, null));
        // Taken before opening, so a stored request time at or after it proves this open made the
        // request.
        long before = System.currentTimeMillis();
        ListView list = open();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("v", title(list, 0));
        assertTrue(RenderFragment.sInitBaidu);
        assertTrue(prefs().getLong(KEY, 0) >= before);
        String userId = AdManager.getInstance().getUserPrefs().getString("baidu_outerId", "");
        // Init stores an outer user id of 16 lowercase hex digits in the user prefs.
        assertTrue(userId, userId.matches("[0-9a-f]{16}"));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.speed_loading_id).getVisibility());
        // Showing page one counts one exposure for NE1.
        assertEquals(1, shown());

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(1, clicks());

        // back from the landing page: the feed stays, with no new request and no failure toast
        controller.pause().resume();
        // Runs anything posted on resume before checking that nothing changed.
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void aFailedOrEmptyLoadEndsTheSpinner() throws Exception {
        // With interval and cap at 0 and no page queued the load fails, and an empty page one
        // follows; both must leave the spinner hidden.
        pool(0, 0);
        open();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.speed_loading_id).getVisibility());
        page(1);
        open();
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.speed_loading_id).getVisibility());
    }

    @Test
    public void eachLimitAbortsWithoutARequest() throws Exception {
        page(1, item("video", "v", null, ONE, null));

        // no placement
        AdManager.getInstance().getAdPool().update("{\"ads\":[]}");
        // With an empty pool the failure toast shows, and KEY stays 0 because no request was made.
        assertEquals(0, open().getAdapter().getCount());
        assertEquals("加载失败!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getLong(KEY, 0));

        // a request 10 minutes ago, inside the 30 minute interval
        pool(30, 2);
        // 10 minutes ago is inside the 30-minute interval, so KEY keeps this value.
        long last = System.currentTimeMillis() - 10 * 60 * 1000;
        prefs().putLong(KEY, last);
        assertEquals(0, open().getAdapter().getCount());
        assertEquals(last, prefs().getLong(KEY, 0));

        // two shows reach a cap of two
        prefs().putLong(KEY, System.currentTimeMillis() - 31 * 60 * 1000);
        prefs().putInt(AdCallback.makeKey("shown_NE1"), 2);
        assertEquals(0, open().getAdapter().getCount());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.speed_loading_id).getVisibility());

        // one show under the cap passes
        prefs().putInt(AdCallback.makeKey("shown_NE1"), 1);
        assertEquals(1, open().getAdapter().getCount());
        assertNotEquals(last, prefs().getLong(KEY, 0));
    }

    @Test
    public void eachItemGetsTheLayoutOfItsType() {
        // Expected layouts: type video is video even with no pictures; an ad with a video URL is
        // video; an ad with an empty URL and three pictures is three-picture; three small pictures
        // win over one large; one small or two large pictures give one-picture.
        page(1, item("video", "video", null, null, null),
                item("ad", "ad video", "file:/v", ONE, null),
                item("ad", "ad three", "", THREE, null),
                item("news", "small three", null, ONE, THREE),
                item("news", "one", null, null, ONE),
                item("news", "two", null, THREE.subList(0, 2), null));
        ListView list = open();

        int[] types = {RenderFragment.MyAdapter.VIDEO_LAYOUT, RenderFragment.MyAdapter.VIDEO_LAYOUT,
                RenderFragment.MyAdapter.THREE_PIC_LAYOUT, RenderFragment.MyAdapter.THREE_PIC_LAYOUT,
                RenderFragment.MyAdapter.ONE_PIC_LAYOUT, RenderFragment.MyAdapter.ONE_PIC_LAYOUT};
        Class<?>[] holders = {VideoViewHolder.class, VideoViewHolder.class, ThreePicsViewHolder.class,
                ThreePicsViewHolder.class, OnePicViewHolder.class, OnePicViewHolder.class};
        for (int i = 0; i < types.length; i++) {
            assertEquals(title(list, i), types[i], list.getAdapter().getItemViewType(i));
            // The holder stored as the row's tag matches its layout.
            assertEquals(holders[i], list.getAdapter().getView(i, null, list).getTag().getClass());
        }
    }

    @Test
    public void reachingTheEndLoadsTheNextPage() {
        page(1, item("video", "first", null, ONE, null));
        page(2, item("video", "second", null, ONE, null));
        ListView list = open();
        // Lets the load of page 2, started once the end of page 1 is reached, finish.
        idle();

        assertEquals(2, list.getAdapter().getCount());
        assertEquals("second", title(list, 1));
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void impressionIsReportedOnceAndEveryClick() {
        page(1, item("video", "a", null, ONE, null), item("video", "b", null, ONE, null));
        ListView list = open();
        // Binding row 0 again does not raise the exposure count, while the two clicks on different
        // rows are both counted.
        list.getAdapter().getView(0, null, list);

        assertEquals(1, shown());
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(2, clicks());
    }
}
