/*
 * Stand-in for GDT's (Tencent ads SDK) com.qq.e.ads.nativ.MediaView, the frame a native video ad
 * plays in, which no registry serves. It is a plain frame.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
