/*
 * Binds TimeListActivity's annotated view fields and its back-button click handler to views found
 * under a source view, and clears them again in unbind.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.cydeto.schoolyard.R;

public class TimeListActivity_ViewBinding implements Unbinder {
  private TimeListActivity target;

  private View ivBackView;

  public TimeListActivity_ViewBinding(TimeListActivity target) {
    // Using the window's decor view as the source searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeListActivity_ViewBinding(final TimeListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing or of another
    // type, so the layout ids and these fields must stay in step.
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_timetable_list = Utils.findRequiredViewAsType(source, R.id.rv_timetable_list, "field 'rv_timetable_list'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.refresh_footer = Utils.findRequiredViewAsType(source, R.id.refresh_footer, "field 'refresh_footer'", ClassicsFooter.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TimeListActivity target = this.target;
    // A second unbind throws; clearing target first marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_timetable_list = null;
    target.ll_no_data = null;
    target.refresh_footer = null;

    // Detaches the listener so the back view no longer holds a reference back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
