// Stand-in for the CircleProgressBar library (com.dinuscxj.progressbar): only the members this app calls.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top with the progress (out of 100), shaded from the
 * start colour to the end colour. Its callers put their own view in its middle, so it draws the ring only.
 */
public class CircleProgressBar extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int startColor = 0xFF3FC199;
    private int endColor = 0xFF3FC199;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * density);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setProgressStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        endColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        float size = Math.min(oval.width(), oval.height());
        oval.inset((oval.width() - size) / 2, (oval.height() - size) / 2);
        ringPaint.setShader(null);
        ringPaint.setColor(0xFFE6E6E6);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        canvas.save();
        canvas.rotate(-90, oval.centerX(), oval.centerY());
        ringPaint.setShader(new SweepGradient(oval.centerX(), oval.centerY(), startColor, endColor));
        canvas.drawArc(oval, 0, 360f * progress / MAX, false, ringPaint);
        canvas.restore();
    }
}
