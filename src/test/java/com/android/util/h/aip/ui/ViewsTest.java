package com.android.util.h.aip.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.util.h.aip.adimpl.AdWebView;
import com.android.util.h.aip.core.AdViewHandler;
import com.android.util.h.aip.core.NativeAdLayout;
import com.android.util.h.aip.core.container.AdContainer;
import com.android.util.h.aip.core.container.FeedListAdContainer;
import com.android.util.h.aip.core.container.NativeAdContainer;
import com.android.util.h.aip.core.ui.nativead.NativeAdHandler;
import com.android.util.h.aip.feedlist.loader.FeedListAdapter;
import com.android.util.h.api.feedlist.AdLayout;
import com.qq.e.ads.nativ.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theFactoryPicksTheHandlerByTheContainersExactClass() {
        assertTrue(ViewHandlerFactory.create(new NativeAdContainer(activity)) instanceof NativeAdHandler);
        assertTrue(ViewHandlerFactory.create(new FeedListAdContainer(activity)) instanceof FeedListAdapter);
        assertSame(AdViewHandler.DEFAULT, ViewHandlerFactory.create(new AdContainer(activity)));
        assertSame(AdViewHandler.DEFAULT, ViewHandlerFactory.create(new NativeAdContainer(activity) {}));
        assertSame(AdViewHandler.DEFAULT, ViewHandlerFactory.create(new FeedListAdContainer(activity) {}));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void builderMakesItsViewsWithTheirIdsAndColours() {
        ViewGroup skip = ViewBuilder.createSkipLayout(activity);
        TextView skipButton = skip.findViewById(100002);
        assertEquals("跳过", skipButton.getText().toString());
        assertEquals(View.GONE, skipButton.getVisibility());
        assertTrue(skipButton.getBackground() != null && skip.findViewById(100000) != null);

        View browser = ViewBuilder.createBrowserView(activity);
        assertEquals(R.id.clt_webbase_root_view, browser.getId());
        assertEquals(Color.WHITE, ((ColorDrawable) browser.getBackground()).getColor());
        assertEquals(90, browser.findViewById(R.id.clt_web_top_root).getLayoutParams().height);
        assertTrue(browser.findViewById(R.id.clt_web_ad) instanceof AdWebView);
        assertTrue(((ImageView) browser.findViewById(R.id.clt_web_top_close_ad)).getDrawable() != null);
        assertEquals(0xFF333333, ((TextView) browser.findViewById(R.id.clt_web_text_ad)).getCurrentTextColor());

        AdContainer container = new NativeAdContainer(activity);
        NativeAdLayout nativeView = ViewBuilder.createNativeAdView(container);
        assertEquals(R.id.clt_sdk_ads_ad_layout, nativeView.getId());
        assertEquals(R.id.clt_sdk_ad_mid_bg, nativeView.getChildAt(0).getId());
        assertEquals(R.id.c_ads_tagview, nativeView.getChildAt(1).getId());
        View adLayout = ViewBuilder.createAdLayout(container);
        assertTrue(adLayout instanceof AdLayout);
        assertEquals(R.id.clt_sdk_ads_ad_layout, adLayout.getId());

        LinearLayout media = (LinearLayout) ViewBuilder.createMediaView(activity);
        assertEquals(R.id.cminner_media_view, media.getId());
        assertTrue(media.findViewById(R.id.c_ads_myvideoview) instanceof MediaView);

        assertEquals(45, ViewBuilder.px2dp(activity, 90));
    }

    @Test
    public void firstTitleIsTheFirstItemsFirstGroupImageOfASuccess() {
        AdResponse response = new AdResponse();
        AdResponse.Item item = new AdResponse.Item();
        AdResponse.Image image = new AdResponse.Image();
        image.url = "first.png";
        item.group.images.add(image);
        response.ads.add(item);
        assertEquals("", response.getFirstTitle());
        response.code = 200;
        assertEquals("first.png", response.getFirstTitle());
    }
}
