/*
 * Binds the five views of one course row to the fields of a BeforeSignViewHolder and later clears
 * them. The constructor runs when the holder binds itself to its item view. unbind may run only
 * once, since it sets target to null and a second call throws.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class BeforeSignAdapter$BeforeSignViewHolder_ViewBinding implements Unbinder {
  private BeforeSignAdapter.BeforeSignViewHolder target;

  @UiThread
  public BeforeSignAdapter$BeforeSignViewHolder_ViewBinding(
      BeforeSignAdapter.BeforeSignViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name appears in the error raised when the view is missing or of another type.
    target.civ_course_image = Utils.findRequiredViewAsType(source, R.id.civ_course_image, "field 'civ_course_image'", CircleImageView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_course_datetime = Utils.findRequiredViewAsType(source, R.id.tv_course_datetime, "field 'tv_course_datetime'", TextView.class);
    target.tv_supplement_sign = Utils.findRequiredViewAsType(source, R.id.tv_supplement_sign, "field 'tv_supplement_sign'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeSignAdapter.BeforeSignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_course_image = null;
    target.tv_course_name = null;
    target.tv_class_name = null;
    target.tv_course_datetime = null;
    target.tv_supplement_sign = null;
  }
}
