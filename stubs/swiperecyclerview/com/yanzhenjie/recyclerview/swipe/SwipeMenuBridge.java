// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

/** Handed to the click listener: which menu item was tapped, and a way to close the menu. */
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView recyclerView;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int position) {
        this.recyclerView = recyclerView;
        this.position = position;
    }

    /** The tapped item's index in its menu. */
    public int getPosition() {
        return position;
    }

    public void closeMenu() {
        recyclerView.smoothCloseMenu();
    }
}
