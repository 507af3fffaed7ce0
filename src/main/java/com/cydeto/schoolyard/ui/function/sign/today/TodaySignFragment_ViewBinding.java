/*
 * Binds the fragment's refresh layout, course list and empty-data panel from its root view by id,
 * and clears them on unbind. unbind nulls its target reference first, so a second call throws
 * IllegalStateException. After unbind the fragment's view fields are null.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class TodaySignFragment_ViewBinding implements Unbinder {
  private TodaySignFragment target;

  @UiThread
  public TodaySignFragment_ViewBinding(TodaySignFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here with the field's name.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_today_course = Utils.findRequiredViewAsType(source, R.id.rv_today_course, "field 'rv_today_course'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_today_course = null;
    target.ll_no_data = null;
  }
}
