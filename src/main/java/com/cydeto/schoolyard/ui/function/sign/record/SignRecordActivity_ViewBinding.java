/*
 * Binds SignRecordActivity's views in the ButterKnife style: each required view is looked up by id
 * in the source view and assigned to its field, and iv_back is wired to onClick through a
 * debouncing listener. unbind clears the fields and the listener.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class SignRecordActivity_ViewBinding implements Unbinder {
  private SignRecordActivity target;

  private View ivBackView;

  public SignRecordActivity_ViewBinding(SignRecordActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SignRecordActivity_ViewBinding(final SignRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or if the view has a different type.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_sign_record = Utils.findRequiredViewAsType(source, R.id.rv_sign_record, "field 'rv_sign_record'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    // The iv_back view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignRecordActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_sign_record = null;
    target.ll_no_data = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
