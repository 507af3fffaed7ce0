// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows open a menu when swiped sideways (left swipe: right menu, right
 * swipe: left menu) or long pressed. The menu is a popup laid over the row's edge; tapping an
 * item calls the {@link SwipeMenuItemClickListener} with the row's adapter position.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    private final int touchSlop;
    private final GestureDetector detector;
    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;
    private SwipeItemClickListener itemClickListener;
    private boolean menuEnabled = true;
    private boolean consumed;
    private PopupWindow menuWindow;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View row = findChildViewUnder(e.getX(), e.getY());
                if (itemClickListener != null && row != null) {
                    int position = getChildAdapterPosition(row);
                    if (position != NO_POSITION) itemClickListener.onItemClick(row, position);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // Long press also opens a menu here. The library opens menus only by swiping, and
                // uses long press to drag rows when dragging is enabled.
                if (!consumed) consumed = openMenu(e.getX(), e.getY(), 0);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (consumed || e1 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) > touchSlop * 2 && Math.abs(dx) > Math.abs(dy) * 2) {
                    consumed = openMenu(e1.getX(), e1.getY(), dx < 0 ? -1 : 1);
                }
                return consumed;
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) consumed = false;
                detector.onTouchEvent(e);
                return consumed;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                detector.onTouchEvent(e);
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSwipeItemMenuEnabled(boolean enabled) {
        menuEnabled = enabled;
    }

    /** Closes the open menu, if any. */
    public void smoothCloseMenu() {
        // Dismisses the popup at once, while the library's method slides the open menu shut with
        // an animation.
        if (menuWindow != null) {
            menuWindow.dismiss();
            menuWindow = null;
        }
    }

    /**
     * Opens a menu over the row under (x, y). side -1 wants the right menu, 1 the left one,
     * 0 whichever has items (right first). Returns whether a menu was shown.
     */
    private boolean openMenu(float x, float y, int side) {
        // The menu here is a popup window laid over the row's edge, and the row itself does not
        // move. The library instead slides the row aside to uncover a menu laid out beside it.
        if (!menuEnabled || menuCreator == null) return false;
        View row = findChildViewUnder(x, y);
        if (row == null) return false;
        int adapterPosition = getChildAdapterPosition(row);
        if (adapterPosition == NO_POSITION) return false;
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        menuCreator.onCreateMenu(left, right, adapterPosition);
        SwipeMenu menu = side < 0 || (side == 0 && !right.items.isEmpty()) ? right : left;
        if (menu.items.isEmpty()) return false;
        smoothCloseMenu();

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.HORIZONTAL);
        int menuWidth = 0;
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
            button.setTextColor(item.textColor);
            if (item.background != 0) button.setBackgroundResource(item.background);
            int width = item.width > 0 ? item.width : row.getHeight();
            menuWidth += width;
            content.addView(button, new LinearLayout.LayoutParams(width, item.height > 0
                    ? Math.min(item.height, row.getHeight()) : row.getHeight()));
            int menuPosition = i;
            button.setOnClickListener(v -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onItemClick(new SwipeMenuBridge(this, menuPosition),
                            adapterPosition);
                } else {
                    smoothCloseMenu();
                }
            });
        }
        PopupWindow window = new PopupWindow(content, menuWidth, row.getHeight(), false);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(() -> {
            if (menuWindow == window) menuWindow = null;
        });
        int xOffset = menu == right ? row.getWidth() - menuWidth : 0;
        window.showAsDropDown(row, xOffset, -row.getHeight());
        menuWindow = window;
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        smoothCloseMenu();
        super.onDetachedFromWindow();
    }
}
