/*
 * Looks up the fragment's refresh layout, rating list and empty-state container by id and assigns
 * them to its fields; unbind nulls them again.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class WaitRatingFragment_ViewBinding implements Unbinder {
  private WaitRatingFragment target;

  public WaitRatingFragment_ViewBinding(WaitRatingFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these required lookups throw, with the quoted
    // field name in the message.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout,"field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_wait_rating = Utils.findRequiredViewAsType(source, R.id.rv_wait_rating,"field 'rv_wait_rating'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data,"field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaitRatingFragment target = this.target;
    // Allowed only once: the target is nulled next, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_wait_rating = null;
    target.ll_no_data = null;
  }
}
