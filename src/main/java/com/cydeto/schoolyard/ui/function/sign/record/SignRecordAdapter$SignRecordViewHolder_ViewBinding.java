/*
 * Binds SignRecordViewHolder's six view fields from its item view by id, in the ButterKnife style,
 * and clears them on unbind. Each lookup goes through findRequiredViewAsType, so a missing id or a
 * view of the wrong type fails when the holder is created. The holder's fields must stay
 * non-private for these assignments to compile.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class SignRecordAdapter$SignRecordViewHolder_ViewBinding implements Unbinder {
  private SignRecordAdapter.SignRecordViewHolder target;

  public SignRecordAdapter$SignRecordViewHolder_ViewBinding(SignRecordAdapter.SignRecordViewHolder target,
      View source) {
    // target is kept only so unbind can null the same holder's fields later.
    this.target = target;

    target.civ_course_image = Utils.findRequiredViewAsType(source, R.id.civ_course_image, "field 'civ_course_image'", CircleImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_sign_state_text = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_text, "field 'tv_sign_state_text'", TextView.class);
    target.tv_course_name = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tv_course_name'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_course_datetime = Utils.findRequiredViewAsType(source, R.id.tv_course_datetime, "field 'tv_course_datetime'", TextView.class);
  }

  @Override
  public void unbind() {
    SignRecordAdapter.SignRecordViewHolder target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_course_image = null;
    target.tv_time = null;
    target.tv_sign_state_text = null;
    target.tv_course_name = null;
    target.tv_class_name = null;
    target.tv_course_datetime = null;
  }
}
