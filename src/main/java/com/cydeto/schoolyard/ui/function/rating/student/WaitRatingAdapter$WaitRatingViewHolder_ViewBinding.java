/*
 * Looks up the five views of one wait-rating list row by resource id and assigns them into the
 * given holder's fields, then clears those fields again when unbind is called.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class WaitRatingAdapter$WaitRatingViewHolder_ViewBinding implements Unbinder {
  private WaitRatingAdapter.WaitRatingViewHolder target;

  public WaitRatingAdapter$WaitRatingViewHolder_ViewBinding(
      WaitRatingAdapter.WaitRatingViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the row layout or the view has another
    // type, it fails with an exception naming the quoted field.
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'",
        TextView.class);
    target.civ_course_image = Utils.findRequiredViewAsType(source, R.id.civ_course_image,"field 'civ_course_image'",
        CircleImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name,"field 'tv_class_name'", TextView.class);
    target.tv_course_info = Utils.findRequiredViewAsType(source, R.id.tv_course_info,"field 'tv_course_info'", TextView.class);
    target.tv_course_datetime = Utils.findRequiredViewAsType(source, R.id.tv_course_datetime,"field 'tv_course_datetime'", TextView.class);
  }

  @Override
  public void unbind() {
    WaitRatingAdapter.WaitRatingViewHolder target = this.target;
    // Unbinding may happen only once, because the reference is cleared just below and a second
    // call finds it null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder first means this binder no longer keeps the holder or its views
    // reachable, even before the fields are nulled.
    this.target = null;

    target.tv_rating = null;
    target.civ_course_image = null;
    target.tv_class_name = null;
    target.tv_course_info = null;
    target.tv_course_datetime = null;
  }
}
