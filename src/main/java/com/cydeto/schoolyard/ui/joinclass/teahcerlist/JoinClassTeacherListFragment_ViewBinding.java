/*
 * Binds the teacher-list fragment's list, refresh layout and no-data view from a root view, and
 * clears them on unbind. Each lookup throws an exception naming the quoted field if the id is
 * missing or the view has the wrong type. unbind nulls all three fields and throws
 * IllegalStateException if the bindings are already cleared, so it can run only once per binding.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class JoinClassTeacherListFragment_ViewBinding implements Unbinder {
  private JoinClassTeacherListFragment target;

  public JoinClassTeacherListFragment_ViewBinding(JoinClassTeacherListFragment target,
      View source) {
    this.target = target;

    target.rv_teacher_list = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rv_teacher_list'", SwipeMenuRecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinClassTeacherListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_teacher_list = null;
    target.refresh_layout = null;
    target.ll_no_data = null;
  }
}
