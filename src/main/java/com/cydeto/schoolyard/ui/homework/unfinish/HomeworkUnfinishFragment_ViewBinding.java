/*
 * Binds the fragment's refresh layout, homework list and empty-state layout from the inflated
 * view, and clears them again on unbind.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class HomeworkUnfinishFragment_ViewBinding implements Unbinder {
  private HomeworkUnfinishFragment target;

  public HomeworkUnfinishFragment_ViewBinding(HomeworkUnfinishFragment target, View source) {
    this.target = target;

    // Each lookup requires the view by id and type, and it fails with the field name when the view
    // is absent or of another type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_homework_list = Utils.findRequiredViewAsType(source, R.id.rv_homework_list, "field 'rv_homework_list'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkUnfinishFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_homework_list = null;
    target.ll_no_data = null;
  }
}
