/*
 * Binds the level-exam activity's list, refresh layout and no-data layout into its fields and
 * sends back-button clicks to its onClick. unbind undoes both. The one-argument constructor
 * searches from the window's decor view. Unbind works only once: it nulls the target, so a second
 * call throws.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class MyLevelExamActivity_ViewBinding implements Unbinder {
  private MyLevelExamActivity target;

  private View ivBackView;

  public MyLevelExamActivity_ViewBinding(MyLevelExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyLevelExamActivity_ViewBinding(final MyLevelExamActivity target, View source) {
    this.target = target;

    View view;
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_level_exam = Utils.findRequiredViewAsType(source, R.id.rv_level_exam, "field 'rv_level_exam'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a double tap
    // on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyLevelExamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_level_exam = null;
    target.ll_no_data = null;

    // Removing the listener stops the back view from holding the anonymous listener that refers to
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
