// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces rows apart by width pixels sideways and height pixels downwards and paints the gaps in
 * one colour. The last row of a linear list and rows of the excluded view types get no gap.
 */
public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private final int width;
    private final int height;
    private final int[] excludeViewTypes;
    private final Paint paint = new Paint();

    public DefaultItemDecoration(int color, int width, int height, int... excludeViewTypes) {
        this.width = width;
        this.height = height;
        this.excludeViewTypes = excludeViewTypes;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || excluded(parent, position)) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean last = position == state.getItemCount() - 1;
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)) {
            if (last) return;
            if (((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
                outRect.right = width;
            } else {
                outRect.bottom = height;
            }
        } else {
            // Every item of a grid or other non-linear layout gets the full gap at its right and
            // bottom, including items in the last column and row. The library works out each
            // item's gaps from its span position instead.
            outRect.set(0, 0, width, height);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getAlpha() == 0) return;
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            if (offsets.right > 0) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + offsets.right,
                        child.getBottom() + offsets.bottom, paint);
            }
            if (offsets.bottom > 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(),
                        child.getBottom() + offsets.bottom, paint);
            }
        }
    }

    private boolean excluded(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null) return false;
        int viewType = adapter.getItemViewType(position);
        for (int type : excludeViewTypes) {
            if (type == viewType) return true;
        }
        return false;
    }
}
