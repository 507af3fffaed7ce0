// Stand-in for SwipeRecyclerView 1.x (com.yanzhenjie.recyclerview.swipe): only the members this app calls.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

/** Told when a row is tapped. */
public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
