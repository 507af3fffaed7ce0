// Stand-in for the Android-PickerView wheel (com.contrarywind): only the members this app calls.
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel showing the adapter's items, the current one in the middle between two lines.
 * Dragging or flinging turns it; it always comes to rest on an item.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label;
    private boolean centerLabel = true;
    private int gravity = Gravity.CENTER;
    private boolean alphaGradient;
    private boolean cyclic = true;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    /** The item in the middle, in items (fractions while turning). */
    private float position;
    private float downY;
    private float lastY;
    private boolean moved;
    private VelocityTracker velocityTracker;
    private ValueAnimator animator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        position = getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Index of the item in the middle. */
    public int getCurrentItem() {
        int count = itemCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(position);
        return cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
    }

    /** Puts the item [currentItem] in the middle at once. */
    public void setCurrentItem(int currentItem) {
        if (animator != null) {
            animator.cancel();
        }
        position = currentItem;
        invalidate();
    }

    /** Text put after every item, or once beside the middle one (see isCenterLabel). */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /** True: the label is drawn once beside the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
        invalidate();
    }

    /** Gravity.LEFT, Gravity.RIGHT or Gravity.CENTER for the item texts. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }

    /** Items fade the farther they are from the middle. */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /** The last item is followed by the first one again. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        position = getCurrentItem();
        invalidate();
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Rows here are 1.8 times the text height, while the library's default line spacing
        // multiplier is 1.6, so rows sit a little farther apart than with the real WheelView.
        return Math.max(metrics.descent - metrics.ascent, paint.getTextSize()) * 1.8f;
    }

    private static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < itemCount(); i++) {
            widest = Math.max(widest, paint.measureText(textOf(adapter.getItem(i)) + (label == null ? "" : label)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, dividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, dividerPaint);
        int count = itemCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (cyclic) {
                index = Math.floorMod(index, count);
            } else if (index < 0 || index >= count) {
                continue;
            }
            float distance = Math.abs(i - fraction);
            boolean middle = distance < 0.5f;
            String text = textOf(adapter.getItem(index));
            if (label != null && !centerLabel) {
                text += label;
            }
            paint.setColor(middle ? textColorCenter : textColorOut);
            if (alphaGradient) {
                paint.setAlpha((int) (255 * Math.max(0.15f, 1 - distance / half)));
            }
            float width = paint.measureText(text);
            float x;
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                x = getPaddingLeft();
            } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                x = getWidth() - getPaddingRight() - width;
            } else {
                x = (getWidth() - width) / 2;
            }
            float y = centerY + (i - fraction) * itemHeight + baselineShift;
            canvas.drawText(text, x, y, paint);
            if (middle && label != null && centerLabel) {
                paint.setColor(textColorCenter);
                canvas.drawText(label, x + width + getResources().getDisplayMetrics().density * 4, y, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) {
                    animator.cancel();
                }
                downY = lastY = event.getY();
                moved = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                position = clamp(position - (event.getY() - lastY) / itemHeight);
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target;
                if (moved) {
                    target = position - velocity * 0.25f / itemHeight;
                } else {
                    // A tap on a row above or below the middle turns that row to the middle.
                    target = position + (event.getY() - getHeight() / 2f) / itemHeight;
                    performClick();
                }
                settleTo(Math.round(clamp(target)));
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float clamp(float value) {
        return cyclic ? value : Math.max(0, Math.min(value, itemCount() - 1));
    }

    /** Turns to the item [target] and then tells the listener. */
    private void settleTo(int target) {
        animator = ValueAnimator.ofFloat(position, target);
        animator.setDuration((long) Math.min(600, 120 + 60 * Math.abs(target - position)));
        animator.addUpdateListener(animation -> {
            position = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    position = target;
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                }
            }
        });
        animator.start();
    }
}
