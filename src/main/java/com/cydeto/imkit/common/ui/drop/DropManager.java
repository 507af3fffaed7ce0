package com.cydeto.imkit.common.ui.drop;

import android.content.Context;
import android.view.View;

/**
 * Runs the drag of an unread badge: the badge hides while a copy follows the finger on the
 * DropCover; on release the badge comes back, or, when pulled off, stays hidden and the listener
 * is told the drag was explosive for the current id.
 */
public class DropManager {

    private static final DropManager INSTANCE = new DropManager();

    private DropCover cover;
    private DropCover.IDropCompletedListener listener;
    private Object currentId;
    private View fakeView;

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DropCover cover, DropCover.IDropCompletedListener listener) {
        this.cover = cover;
        this.listener = listener;
    }

    /** What the next drag is about; handed back to the listener. */
    public void setCurrentId(Object currentId) {
        this.currentId = currentId;
    }

    public void down(View fakeView, String text) {
        if (cover == null) return;
        this.fakeView = fakeView;
        cover.down(fakeView, text);
        fakeView.setVisibility(View.INVISIBLE);
    }

    public void move(float curX, float curY) {
        if (cover != null && fakeView != null) cover.move(curX, curY);
    }

    public void up() {
        if (cover == null || fakeView == null) return;
        boolean explosive = cover.up();
        if (!explosive) fakeView.setVisibility(View.VISIBLE);
        fakeView = null;
        Object id = currentId;
        currentId = null;
        if (listener != null) listener.onCompleted(id, explosive);
    }
}
