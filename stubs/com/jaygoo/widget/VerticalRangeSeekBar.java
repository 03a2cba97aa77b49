/*
 * Stand-in for RangeSeekBar's com.jaygoo.widget.VerticalRangeSeekBar (the library is not served
 * here): the same bar standing upright, 0 at the bottom and 100 at the top.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRangeSeekBar extends RangeSeekBar {
    public VerticalRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        vertical = true;
    }
}
