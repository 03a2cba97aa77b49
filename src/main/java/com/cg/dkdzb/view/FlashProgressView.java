/*
 * Draws a draggable level slider: a rounded bar filled in proportion to an integer progress from 0
 * to 100. Tick marks are always drawn along the height, and in vertical orientation a thumb bitmap
 * is drawn as well. Progress is stored both as that integer and as a pixel offset along the bar.
 * setMProgress and onSizeChanged compute the offset, and onDraw reads only the offset. Touch moves
 * become small steps in onDragDelta, which keeps the value within 0 to 100 and notifies the
 * OnProgressListener.
 */
package com.cg.dkdzb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.cg.dkdzb.R;

public class FlashProgressView extends View {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int ORIENTATION_VERTICAL = 1;
    /**
     * Used for both the background bar and the fill: onDraw sets progressBackgroundColor, draws
     * the bar, then switches this paint to progressColor.
     */
    public final Paint fillPaint;
    /**
     * Set to the same object as fillPaint, not a separate paint.
     */
    public final Paint iconPaint;
    public final Paint trackPaint;
    public final RectF barRect;
    public final RectF fillRect;
    public final RectF arcRect;
    public final RectF scratchRect;
    public final RectF tickLeftRect;
    public final RectF tickRightRect;
    public final Path progressPath;
    /**
     * Half the view's cross dimension, set in onSizeChanged; used as the corner radius and as the
     * radius of the end-cap circle.
     */
    public float radius;
    public int orientation;
    public int progressBackgroundColor;
    public int progressColor;
    public int progress;
    public Bitmap bitmapIcon;
    /**
     * 25 pixels, since dpToPx only rounds; shifts the icon left and up from its anchor point.
     */
    private float iconOffset = dpToPx(25);
    /**
     * Filled length in pixels along the bar: progress / 100 × width when horizontal, or × height
     * when vertical.
     */
    public float progressOffset;
    /**
     * Pointer position at the previous touch event; each move is measured from here, not from the
     * down point.
     */
    public float lastTouchX;
    public float lastTouchY;
    private OnProgressListener progressListener;

    /**
     * No range check here, so setProgress accepts any int; only onDragDelta bounds its steps.
     * Before layout the size is 0, giving offset 0 until onSizeChanged recomputes it. Example:
     * vertical, height 400, progress 50 gives offset 200.
     */
    private final void setMProgress(int progress) {
        this.progress = progress;
        float offset;
        if (this.orientation == ORIENTATION_HORIZONTAL) {
            offset = progress / 100.0F * this.getWidth();
        } else {
            offset = progress / 100.0F * this.getHeight();
        }

        this.progressOffset = offset;
        this.invalidate();
    }

    /**
     * Draws 21 mirrored tick pairs, starting 3 pixels above the bottom and moving up by height /
     * 21. Each tick is 4 pixels tall and spans 25 to 40 pixels from the center, or 25 to 55 at i =
     * 0, 5, 10, 15 and 20. Example: height 420 gives spacing 20, so the tick bottoms run 417, 397,
     * down to 17.
     */
    private  void drawTicks(Canvas canvas) {
        float centerX = getWidth() / 2.0F;
        float startY = getHeight() - dpToPx(3);
        int tickHeight = dpToPx(4);
        int shortEndX = dpToPx(40);
        int longEndX = dpToPx(55);
        int startX = dpToPx(25);
        int numberOfLines = 21;

        float spacing = (float) getHeight() / numberOfLines;

        // Every fifth tick is drawn longer
        for (int i = 0; i < numberOfLines; i++) {
            if (i % 5 == 0) {
                tickLeftRect.set(centerX - longEndX, startY - tickHeight, centerX - startX, startY);
                tickRightRect.set(centerX + startX, startY - tickHeight, centerX + longEndX, startY);
            } else {
                tickLeftRect.set(centerX - shortEndX, startY - tickHeight, centerX - startX, startY);
                tickRightRect.set(centerX + startX, startY - tickHeight, centerX + shortEndX, startY);
            }
            canvas.drawRoundRect(tickLeftRect, 3, 3, trackPaint);
            canvas.drawRoundRect(tickRightRect, 3, 3, trackPaint);
            startY -= spacing;
        }
    }


    public final int getOrientation() {
        return this.orientation;
    }

    public final void setOrientation(int value) {
        this.orientation = value;
        this.invalidate();
    }

    public final int getProgress() {
        return this.progress;
    }

    /**
     * Does not call the progress listener; only drag steps in onDragDelta do.
     */
    public final void setProgress(int value) {
        this.setMProgress(value);
    }

    public final int getProgressBackgroundColor() {
        return this.progressBackgroundColor;
    }

