// Stand-in for the RangeSeekBar library (com.jaygoo.widget): only the members this app calls.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;

/**
 * A track with two thumbs choosing a range between a minimum and a maximum. Dragging a thumb
 * moves its value (the left one never passes the right one) and tells the listener; each thumb
 * shows its value above it.
 */
public class RangeSeekBar extends View {

    private final SeekBar left = new SeekBar(this);
    private final SeekBar right = new SeekBar(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0;
    private float max = 100;
    private DecimalFormat indicatorFormat = new DecimalFormat("0.##");
    private OnRangeChangedListener listener;
    private SeekBar dragging;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        right.value = max;
        paint.setTextSize(12 * density);
    }

    public SeekBar getLeftSeekBar() {
        return left;
    }

    public SeekBar getRightSeekBar() {
        return right;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setIndicatorTextDecimalFormat(String format) {
        indicatorFormat = new DecimalFormat(format);
        invalidate();
    }

    /** Sets the bounds; the thumbs are kept inside them. */
    public void setRange(float min, float max) {
        // Nothing checks that max exceeds min here, while the RangeSeekBar library throws
        // IllegalArgumentException when max is not greater than min; with max equal to min, xOf
        // puts both thumbs at the start of the track.
        this.min = min;
        this.max = max;
        left.value = clamp(left.value);
        right.value = clamp(right.value);
        invalidate();
    }

    /** Moves both thumbs and tells the listener, as not from the user. */
    public void setValue(float leftValue, float rightValue) {
        left.value = clamp(Math.min(leftValue, rightValue));
        right.value = clamp(Math.max(leftValue, rightValue));
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left.value, right.value, false);
        }
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float trackStart() {
        return getPaddingLeft() + 12 * density;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - 12 * density - trackStart());
    }

    private float xOf(float value) {
        return trackStart() + (max == min ? 0 : (value - min) / (max - min)) * trackWidth();
    }

    private float valueAt(float x) {
        return clamp(min + (x - trackStart()) / trackWidth() * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(Math.round(48 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                dragging = Math.abs(x - xOf(left.value)) <= Math.abs(x - xOf(right.value)) ? left : right;
                if (left.value == right.value) {
                    dragging = x < xOf(left.value) ? left : right;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragging == left);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    float v = valueAt(event.getX());
                    dragging.value = dragging == left ? Math.min(v, right.value) : Math.max(v, left.value);
                    invalidate();
                    if (listener != null) {
                        listener.onRangeChanged(this, left.value, right.value, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging != null && listener != null) {
                    listener.onStopTrackingTouch(this, dragging == left);
                }
                dragging = null;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - 14 * density;
        paint.setStrokeWidth(3 * density);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(0xFF1695FF);
        canvas.drawLine(xOf(left.value), y, xOf(right.value), y, paint);
        for (SeekBar bar : new SeekBar[]{left, right}) {
            float x = xOf(bar.value);
            int r = Math.round(12 * density);
            Drawable thumb = bar.thumbDrawableId == 0 ? null : ContextCompat.getDrawable(getContext(), bar.thumbDrawableId);
            if (thumb != null) {
                thumb.setBounds(Math.round(x) - r, Math.round(y) - r, Math.round(x) + r, Math.round(y) + r);
                thumb.draw(canvas);
            } else {
                paint.setColor(0xFFFFFFFF);
                canvas.drawCircle(x, y, r, paint);
            }
            String text = indicatorFormat.format(bar.value);
            paint.setColor(0xFF333333);
            canvas.drawText(text, x - paint.measureText(text) / 2, y - r - 4 * density, paint);
        }
    }
}
