/*
 * Binds the refresh layout, the course list and the no-data view of BeforeSignFragment to its
 * fields by id, and clears them again in unbind. unbind may be called only once: it sets target to
 * null first, so a second call throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class BeforeSignFragment_ViewBinding implements Unbinder {
  private BeforeSignFragment target;

  @UiThread
  public BeforeSignFragment_ViewBinding(BeforeSignFragment target, View source) {
    this.target = target;

    // A missing view, or one of another class, fails here, and the error names the quoted field.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_before_course = Utils.findRequiredViewAsType(source, R.id.rv_before_course, "field 'rv_before_course'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeSignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_before_course = null;
    target.ll_no_data = null;
  }
}
