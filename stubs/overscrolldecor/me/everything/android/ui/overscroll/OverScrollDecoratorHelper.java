// Stand-in for the overscroll-decor library (me.everything.android.ui.overscroll): only the members this app calls.
package me.everything.android.ui.overscroll;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/** Gives scrolling views the iOS-like bounce at their ends. */
public class OverScrollDecoratorHelper {

    private static final float RESISTANCE = 1 / 3f;
    private static final long BOUNCE_BACK_MS = 200;

    /**
     * Dragging a ScrollView on past its top or bottom moves its content along by a third of the
     * drag; on release the content springs back.
     */
    public static void setUpOverScroll(ScrollView scrollView) {
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            private float edgeY;
            private boolean overScrolling;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View content = scrollView.getChildAt(0);
                if (content == null) {
                    return false;
                }
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        edgeY = event.getY();
                        overScrolling = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getY() - edgeY;
                        if (dy > 0 && !scrollView.canScrollVertically(-1) || dy < 0 && !scrollView.canScrollVertically(1)) {
                            overScrolling = true;
                            content.setTranslationY(dy * RESISTANCE);
                            return true;
                        }
                        // Still scrolling normally: the bounce counts from where an end is reached.
                        content.setTranslationY(0);
                        overScrolling = false;
                        edgeY = event.getY();
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        content.animate().translationY(0).setDuration(BOUNCE_BACK_MS).start();
                        boolean consumed = overScrolling;
                        overScrolling = false;
                        return consumed;
                    default:
                        return false;
                }
            }
        });
    }
}
