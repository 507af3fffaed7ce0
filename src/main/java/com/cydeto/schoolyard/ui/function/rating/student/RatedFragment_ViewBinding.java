/*
 * Attaches the rated fragment's refresh layout, list and empty-state view to their fields by id,
 * and clears those fields again on unbind. Each required lookup throws if the id is absent from
 * the given view or belongs to a view of another type.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class RatedFragment_ViewBinding implements Unbinder {
  private RatedFragment target;

  @UiThread
  public RatedFragment_ViewBinding(RatedFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_rated = Utils.findRequiredViewAsType(source, R.id.rv_rated, "field 'rv_rated'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatedFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_rated = null;
    target.ll_no_data = null;
  }
}
