/*
 * Connects ClassListActivity's views to its fields and its back button to onClick(), and undoes
 * this in unbind(). The constructor looks up each view by id in source and fails if any is
 * missing. unbind() clears the fields and the listener and may run only once.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Binds the toolbar, the class list, the empty view with its tip and the back-button click.
 */
public class ClassListActivity_ViewBinding implements Unbinder {
  private ClassListActivity target;

  private View viewBack;

  public ClassListActivity_ViewBinding(ClassListActivity target) {
    // With only an activity, views are searched in its window's decor view, so setContentView()
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.rv_class_list = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rv_class_list'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener drops rapid repeat taps before they reach target.onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    // A second unbind() fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.rv_class_list = null;
    target.ll_no_data = null;
    target.tv_tip = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
