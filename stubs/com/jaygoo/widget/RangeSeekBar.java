/*
 * Stand-in for RangeSeekBar's com.jaygoo.widget.RangeSeekBar (the library is not served here): a
 * one-thumb bar over 0..100 with the members the app calls. setProgress and a drag move the thumb
 * and tell the listener; it draws a track and the thumb.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;
    boolean vertical;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        setProgress(value, false);
    }

    private void setProgress(float value, boolean isFromUser) {
        leftSeekBar.progress = Math.max(0, Math.min(100, value));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, leftSeekBar.progress, isFromUser);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this, true);
                // fall through: the touch point is the first position
            case MotionEvent.ACTION_MOVE:
                float f = vertical ? 1 - event.getY() / getHeight() : event.getX() / getWidth();
                setProgress(100 * f, true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, true);
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), p = leftSeekBar.progress / 100;
        paint.setStrokeWidth(6);
        paint.setColor(Color.LTGRAY);
        float x = vertical ? w / 2 : p * w, y = vertical ? (1 - p) * h : h / 2;
        if (vertical) canvas.drawLine(x, 0, x, h, paint);
        else canvas.drawLine(0, y, w, y, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, Math.min(w, h) / 3, paint);
    }

    /** The thumb's state. */
    public static class SeekBar {
        float progress;

        public float getProgress() {
            return progress;
        }
    }
}
