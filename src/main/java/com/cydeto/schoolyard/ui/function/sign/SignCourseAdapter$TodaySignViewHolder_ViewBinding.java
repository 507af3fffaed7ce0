/*
 * Binds the six views of one course row to the holder's fields by id, and clears them on unbind.
 * The constructor must run against the inflated row before any field is read.
 * findRequiredViewAsType throws, naming the quoted field, if the row lacks an id or holds a
 * different view type there. unbind works once and throws on a second call.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class SignCourseAdapter$TodaySignViewHolder_ViewBinding implements Unbinder {
  private SignCourseAdapter.TodaySignViewHolder target;

  @UiThread
  public SignCourseAdapter$TodaySignViewHolder_ViewBinding(SignCourseAdapter.TodaySignViewHolder target,
      View source) {
    this.target = target;

    // Each line assigns a package-visible field directly, so the holder's fields cannot be
    // private.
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
    SignCourseAdapter.TodaySignViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat is treated as a programming error
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.tv_sign = null;
    target.iv_sign_successful = null;
    target.civ_course_image = null;
    target.tv_class_name = null;
    target.tv_course_name = null;
    target.tv_course_datetime = null;
  }
}