    public final void setProgressBackgroundColor(int value) {
        this.progressBackgroundColor = value;
        this.invalidate();
    }

    public final int getProgressColor() {
        return this.progressColor;
    }

    public final void setProgressColor(int value) {
        this.progressColor = value;
        this.invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.fillPaint.setColor(this.progressBackgroundColor);
        // In both orientations the background bar is 20 pixels wide and centered horizontally, and
        // the icon anchor sits 15 pixels left of center.
        int halfBarWidth = dpToPx(10);
        int iconAnchorOffset = dpToPx(15);
        this.barRect.set(this.getWidth() / 2f - halfBarWidth, 0.0F, getWidth() / 2f + halfBarWidth, this.getHeight());
        float barLeft = this.getWidth() / 2f - halfBarWidth;
        float iconAnchorX = this.getWidth() / 2f - iconAnchorOffset;
        float barRight = this.getWidth() / 2f + halfBarWidth;

        drawTicks(canvas);

        canvas.drawRoundRect(this.barRect, this.radius, this.radius, this.fillPaint);
        this.fillPaint.setColor(this.progressColor);
        float halfChord;
        float value;
        // Below one diameter, only the part of the left cap circle (center r, r) lying left of x =
        // offset is filled. value is the signed distance from the center to that line, in radii;
        // the arc spans 2 × acos(value) degrees centered on 180. Example: r 10, offset 5 gives
        // value 0.5, halfChord ≈ 8.66 and degrees 60, so the arc runs from 120 and sweeps 120.
        if (this.orientation == ORIENTATION_HORIZONTAL) {
            if (this.progressOffset < this.radius * 2) {
                this.progressPath.reset();
                value = (this.radius - this.progressOffset) / this.radius;
                halfChord = this.radius * (float) Math.sqrt(1 - value * value);
                this.progressPath.moveTo(this.progressOffset, this.radius - halfChord);
                this.progressPath.lineTo(this.progressOffset, this.radius + halfChord);
                float degrees = (float) Math.toDegrees((float) Math.acos(value));
                this.arcRect.set(0.0F, 0.0F, this.radius * 2, this.radius * 2);
                this.progressPath.addArc(this.arcRect, 180.0F - degrees, degrees * 2);
                this.progressPath.close();
                canvas.drawPath(this.progressPath, this.fillPaint);
            } else {
                this.fillRect.set(0.0F, 0.0F, this.progressOffset, this.getHeight());
                canvas.drawRoundRect(this.fillRect, this.radius, this.radius, this.fillPaint);
            }
        } else {
            // Below an offset of 30 only the rounded cap is filled, and the icon stays pinned at
            // y = height − 55 instead of following the progress.
            if (this.progressOffset < dpToPx(30)) {
                this.progressPath.reset();
                // Same chord geometry as the horizontal cap, but cut at y = height − offset, with
                // the arc centered on 90 degrees, the bottom of its bounds.
                value = (this.radius - this.progressOffset) / this.radius;
                halfChord = this.radius * (float) Math.sqrt(1 - value * value);
                this.progressPath.moveTo(this.radius - halfChord, this.getHeight() - this.progressOffset);
                this.progressPath.lineTo(this.radius + halfChord, this.getHeight() - this.progressOffset);
                float degrees = (float) Math.toDegrees((float) Math.acos(value));
                // Arc bounds span from the bar's left edge to its right edge plus the diameter, not
                // a square around the cap.
                this.arcRect.set(barLeft, this.getHeight() - this.radius * 2, barRight + this.radius * 2, this.getHeight());
                this.progressPath.addArc(this.arcRect, 90.0F - degrees, degrees * 2);
                this.progressPath.close();
                canvas.drawPath(this.progressPath, this.fillPaint);
                canvas.drawBitmap(bitmapIcon, iconAnchorX - iconOffset, this.getHeight() - dpToPx(30) - iconOffset, iconPaint);
            } else {
                // Past the threshold the fill spans the bar width, from height − offset down to
                // the bottom. The icon is then placed from a point 12 pixels above the fill top.
                this.fillRect.set(barLeft, this.getHeight() - this.progressOffset, barRight, this.getHeight());
                canvas.drawRoundRect(this.fillRect, this.radius, this.radius, this.fillPaint);
                value = this.getHeight() - this.progressOffset - dpToPx(12);
                // Clamped at 0 before iconOffset is subtracted, so near the top the icon can sit up
                // to 25 above the view. Example: height 400 and offset 200 put the icon top at
                // 163.
                float iconTop = value >= 0.0F ? value : 0.0F;
                canvas.drawBitmap(bitmapIcon, iconAnchorX - iconOffset, iconTop - iconOffset, iconPaint);
            }
        }

    }

