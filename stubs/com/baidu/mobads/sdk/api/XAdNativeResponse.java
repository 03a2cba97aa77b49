/*
 * Stand-in for the Baidu mobads SDK's XAdNativeResponse, which no registry serves: one feed ad
 * made from the data its maker gives. registerViewForInteraction does the SDK's tracking on the
 * registered views: a click on a click view is onAdClick; when the view is attached to a window,
 * it is onADExposed if shown, else onADExposureFailed(EXPOSURE_NOT_SHOWN).
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public class XAdNativeResponse implements NativeResponse {

    public static final int EXPOSURE_NOT_SHOWN = 1;

    private final String title;
    private final String desc;
    private final String imageUrl;
    private final String ecpmLevel;

    public XAdNativeResponse(String title, String desc, String imageUrl, String ecpmLevel) {
        this.title = title;
        this.desc = desc;
        this.imageUrl = imageUrl;
        this.ecpmLevel = ecpmLevel;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return desc;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getECPMLevel() {
        return ecpmLevel;
    }

    @Override
    public void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClick();
                }
            });
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                if (v.isShown()) {
                    listener.onADExposed();
                } else {
                    listener.onADExposureFailed(EXPOSURE_NOT_SHOWN);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
