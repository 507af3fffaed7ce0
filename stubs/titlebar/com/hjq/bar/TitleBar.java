// Stand-in for the TitleBar library (com.hjq.bar): only the members this app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A bar with a left view (a back arrow unless android:drawableStart gives another icon), a
 * centered title (android:title) and a right view (text android:text, icon
 * android:drawableEnd). It reads only android: attributes. Taps go to the OnTitleBarListener.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        leftView = part(15, 0xFF666666, Gravity.START | Gravity.CENTER_VERTICAL);
        titleView = part(17, 0xFF333333, Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Keeps a long title off the left and right views, so their taps stay theirs.
        LayoutParams titleParams = (LayoutParams) titleView.getLayoutParams();
        titleParams.leftMargin = dp(60);
        titleParams.rightMargin = dp(60);
        rightView = part(15, 0xFF666666, Gravity.END | Gravity.CENTER_VERTICAL);

        // Only the android: attributes drawableStart, title, text and drawableEnd are read here.
        // The library's own TitleBar attributes for the title, texts and icons have no effect in
        // this stub.
        Drawable leftIcon = attrs == null ? null : readDrawable(attrs, android.R.attr.drawableStart);
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                leftIcon != null ? leftIcon : new BackArrow(dp(24)), null, null, null);
        if (attrs != null) {
            titleView.setText(readText(attrs, android.R.attr.title));
            rightView.setText(readText(attrs, android.R.attr.text));
            rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    readDrawable(attrs, android.R.attr.drawableEnd), null);
        }

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    /**
     * Returns nothing, while the library's setTitle returns the bar so that calls can be chained.
     */
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getRightView() {
        return rightView;
    }

    /** A child TextView as high as the bar, at the given side. */
    private TextView part(float sp, int color, int gravity) {
        TextView view = new TextView(getContext());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setPadding(dp(15), 0, dp(15), 0);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                gravity));
        return view;
    }

    private CharSequence readText(AttributeSet attrs, int attr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence text = array.getText(0);
        array.recycle();
        return text;
    }

    private Drawable readDrawable(AttributeSet attrs, int attr) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    private int dp(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics()));
    }

    /** The default left icon: a dark "<" chevron. */
    private static final class BackArrow extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int size;

        BackArrow(int size) {
            this.size = size;
            paint.setColor(0xFF333333);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(size / 12f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float w = b.width();
            float h = b.height();
            path.reset();
            path.moveTo(b.left + w * 0.65f, b.top + h * 0.2f);
            path.lineTo(b.left + w * 0.35f, b.top + h * 0.5f);
            path.lineTo(b.left + w * 0.65f, b.top + h * 0.8f);
            canvas.drawPath(path, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
