package com.cydeto.imkit.common.ui.drop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Full-screen overlay on which a badge being dragged is drawn: a shrinking dot at the badge's
 * home, a stretched band to the finger while still attached, and the badge copy under the finger.
 * It draws nothing while no drag is going on.
 */
public class DropCover extends View {

    /** Told when a drag ends; explosive is true when the badge was pulled far enough to clear. */
    public interface IDropCompletedListener {
        void onCompleted(Object id, boolean explosive);
    }

    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] location = new int[2];
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private float badgeWidth;
    private float badgeHeight;
    private float startX;
    private float startY;
    private float curX;
    private float curY;
    private float maxDistance;
    private boolean broken;

    public DropCover(Context context) {
        this(context, null);
    }

    public DropCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        bandPaint.setColor(0xFFFF0016);
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Starts drawing a copy of fake at its place on screen. */
    void down(View fakeView, String text) {
        this.text = text == null ? "" : text;
        badgeWidth = fakeView.getWidth();
        badgeHeight = fakeView.getHeight();
        if (fakeView instanceof DropFake) {
            textPaint.setTextSize(((DropFake) fakeView).getTextPaint().getTextSize());
        }
        int[] fakeLocation = new int[2];
        fakeView.getLocationOnScreen(fakeLocation);
        getLocationOnScreen(location);
        startX = fakeLocation[0] - location[0] + fakeView.getWidth() / 2f;
        startY = fakeLocation[1] - location[1] + fakeView.getHeight() / 2f;
        curX = startX;
        curY = startY;
        maxDistance = Math.max(fakeView.getHeight() * 4f, 60 * getResources().getDisplayMetrics().density);
        broken = false;
        invalidate();
    }

    /** Moves the copy to the screen position (rawX, rawY). */
    void move(float rawX, float rawY) {
        if (text == null) return;
        curX = rawX - location[0];
        curY = rawY - location[1];
        if (distance() > maxDistance) broken = true;
        invalidate();
    }

    /** Ends the drag; returns whether the badge was pulled off (beyond the break distance). */
    boolean up() {
        boolean explosive = broken && distance() > maxDistance;
        text = null;
        invalidate();
        return explosive;
    }

    private float distance() {
        return (float) Math.hypot(curX - startX, curY - startY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || badgeHeight <= 0) return;
        float radius = badgeHeight / 2f;
        if (!broken) {
            float scale = Math.max(0.2f, 1f - distance() / maxDistance);
            canvas.drawCircle(startX, startY, radius * scale, bandPaint);
            bandPaint.setStrokeWidth(radius * scale * 2);
            canvas.drawLine(startX, startY, curX, curY, bandPaint);
        }
        DropFake.drawBadge(canvas, curX, curY, badgeWidth, badgeHeight, text, bandPaint, textPaint);
    }
}
