package com.cydeto.imkit.common.ui.drop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unread-count badge: a red circle (a pill for long text) with the count in white. With a touch
 * listener set, pressing and dragging it reports the finger's screen position so DropManager can
 * drag a copy over the DropCover.
 */
public class DropFake extends View {

    /** Told about a drag of the badge; positions are screen coordinates. */
    public interface ITouchListener {
        void onDown();

        void onMove(float curX, float curY);

        void onUp();
    }

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private ITouchListener touchListener;

    public DropFake(Context context) {
        this(context, null);
    }

    public DropFake(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(0xFFFF0016);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTouchListener(ITouchListener listener) {
        touchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int height = (int) (16 * density);
        int width = Math.max(height, (int) (textPaint.measureText(text) + 8 * density));
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBadge(canvas, getWidth() / 2f, getHeight() / 2f, getWidth(), getHeight(), text,
                circlePaint, textPaint);
    }

    /** Draws a badge of the given size centred on (cx, cy); DropCover draws the dragged copy with it. */
    static void drawBadge(Canvas canvas, float cx, float cy, float width, float height, String text,
                          Paint circlePaint, Paint textPaint) {
        float radius = Math.min(width, height) / 2f;
        float halfLine = Math.max(0, width / 2f - radius);
        canvas.drawRoundRect(cx - halfLine - radius, cy - radius, cx + halfLine + radius, cy + radius,
                radius, radius, circlePaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        canvas.drawText(text, cx, cy - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }

    Paint getTextPaint() {
        return textPaint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                touchListener.onDown();
                return true;
            case MotionEvent.ACTION_MOVE:
                touchListener.onMove(event.getRawX(), event.getRawY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                touchListener.onUp();
                return true;
        }
        return true;
    }
}
