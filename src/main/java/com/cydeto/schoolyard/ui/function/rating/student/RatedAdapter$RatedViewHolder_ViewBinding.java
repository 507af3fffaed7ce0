/*
 * Connects a rated-list row's view holder to the views inside that row, and later detaches them.
 * The constructor looks up six views under the row's root view by id and stores each in the
 * matching holder field. unbind nulls the same fields and may run only once per instance.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RatedAdapter$RatedViewHolder_ViewBinding implements Unbinder {
  private RatedAdapter.RatedViewHolder target;

  @UiThread
  public RatedAdapter$RatedViewHolder_ViewBinding(RatedAdapter.RatedViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // from the row or the view is of another class, so a layout change shows up here rather than
    // as a later null.
    target.civ_course_image = Utils.findRequiredViewAsType(source, R.id.civ_course_image, "field 'civ_course_image'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_course_info = Utils.findRequiredViewAsType(source, R.id.tv_course_info, "field 'tv_course_info'", TextView.class);
    target.tv_course_datetime = Utils.findRequiredViewAsType(source, R.id.tv_course_datetime, "field 'tv_course_datetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatedAdapter.RatedViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_course_image = null;
    target.tv_time = null;
    target.ratingBar = null;
    target.tv_class_name = null;
    target.tv_course_info = null;
    target.tv_course_datetime = null;
  }
}
