/*
 * Launches SplashActivity through its static starter with scene codes, action ids and the handler
 * key "cb", then checks the progress box, the scene ad load, the later show and the error paths.
 * setUp maps codes S1 and S2 to placements in the shared AdManager pool but gives a feed ad only
 * to pS1, and registers a JumpResultHandler that records each outcome in results. clear removes
 * both again, because the handler map and the fake feed ads are static and would leak into other
 * tests. Each test turns a launch into an Intent with jump and builds the activity from that
 * Intent.
 */
package com.app.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.util.h.api.ErrorInfo;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.p.m.i.q.ads.AdManager;
import com.p.m.i.q.ui.activity.base.JumpResultHandler;
import com.p.m.i.q.ui.widget.NumberProgressBar;
import com.stbk.klblk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SceneJumpTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * One string per callback, in call order; tests compare the whole list, so an unexpected
     * second callback fails them.
     */
    final List<String> results = new ArrayList<>();
    int[] loadedActions;

    @Before
    public void setUp() throws Exception {
        // S2 gets a placement but no feed ad below, which makes it the no-ad case.
        AdManager.getInstance().getAdPool().update("{\"ads\": ["
                + "{\"code\": \"S1\", \"posId\": \"pS1\"}, {\"code\": \"S2\", \"posId\": \"pS2\"}]}");
        BaiduNativeManager.setFeedAds("pS1", Arrays.asList(new XAdNativeResponse("T", "D", "i", "10")));
        JumpResultHandler.handlers.put("cb", new JumpResultHandler() {
            @Override public void onSuccess(String[] sceneCodes, int[] actions, int num) {
                loadedActions = actions;
                results.add("loaded " + Arrays.toString(sceneCodes) + " " + num);
            }
            @Override public void onError(ErrorInfo error) { results.add(error.getCode() + " " + error.getMessage()); }
        });
    }

    @After
    public void clear() {
        BaiduNativeManager.setFeedAds("pS1", null);
        JumpResultHandler.handlers.clear();
    }

    Intent jump(String[] scenes, int[] actions, boolean isShow) {
        // The count 3 and key "cb" are the same for every test; idling the main looper runs
        // anything posted before the recorded Intent is taken, which is null if nothing was
        // started.
        SplashActivity.startActivity(app, scenes, actions, 3, "cb", isShow);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    SplashActivity open(String[] scenes, int[] actions) {
        // Always a load request (isShow false), taken through the full create-to-resume lifecycle.
        return Robolectric.buildActivity(SplashActivity.class, jump(scenes, actions, false)).setup().get();
    }

    @Test
    public void jumpShowsTheProgressBoxLoadsTheSceneAdAndShowsItWhenAskedAgain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                jump(new String[]{"S1"}, new int[]{4, 5}, false)).setup();
        SplashActivity splash = controller.get();
        assertEquals(View.GONE, splash.findViewById(R.id.user).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.anr_root_layout).getVisibility());
        assertEquals("多功能手电筒", ((TextView) splash.findViewById(R.id.package_action_tip)).getText().toString());
        NumberProgressBar progress = splash.findViewById(R.id.clean_progress);
        // The bar starts at 10 and reaches 30 after one second of looper time, so it advances on
        // timed main-looper posts.
        assertEquals(10, progress.getProgress());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(30, progress.getProgress());

        // num shares its key with the action array, so it reads back as 0
        assertEquals(Arrays.asList("loaded [S1] 0"), results);
        assertArrayEquals(new int[]{4, 5}, loadedActions);
        // A successful load leaves the screen open, waiting for a show request.
        assertFalse(splash.isFinishing());

        // The second launch reaches the same instance as a new Intent; the ad is put into
        // ad_layout and the handler is not called again.
        controller.newIntent(jump(new String[]{"S1"}, new int[]{4, 5}, true));
        ViewGroup adLayout = splash.findViewById(R.id.ad_layout);
        assertEquals(View.VISIBLE, adLayout.getVisibility());
        assertEquals(1, adLayout.getChildCount());
        assertEquals(1, results.size());
    }

    @Test
    public void missingScenesOrActionsOrNoLoadableSceneAdGiveJumpErrorAndClose() {
        assertTrue(open(null, new int[]{1}).isFinishing());
        assertTrue(open(new String[]{"S1"}, new int[0]).isFinishing());
        // Null scenes, an empty action array and codes missing from the pool all end in the same
        // -11 error.
        assertTrue(open(new String[]{"X", "Y"}, new int[]{1}).isFinishing());
        assertEquals(Arrays.asList("-11 jump error!", "-11 jump error!", "-11 jump error!"), results);
        results.clear();

        // S2 is in the pool but pS2 has no feed ad, so the error code and message come from
        // BaiduNativeManager instead of -11.
        assertTrue(open(new String[]{"S2"}, new int[]{1}).isFinishing());
        assertEquals(Arrays.asList(BaiduNativeManager.ERROR_NO_AD + " no ad for pS2"), results);
    }

    @Test
    public void showWithoutALoadedAdIsAJumpError() {
        // A show request with no earlier load on this instance.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                jump(new String[]{"S1"}, new int[]{1}, true)).setup().get();
        assertEquals(Arrays.asList("-11 jump error!"), results);
        assertEquals(View.GONE, splash.findViewById(R.id.ad_layout).getVisibility());
    }
}
