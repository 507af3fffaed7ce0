/*
 * Binds the refresh layout, class list and no-data views of JoinClassListFragment from its root
 * view, and nulls them on unbind. A second unbind throws, because the target reference is cleared
 * first.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class JoinClassListFragment_ViewBinding implements Unbinder {
  private JoinClassListFragment target;

  public JoinClassListFragment_ViewBinding(JoinClassListFragment target, View source) {
    this.target = target;

    // Each view is found by id and cast to its declared type, and the quoted field name labels the
    // error if the view is absent.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_class_list = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rv_class_list'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinClassListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_class_list = null;
    target.ll_no_data = null;
  }
}
