/*
 * Binds the fragment's refresh layout, homework list and empty-state layout to its fields from the
 * root view, and releases them on unbind. Each required lookup throws, naming the field, if the id
 * is missing or the view has another type.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class HomeworkFinishedFragment_ViewBinding implements Unbinder {
  private HomeworkFinishedFragment target;

  public HomeworkFinishedFragment_ViewBinding(HomeworkFinishedFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_homework_list = Utils.findRequiredViewAsType(source, R.id.rv_homework_list, "field 'rv_homework_list'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkFinishedFragment target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_homework_list = null;
    target.ll_no_data = null;
  }
}
