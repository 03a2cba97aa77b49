/*
 * Stand-in for the Baidu mobads SDK's FeedNativeView (the SDK's renderer of a feed ad), which no
 * registry serves: it shows the ad's title and description as text.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FeedNativeView extends FrameLayout {

    private final TextView text;
    private StyleParams styleParams;

    public FeedNativeView(Context context) {
        super(context);
        text = new TextView(context);
        addView(text);
    }

    public void setAdData(XAdNativeResponse response) {
        // Shows only title and description as text, where the SDK's view renders the whole ad.
        text.setText(response.getTitle() + "\n" + response.getDesc());
    }

    public void changeViewLayoutParams(StyleParams styleParams) {
        this.styleParams = styleParams;
    }
}
