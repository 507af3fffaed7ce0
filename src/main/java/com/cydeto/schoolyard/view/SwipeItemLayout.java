/*
 * Makes a list row whose content child slides left while the menu child follows its right edge.
 * The slide can come from a drag or from open() and close(), and it covers exactly the menu's
 * measured width. ViewDragHelper turns touches into drags and settling animations, and
 * computeScroll drives each animation frame. Every position change goes through moved, which
 * repositions the menu, updates openFraction and tells the delegate. openFraction is the shared
 * state: onLayout rebuilds the content's offset from it, so a new layout pass keeps the row as
 * open as it was.
 */
package com.cydeto.schoolyard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row whose first child (the content) slides left to reveal the second child (the menu)
 * at its right edge. The delegate hears when the row starts to open, is open and is closed.
 */
public class SwipeItemLayout extends ViewGroup {

    public interface SwipeItemLayoutDelegate {
        void onSwipeItemLayoutOpened(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutClosed(SwipeItemLayout swipeItemLayout);

        void onSwipeItemLayoutStartOpen(SwipeItemLayout swipeItemLayout);
    }

    /**
     * Captures only the content child; its callbacks route every position change into moved.
     */
    private final ViewDragHelper dragHelper;
    private SwipeItemLayoutDelegate delegate;
    /** 0 closed, 1 open. */
    private float openFraction;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                // Only the first child can be dragged; touches that land on the menu never start a
                // drag.
                return child == content();
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return menuWidth();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                // Keeps the content between closed and fully open: with a 200 px menu, a drag to
                // -250 gives -200 and a drag to 30 gives 0.
                return Math.max(-menuWidth(), Math.min(0, left));
            }

            @Override
            public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
                moved(left);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                // A leftward fling opens and a rightward fling closes, whatever the position. With
                // no speed the row opens only past half: with a 200 px menu, a release at -120
                // (fraction 0.6) opens and one at -100 (0.5) closes.
                boolean open = xvel < 0 || (xvel == 0 && openFraction > 0.5f);
                dragHelper.settleCapturedViewAt(open ? -menuWidth() : 0, releasedChild.getTop());
                invalidate();
            }
        });
    }

    public void setDelegate(SwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Slides the menu into view. */
    public void open() {
        slideTo(-menuWidth());
    }

    /** Slides the content back over the menu. */
    public void close() {
        slideTo(0);
    }

    public boolean isOpened() {
        // True only when fully open; a row partway through its animation counts as not opened.
        return openFraction >= 1f;
    }

    private void slideTo(int left) {
        View content = content();
        if (content == null) return;
        // smoothSlideViewTo returns false when no animation starts, for example when the content
        // already sits at the target. Before the first layout nothing is animated at all. In both
        // cases the content jumps, and moved is called directly so the menu, openFraction and the
        // delegate still agree with it.
        if (isLaidOut() && dragHelper.smoothSlideViewTo(content, left, content.getTop())) {
            postInvalidateOnAnimation();
        } else {
            content.offsetLeftAndRight(left - content.getLeft());
            moved(left);
        }
    }

    private void moved(int left) {
        int w = menuWidth();
        View menu = menu();
        // Puts the menu's left edge at the content's right edge: with a 400 px row and left at
        // -150, the menu starts at 250.
        if (menu != null) menu.offsetLeftAndRight(getWidth() + left - menu.getLeft());
        float before = openFraction;
        // With a 200 px menu, left -50 gives 0.25. A missing or unmeasured menu has width 0, so
        // the fraction stays 0 instead of dividing by zero.
        openFraction = w == 0 ? 0 : -left / (float) w;
        if (delegate == null) return;
        // Events compare the fraction before and after, so each fires once per crossing. A jump
        // from 0 straight to fully open fires start-open and then opened in the same call.
        if (before == 0 && openFraction > 0) {
            delegate.onSwipeItemLayoutStartOpen(this);
        }
        if (openFraction >= 1f && before < 1f) {
            delegate.onSwipeItemLayoutOpened(this);
        } else if (openFraction == 0 && before > 0) {
            delegate.onSwipeItemLayoutClosed(this);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves the settling content one step, which reaches moved through
        // onViewPositionChanged, then asks for another frame until the settle ends.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Claims every touch so the helper keeps getting the moves and the release of a drag that
        // started here.
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = content();
        View menu = menu();
        // The row's size comes from the content alone; the menu may use up to the row's width and
        // gets exactly the content's height.
        if (content != null) measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content == null ? 0 : content.getMeasuredHeight();
        if (menu != null) {
            measureChild(menu, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = content();
        View menu = menu();
        // Rebuilt from openFraction so a relayout keeps the row where it was: fraction 1 with a
        // 200 px menu puts the content at -200.
        int left = Math.round(-openFraction * menuWidth());
        if (content != null) content.layout(left, 0, left + getWidth(), content.getMeasuredHeight());
        if (menu != null) {
            menu.layout(getWidth() + left, 0, getWidth() + left + menu.getMeasuredWidth(), getHeight());
        }
    }

    private View content() {
        // Children past the second are never measured or laid out.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int menuWidth() {
        View menu = menu();
        // Uses the measured width, so this is 0 until the first measure pass.
        return menu == null ? 0 : menu.getMeasuredWidth();
    }
}
