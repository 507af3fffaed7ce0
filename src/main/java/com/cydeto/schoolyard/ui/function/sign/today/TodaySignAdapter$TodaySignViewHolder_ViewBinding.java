/*
 * Binds the six views of one today-sign list row to the holder's fields, and clears them again.
 * The constructor looks up each view by id in the row's root view and casts it to the field's
 * type. unbind drops its holder reference before it nulls the fields.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class TodaySignAdapter$TodaySignViewHolder_ViewBinding implements Unbinder {
  private TodaySignAdapter.TodaySignViewHolder target;

  @UiThread
  public TodaySignAdapter$TodaySignViewHolder_ViewBinding(
      TodaySignAdapter.TodaySignViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type, so a layout mismatch fails here at bind time.
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.iv_sign_successful = Utils.findRequiredViewAsType(source, R.id.iv_sign_successful, "field 'iv_sign_successful'", ImageView.class);
    target.civ_course_image = Utils.findRequiredViewAsType(source, R.id.civ_course_image, "field 'civ_course_image'", CircleImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_course_datetime = Utils.findRequiredViewAsType(source, R.id.tv_course_datetime, "field 'tv_course_datetime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodaySignAdapter.TodaySignViewHolder target = this.target;
    // Because the reference is cleared first, a second unbind call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign = null;
    target.iv_sign_successful = null;
    target.civ_course_image = null;
    target.tv_class_name = null;
    target.tv_course_name = null;
    target.tv_course_datetime = null;
  }
}
