/*
 * Stand-in for the Baidu mobads SDK's NativeResponse (one loaded feed ad), which no registry
 * serves. XAdNativeResponse is its implementation.
 */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {

    String getTitle();

    String getDesc();

    String getImageUrl();

    String getECPMLevel();

    void registerViewForInteraction(View view, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int code);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
