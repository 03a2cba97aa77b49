package com.p.m.i.q.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar (0-100) with the percentage drawn where the reached part ends.
 */
public class NumberProgressBar extends View {
    private int progress;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.rgb(0x3F, 0x8C, 0xFF));
        unreachedPaint.setColor(Color.rgb(0xCC, 0xCC, 0xCC));
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(reachedPaint.getColor());
        textPaint.setTextSize(12 * density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float width = getWidth() - left - getPaddingRight() - textWidth;
        float end = left + width * progress / 100f;
        float y = getHeight() / 2f;
        canvas.drawLine(left, y, end, y, reachedPaint);
        canvas.drawText(text, end, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        canvas.drawLine(end + textWidth, y, left + width + textWidth, y, unreachedPaint);
    }
}