    /**
     * Radius is half the height when horizontal and half the width when vertical. The offset is
     * recomputed from progress here, because a setMProgress call made before the first layout saw
     * a zero size. Example: horizontal, w 300, h 40 and progress 30 give radius 20 and offset 90.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.orientation == ORIENTATION_HORIZONTAL) {
            this.radius = h / 2f;
            this.progressOffset = this.progress / 100.0F * w;
        } else {
            this.radius = w / 2f;
            this.progressOffset = this.progress / 100.0F * h;
        }

    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every event returns true so the view keeps the whole gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            // Reset on down, so the first move is measured from the touch point and not from where
            // an earlier gesture ended.
            this.lastTouchX = event.getX();
            this.lastTouchY = event.getY();
            return true;
        } else {
            if (action == MotionEvent.ACTION_UP) {
                return true;
            } else if (action == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                float y = event.getY();
                // Only the distance since the previous event counts, so however fast the drag,
                // progress moves at most 2 per move event. Vertical deltas are negated because
                // screen y grows downward: dragging up raises the progress.
                float deltaX = x - this.lastTouchX;
                float deltaY = y - this.lastTouchY;
                this.lastTouchX = x;
                this.lastTouchY = y;
                if (this.orientation == ORIENTATION_HORIZONTAL) {
                    this.onDragDelta(deltaX);
                } else {
                    this.onDragDelta(-deltaY);
                }

                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public FlashProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.fillPaint = new Paint();
        // Aliasing means the FILL style set on iconPaint below also applies to the bar paint, and
        // the icon is drawn with fillPaint's current state.
        this.iconPaint = fillPaint;
        this.trackPaint = new Paint();
        this.trackPaint.setColor(Color.parseColor("#d8d8d8"));
        this.barRect = new RectF();
        this.fillRect = new RectF();
        this.arcRect = new RectF();
        this.scratchRect = new RectF();
        this.tickLeftRect = new RectF();
        this.tickRightRect = new RectF();
        this.progressPath = new Path();
        // Defaults when an attribute is absent: color_333333 background, color_f5f5f5 fill and
        // horizontal orientation. recycle must come after the last read from values.
        TypedArray values = context.getTheme().obtainStyledAttributes(attrs, R.styleable.magnifierProgress, defStyleAttr, 0);
        this.setProgressBackgroundColor(values.getColor(R.styleable.magnifierProgress_progressBackgroundColor, this.getResources().getColor(R.color.color_333333 )));
        this.setProgressColor(values.getColor(R.styleable.magnifierProgress_progressColor, this.getResources().getColor(R.color.color_f5f5f5)));
        this.setOrientation(values.getInt(R.styleable.magnifierProgress_progressOrientation, ORIENTATION_HORIZONTAL));
        values.recycle();
        this.iconPaint.setStyle(Paint.Style.FILL);
        // Decoded once at construction; both vertical drawing branches draw it on every frame.
        bitmapIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_multifunction_flash_lights_progress_slider);
    }

    public FlashProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FlashProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlashProgressView(Context context) {
        this(context, null);
    }

    // Turns the drag distance into a progress step between -2 and 2
    public final  void onDragDelta(float delta) {
        int dampedDelta;
        // A delta of at most 1 either way gives 0, (1, 2] gives ±1 and anything beyond 2 gives ±2.
        // Example: 1.5 gives 1, −3 gives −2 and 0.8 gives 0.
        if (!(delta < -1) && !(delta > 1)) {
            dampedDelta = 0;
        } else if (delta > 2) {
            dampedDelta = 2;
        } else if (delta > 1) {
            dampedDelta = 1;
        } else if (delta < -2) {
            dampedDelta = -2;
        } else {
            dampedDelta = -1;
        }

        if (dampedDelta != 0) {
            // A step that would leave 0 to 100 is dropped rather than clamped. At progress 99 a +2
            // step leaves it at 99, and only a +1 step reaches 100. The listener hears only
            // accepted changes, with the new value.
            if (progress + dampedDelta >= 0 && progress + dampedDelta <= 100) {
                setMProgress(progress + dampedDelta);
                if (this.progressListener != null) {
                    this.progressListener.getValue(progress);
                }
            }
        }
    }

    /**
     * Adds 0.5 and truncates without any screen-density factor, so dpToPx(25) returns 25; this
     * rounds correctly only for non-negative input.
     */
    public static int dpToPx(float dp) {
        return (int) (dp + 0.5F);
    }

    /**
     * Called from onDragDelta after each accepted drag step, with the new progress in 0 to 100.
     */
    public interface OnProgressListener {
        void getValue(int progress);
    }
}
