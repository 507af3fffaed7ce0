/*
 * Binds three views of OutExamFragment (the exam list, its refresh layout and the empty-data
 * panel) from the source view, and unbind later clears them. The constructor looks up each
 * required id and casts it to the field's type, while unbind nulls those fields so the fragment
 * stops holding the views.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class OutExamFragment_ViewBinding implements Unbinder {
  private OutExamFragment target;

  public OutExamFragment_ViewBinding(OutExamFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.rv_exam = Utils.findRequiredViewAsType(source, R.id.rv_exam, "field 'rv_exam'", RecyclerView.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutExamFragment target = this.target;
    // A second unbind throws, because the first call nulls target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_exam = null;
    target.refresh_layout = null;
    target.ll_no_data = null;
  }
}
