package com.cydeto.schoolyard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * A scroll view over a header and a list: scrolling up first moves the header away, then the
 * container's list scrolls; scrolling down first brings the list to its top, then the header back.
 */
public class HeaderScrollView extends NestedScrollView {

    private HeaderScrollHelper.ScrollableContainer container;

    public HeaderScrollView(@NonNull Context context) {
        this(context, null);
    }

    public HeaderScrollView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentScrollableContainer(HeaderScrollHelper.ScrollableContainer container) {
        this.container = container;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        View list = container != null ? container.getScrollableView() : target;
        boolean headerShown = getScrollY() < getScrollRange();
        if ((dy > 0 && headerShown) || (dy < 0 && getScrollY() > 0 && !list.canScrollVertically(-1))) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
        int[] parent = new int[2];
        super.onNestedPreScroll(target, dx, dy - consumed[1], parent, type);
        consumed[0] += parent[0];
        consumed[1] += parent[1];
    }

    private int getScrollRange() {
        return getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }
}
