// Stand-in for the RealtimeBlurView library (com.github.mmin18.widget): only the members this app calls.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import com.cydeto.schoolyard.stub.BoxBlur;

/**
 * Shows a blurred copy of whatever the window draws behind it, under a light overlay. Before
 * each frame it draws the window, less itself, at 1/8 size into a bitmap and box-blurs it.
 */
public class RealtimeBlurView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 2;
    private static final int OVERLAY = 0xAAFFFFFF;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();
    private Bitmap blurred;
    private boolean capturing;
    private final ViewTreeObserver.OnPreDrawListener preDraw = () -> {
        capture();
        return true;
    };

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDraw);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnPreDrawListener(preDraw);
        super.onDetachedFromWindow();
    }

    private void capture() {
        if (capturing || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        View root = getRootView();
        int[] rootAt = new int[2];
        int[] at = new int[2];
        root.getLocationInWindow(rootAt);
        getLocationInWindow(at);
        Bitmap bitmap = Bitmap.createBitmap((getWidth() + DOWNSAMPLE - 1) / DOWNSAMPLE,
                (getHeight() + DOWNSAMPLE - 1) / DOWNSAMPLE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        canvas.translate(rootAt[0] - at[0], rootAt[1] - at[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        BoxBlur.blur(bitmap, RADIUS);
        blurred = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // While the window is drawn for the capture, this view leaves itself out.
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurred != null) {
            dest.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, null, dest, paint);
        }
        canvas.drawColor(OVERLAY);
    }
}
