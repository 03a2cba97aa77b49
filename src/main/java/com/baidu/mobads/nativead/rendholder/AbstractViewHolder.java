/*
 * Subclasses pick their picture views by passing view ids to the constructor, which looks up the
 * title view and those pictures once. initWidgetWithData then fills them from an IBasicCPUData and
 * loads the pictures with Glide. setAttribute applies a background colour and text size, and
 * handleOtherAdView does nothing in this base class.
 */
package com.baidu.mobads.nativead.rendholder;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.util.h.api.feedlist.NativeExpressAdData;
import com.android.util.h.api.feedlist.NativeExpressAdListener;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.stbk.klblk.R;

import java.util.Collections;
import java.util.List;

/**
 * Binds one row of the content feed: the item's title and as many of its pictures as the row has
 * picture views (the small pictures when there are enough of them, else the large ones).
 */
public abstract class AbstractViewHolder {
    protected final View itemView;
    private final TextView titleView;
    private final ImageView[] picViews;

    protected AbstractViewHolder(View itemView, int... picIds) {
        this.itemView = itemView;
        titleView = itemView.findViewById(R.id.bk_cpu_title);
        // The array's length is the row's picture count: zero for OtherAdViewHolder, and one or
        // three for the other rows.
        picViews = new ImageView[picIds.length];
        for (int i = 0; i < picIds.length; i++) {
            picViews[i] = itemView.findViewById(picIds[i]);
        }
    }

    public void initWidgetWithData(IBasicCPUData data, int position) {
        titleView.setText(data.getTitle());
        List<String> pics = orEmpty(data.getSmallImageUrls());
        // For example, a three-picture row whose item has two small URLs falls back to the full
        // list; if that list also holds two, the third view gets no URL.
        if (pics.size() < picViews.length) {
            pics = orEmpty(data.getImageUrls());
        }
        for (int i = 0; i < picViews.length; i++) {
            // Loading null into views past the end of the list replaces any picture a reused row
            // showed before.
            Glide.with(picViews[i]).load(i < pics.size() ? pics.get(i) : null).into(picViews[i]);
        }
    }

    private static List<String> orEmpty(List<String> list) {
        // Null from the data becomes an empty list, so the size checks never meet null.
        return list == null ? Collections.<String>emptyList() : list;
    }

    public void setAttribute(int bg, int textSize) {
        itemView.setBackgroundColor(bg);
        // The size goes through setTextSize(float), so it is read as sp.
        titleView.setTextSize(textSize);
    }

    /** Only rows of template ads show one; the other rows have none. */
    public void handleOtherAdView(Activity activity, ViewGroup parent, NativeExpressAdData adData,
                                  NativeExpressAdListener listener) {
    }
}
