// Stand-in for the EtsyBlur library (com.ms_square.etsyblur): only the members this app calls.
package com.ms_square.etsyblur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cydeto.schoolyard.stub.BoxBlur;

/**
 * Shows a blurred copy of the part of another view that lies under it. Each time it is drawn
 * it draws that view at 1/8 size into a bitmap, box-blurs it and scales it back up.
 */
public class BlurringView extends View {

    private static final int DOWNSAMPLE = 8;
    private static final int RADIUS = 2;
    private static final int OVERLAY = 0x33FFFFFF;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect dest = new Rect();
    private View blurredView;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view whose blurred image this view shows; it is redrawn when that view changes. */
    public void blurredView(View view) {
        blurredView = view;
        view.getViewTreeObserver().addOnPreDrawListener(() -> {
            if (view.isDirty() && !isDirty()) {
                invalidate();
            }
            return true;
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int[] from = new int[2];
        int[] at = new int[2];
        blurredView.getLocationInWindow(from);
        getLocationInWindow(at);
        Bitmap bitmap = Bitmap.createBitmap((getWidth() + DOWNSAMPLE - 1) / DOWNSAMPLE,
                (getHeight() + DOWNSAMPLE - 1) / DOWNSAMPLE, Bitmap.Config.ARGB_8888);
        Canvas small = new Canvas(bitmap);
        small.scale(1f / DOWNSAMPLE, 1f / DOWNSAMPLE);
        small.translate(from[0] - at[0], from[1] - at[1]);
        blurredView.draw(small);
        BoxBlur.blur(bitmap, RADIUS);
        dest.set(0, 0, getWidth(), getHeight());
        canvas.drawBitmap(bitmap, null, dest, paint);
        canvas.drawColor(OVERLAY);
    }
}
