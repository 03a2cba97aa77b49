package com.android.util.h.aip.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.util.h.aip.adimpl.AdWebView;
import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.aip.core.NativeAdLayout;
import com.android.util.h.aip.core.container.AdContainer;
import com.android.util.h.aip.core.ui.resource.ResourceHelper;
import com.android.util.h.api.feedlist.AdLayout;
import com.qq.e.ads.nativ.MediaView;

public class ViewBuilder {

	static final String TAG = "LLWGETMGR";
    
    /**
     * Adds 0.5 before truncating to round to nearest: 90px at density 3.0 gives 30dp. This rounds
     * only non-negative values, since the cast truncates toward zero.
     */
    public static int px2dp(Context context, float px) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * Shares the id clt_sdk_ads_ad_layout with createNativeAdView, so a lookup by that id finds
     * whichever of the two is attached.
     */
    public static View createAdLayout(AdContainer adContainer) {

        FrameLayout adLayout = new AdLayout(adContainer.getContext());
        adLayout.setId(R.id.clt_sdk_ads_ad_layout);
        adLayout.setLayoutParams(new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT));
        
        return adLayout;
    }

    
    
    /**
     * Full-size image with a skip button overlaid at the top right. Only the root is returned, so
     * the fixed ids 100000 to 100002 are the only handle to the image, the wrapper and the button.
     */
    public static ViewGroup createSkipLayout(Context context) {
        
        FrameLayout frameLayout = new FrameLayout(context);
        
        ImageView adImage = new ImageView(context);
        FrameLayout.LayoutParams adImageLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adImage.setId(100000);
        adImage.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(adImage, adImageLp);
        
        FrameLayout timeLayout = new FrameLayout(context);
        FrameLayout.LayoutParams timeLayoutLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        timeLayout.setId(100001);
        timeLayoutLp.gravity=Gravity.END;

        TextView adCountdown = new TextView(context);
        // 84x33dp. At density 2.75 that is 231x91px.
        FrameLayout.LayoutParams adCountdownLp = new FrameLayout.LayoutParams(dp2px(context,84), dp2px(context,33));
        adCountdownLp.setMargins(0, dp2px(context,16), dp2px(context,6), 0);
        adCountdown.setBackgroundResource(ResourceHelper.getDrawableId(context, "clt_sdk_dlt_skipbg"));
        adCountdown.setGravity(Gravity.CENTER);
        adCountdown.setId(100002);
        adCountdownLp.gravity=Gravity.RIGHT;
        adCountdown.setText("跳过");
        adCountdown.setTextColor(Color.WHITE);
        // Starts GONE. The countdown does not show until something makes it visible.
        adCountdown.setVisibility(View.GONE);
        
        timeLayout.addView(adCountdown, adCountdownLp);
        // Added after the image, so it draws on top of it.
        frameLayout.addView(timeLayout, timeLayoutLp);
        
        return frameLayout;
    }
    /**
     * Only logs. No logo view is added to the container.
     */
    public static void appendLogo(FrameLayout adContainer) {
        Logger.log(TAG, "not append zlogo");
    }
    /**
     * Same rounding as px2dp in the other direction: 45dp at density 2.0 is 90px.
     */
    private static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Browser screen: a 45dp top bar holding a back button, hidden skip text, a centered title and
     * a 1dp bottom border, followed by an AdWebView that fills the rest of the vertical layout.
     */
    public static View createBrowserView(Context context) {
        LinearLayout llytContainer = new LinearLayout(context);
        llytContainer.setId(R.id.clt_webbase_root_view);
        llytContainer.setBackgroundColor(ResourceHelper.getColor(context,"clt_sdk_colorid_api2_root_view"));
        llytContainer.setOrientation(LinearLayout.VERTICAL);
        llytContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        RelativeLayout rlytTop = new RelativeLayout(context);
        rlytTop.setId(R.id.clt_web_top_root);
        rlytTop.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, dp2px(context, 45)));

        ImageView ivClose = new ImageView(context);
        ivClose.setId(R.id.clt_web_top_close_ad);
        ivClose.setScaleType(ImageView.ScaleType.CENTER);
        ivClose.setImageResource(ResourceHelper.getDrawableId(context, "clt_sdk_web_back"));
        RelativeLayout.LayoutParams ivCloseLp = new RelativeLayout.LayoutParams(dp2px(context,35),
                dp2px(context,40));
        // With its 35dp width, the button spans 12dp to 47dp from the left.
        ivCloseLp.setMargins(dp2px(context,12), 0, 0, 0);
        ivCloseLp.addRule(RelativeLayout.CENTER_VERTICAL);
        ivClose.setLayoutParams(ivCloseLp);
        rlytTop.addView(ivClose);

        // Uses the same left margin and vertical centering as the close button, so once visible it
        // sits in the same spot.
        TextView tvSkip = new TextView(context);
        tvSkip.setId(R.id.clt_web_top_skip_ad);
        tvSkip.setTextSize(15);
        tvSkip.setTextColor(ResourceHelper.getColor(context,"clt_sdk_colorid_api2_ad_title"));

        RelativeLayout.LayoutParams tvSkipLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvSkipLp.setMargins(dp2px(context,12), 0, 0, 0);
        tvSkipLp.addRule(RelativeLayout.CENTER_VERTICAL);
        tvSkip.setLayoutParams(tvSkipLp);

        tvSkip.setVisibility(View.GONE);
        rlytTop.addView(tvSkip);
        TextView tvAdTitle = new TextView(context);
        tvAdTitle.setId(R.id.clt_web_text_ad);
        tvAdTitle.setTextColor(ResourceHelper.getColor(context,"clt_sdk_colorid_api2_ad_title"));
        tvAdTitle.setTextSize(18);
        tvAdTitle.setSingleLine(true);
        RelativeLayout.LayoutParams tvAdTitleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 50dp on each side keeps the centered title clear of the close button, which ends at
        // 47dp.
        tvAdTitleLp.setMargins(dp2px(context,50), 0, dp2px(context,50), 0);
        tvAdTitleLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvAdTitle.setLayoutParams(tvAdTitleLp);

        rlytTop.addView(tvAdTitle);

        View viewBorder = new View(context);
        RelativeLayout.LayoutParams viewBorderLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                dp2px(context,1));
        // Pinned to the bottom of the 45dp bar.
        viewBorderLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        viewBorder.setLayoutParams(viewBorderLp);
        viewBorder.setBackgroundColor(ResourceHelper.getColor(context, "clt_sdk_colorid_api2_view"));

        rlytTop.addView(viewBorder);

        llytContainer.addView(rlytTop);

        WebView wvAd = new AdWebView(context);
        wvAd.setId(R.id.clt_web_ad);
        
        RelativeLayout.LayoutParams wvAdLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        wvAd.setLayoutParams(wvAdLp);

        // Second child of a vertical layout, so it takes the height left under the bar.
        llytContainer.addView(wvAd);

        return llytContainer;
    }

	public static NativeAdLayout createNativeAdView(AdContainer adContainer) {
        NativeAdLayout nativeLayout = new NativeAdLayout(adContainer.getContext());
		nativeLayout.setId(R.id.clt_sdk_ads_ad_layout);
        nativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(
		        RelativeLayout.LayoutParams.MATCH_PARENT,
		        RelativeLayout.LayoutParams.MATCH_PARENT));

		// Added first, so it fills the layout behind the tag view.
		FrameLayout background = new FrameLayout(adContainer.getContext());
		background.setId(R.id.clt_sdk_ad_mid_bg);
        background.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        nativeLayout.addView(background);
        
        FrameLayout tagView = new FrameLayout(adContainer.getContext());
        tagView.setId(R.id.c_ads_tagview);
        RelativeLayout.LayoutParams tagViewLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned right with no vertical rule, so it sits at the top right over the background.
        tagViewLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tagView.setLayoutParams(tagViewLp);
        tagView.setVisibility(View.VISIBLE);
        nativeLayout.addView(tagView);
        return nativeLayout;
	}

    public static View createMediaView(Context context) {
        LinearLayout mediaView = new LinearLayout(context);
        mediaView.setId(R.id.cminner_media_view);
        mediaView.setOrientation(LinearLayout.VERTICAL);
        mediaView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mediaView.setBackgroundColor(ResourceHelper.getColor(context,
                "clt_sdk_text_white"));

        // Only child of the white wrapper, sized to fill it.
        MediaView videoView = new MediaView(context);
        videoView.setId(R.id.c_ads_myvideoview);

        ViewGroup.LayoutParams mediaViewContentLp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        videoView.setLayoutParams(mediaViewContentLp);

        mediaView.addView(videoView);
        return mediaView;
    }
}
