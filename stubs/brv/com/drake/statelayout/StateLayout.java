// Stand-in for the StateLayout library (com.drake.statelayout), shipped with BRV: only the members this app calls.
package com.drake.statelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Frame that shows either its content children or an empty state (a centred plain text).
 */
public class StateLayout extends FrameLayout {

    /** Text of the empty state. */
    public static final String EMPTY_TEXT = "暂无数据";

    private TextView emptyView;

    public StateLayout(Context context) {
        super(context);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the content and shows the empty text. */
    public void showEmpty() {
        if (emptyView == null) {
            emptyView = new TextView(getContext());
            emptyView.setText(EMPTY_TEXT);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setTextColor(0xFF999999);
            emptyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setContentVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    /** Hides the empty text and shows the content. */
    public void showContent() {
        if (emptyView != null) {
            emptyView.setVisibility(GONE);
        }
        setContentVisibility(VISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != emptyView) {
                child.setVisibility(visibility);
            }
        }
    }
}
