/*
 * Wraps one Baidu feed NativeResponse as a NativeExpressAdData for the host. The constructor
 * records the load-time eCPM level. render() builds a FeedNativeView inside an AdLayout, registers
 * that layout for interaction through an ExpressAdEventListener and marks the ad rendered.
 * getView() returns the layout only after that. On exposure the listener writes the show-time eCPM
 * back into this object, and getAdExtras() reports both levels. recycle() nulls the response, so
 * render() has to run before recycle().
 */
package com.android.util.h.aip.express.baidu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.android.util.h.aip.common.utils.log.Logger;
import com.android.util.h.aip.core.AdBundleBuilder;
import com.android.util.h.aip.core.AdHandler;
import com.android.util.h.aip.core.SizeUtils;
import com.android.util.h.aip.core.model.AdConfig;
import com.android.util.h.api.AdBundle;
import com.android.util.h.api.feedlist.AdLayout;
import com.android.util.h.api.feedlist.AdSize;
import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressAdListener;
import com.android.util.h.api.feedlist.NativeExpressAdMediaListener;
import com.android.util.h.api.hp.DefaultRecycler;
import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.StyleParams;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BaiduExpressAdData extends DefaultRecycler implements NativeExpressAdData {
    private static final String TAG = "LLBDTMPL2AVWIPL";
    /**
     * Package-visible so ExpressAdEventListener can read the eCPM at exposure time; recycle() sets
     * it to null.
     */
    NativeResponse nativeResponse;
    /**
     * Index of this response in the SDK's loaded list; used here only in log lines.
     */
    int position;
    /**
     * Receives the exposure, click and error notifications that ExpressAdEventListener forwards.
     */
    AdHandler adapter;
    /**
     * Show-time eCPM, converted by AdConfig.convertEcpm and written by ExpressAdEventListener on
     * exposure; it stays null until then and is reported as ext.SW_ECPM.
     */
    String ecpmLevel;
    /**
     * Raw eCPM level read once in the constructor; it stays null when the response passed in was
     * null.
     */
    private String loadEcpmLevel;
    AdConfig adConfig;
    /**
     * Wrapper around the Baidu view, created on the first render and returned by getView().
     */
    private AdLayout adLayout;
    private View contentView;
    /**
     * Set at the end of render(); it blocks a second render and gates getView().
     */
    private boolean rendered;
    private FeedNativeView feedNativeView;
    private String uuid;

    public BaiduExpressAdData(int position, AdConfig adConfig, NativeResponse nativeResponse, AdHandler adapter) {
        this.position = position;
        this.nativeResponse = nativeResponse;
        this.adConfig = adConfig;
        this.adapter = adapter;
        this.uuid = UUID.randomUUID().toString();
        if (nativeResponse != null) {
            loadEcpmLevel = nativeResponse.getECPMLevel();
            Logger.log("adBundleTrace", "load ecpmLevel(" + TAG + ") = " + loadEcpmLevel);
        }

    }

    /**
     * A positive AdSize width in dp is converted to pixels, otherwise the full screen width is
     * used; a positive height is converted, otherwise WRAP_CONTENT. For example, an AdSize of 0 by
     * 0 gives screen width by wrap-content.
     */
    private ViewGroup.LayoutParams createLayoutParams(AdConfig adConfig) {
        AdSize adSize = adConfig.getAdSize();
        int adWidth = adSize.getAdWidth();
        int width = adWidth <= 0 ? SizeUtils.getScreenWidth(adConfig.getContext()) : SizeUtils.dpToPx(adConfig.getContext(), adWidth);
        int adHeight = adSize.getAdHeight();
        int height = adHeight <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : SizeUtils.dpToPx(adConfig.getContext(), adHeight);
        return new ViewGroup.LayoutParams(width, height);
    }

    @Override
    public AdBundle getAdExtras() {
        // Both keys are always put even when their values are null, as SW_ECPM is before any
        // exposure.
        Map<String, String> ext = new HashMap<>();
        ext.put("ext.SW_ECPM", ecpmLevel);
        ext.put("ext.LD_ECPM", loadEcpmLevel);
        return AdBundleBuilder.build(adConfig,ext);
    }

    @Override
    public View getView() {
        // 必须在render()回调后才返回view
        if (!rendered) {
            return null;
        }
        // 先要回调SDK的render()
        if (adLayout == null) {
            Logger.log(TAG, "EVW null");
            return null;
        }
        Logger.log(TAG, "getView = " + adLayout);
        return adLayout;
    }

    @Override
    public boolean recycle() {
        Logger.log(TAG, "rcyel etr");
        super.recycle();
        // Only the response is released; adLayout and feedNativeView stay referenced, and the
        // method returns true in every case.
        if (nativeResponse != null) {
            nativeResponse = null;
        }
        return true;
    }

    @Override
    public void render(Activity activity, NativeExpressAdListener listener) {
        // Renders with no media listener.
        render(activity, listener, null);
    }

    @Override
    public void render(Activity activity, NativeExpressAdListener listener, NativeExpressAdMediaListener mediaListener) {
        // A repeated call returns at once, and the listener gets no second success callback.
        if (rendered) {
            return;
        }

        // A new view is created on each render, so it has no parent yet and the detach branch
        // below does nothing.
        feedNativeView = new FeedNativeView(activity);
        if (feedNativeView.getParent() != null) {
            ((ViewGroup) (feedNativeView.getParent())).removeView(feedNativeView);
        }
        // The cast requires the SDK to have delivered an XAdNativeResponse; any other
        // NativeResponse type throws ClassCastException here.
        XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) nativeResponse;
        feedNativeView.setAdData(xAdNativeResponse);
        // Shows the action button and download info, hides the dialog frame and turns region click
        // off.
        StyleParams styleParams = new StyleParams.Builder()
                .setShowActionButton(true)
                .setShowDialogFrame(false)
                .setRegionClick(false)
                .setShowDownloadInfo(true)
                .build();

        feedNativeView.changeViewLayoutParams(styleParams);
        contentView = feedNativeView;
        if (adLayout == null) {
            adLayout = new AdLayout(activity);
            ViewGroup.LayoutParams sizeParams;
            // The wrapper takes the content view's own layout params when it has any, otherwise
            // sizes from AdConfig.
            if (contentView.getLayoutParams() == null) {
                sizeParams = createLayoutParams(adConfig);
            } else {
                sizeParams = contentView.getLayoutParams();
            }

            Logger.log(TAG, "render p1 = %s,p2 = %s,p3 = %s,p4 = %s,p5 = %s", position, contentView.getWidth(), contentView.getHeight(), sizeParams.width, sizeParams.height);
            adLayout.addView(contentView);
            // Only width and height are copied into new params for the wrapper.
            adLayout.setLayoutParams(new ViewGroup.LayoutParams(sizeParams.width, sizeParams.height));
        }

        List<View> clickViews = new ArrayList<>();
        // The whole wrapper is the single registered click view.
        clickViews.add(adLayout);
        nativeResponse.registerViewForInteraction(adLayout, clickViews, null, new ExpressAdEventListener(this, listener));
        // rendered is set before the success callback, so a getView() call made from inside
        // onADRenderSuccess already returns the layout.
        rendered = true;
        listener.onADRenderSuccess();
        Logger.log(TAG, "onRenderSuccess(%s)", position);
    }

}
