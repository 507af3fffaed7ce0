package com.cydeto.schoolyard.view;

import android.view.View;

/** What a HeaderScrollView needs of the screen: the view that scrolls once the header is away. */
public final class HeaderScrollHelper {
    private HeaderScrollHelper() {
    }

    public interface ScrollableContainer {
        View getScrollableView();
    }
}
