/*
 * Binds the refresh layout, the class list and the empty-state layout into a TeacherClassFragment
 * by resource id, and releases them in unbind. Each lookup fails at bind time if its id is missing
 * from the inflated view. unbind nulls the three fields and the stored target, so a second call
 * throws because target is already null.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class TeacherClassFragment_ViewBinding implements Unbinder {
  private TeacherClassFragment target;

  public TeacherClassFragment_ViewBinding(TeacherClassFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_class_list = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rv_class_list'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeacherClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_class_list = null;
    target.ll_no_data = null;
  }
}
