/*
 * Binds the seven row views of a TeacherClassViewHolder and releases them later. The constructor
 * finds each view by its resource id inside the row's root view. It stores each one, cast to its
 * declared type, in the holder's matching field. unbind then nulls those fields and the stored
 * target, so it can succeed only once per binding.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class TeacherClassAdapter$TeacherClassViewHolder_ViewBinding implements Unbinder {
  private TeacherClassAdapter.TeacherClassViewHolder target;

  public TeacherClassAdapter$TeacherClassViewHolder_ViewBinding(
      TeacherClassAdapter.TeacherClassViewHolder target, View source) {
    this.target = target;

    // A missing id makes this lookup fail when the row is bound, and the quoted field name is what
    // appears in that error.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_residue_seat = Utils.findRequiredViewAsType(source, R.id.tv_residue_seat, "field 'tv_residue_seat'", TextView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_class_cycle = Utils.findRequiredViewAsType(source, R.id.tv_class_cycle, "field 'tv_class_cycle'", TextView.class);
    target.tv_open_class_date = Utils.findRequiredViewAsType(source, R.id.tv_open_class_date, "field 'tv_open_class_date'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherClassAdapter.TeacherClassViewHolder target = this.target;
    // target is nulled right below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_teacher_name = null;
    target.tv_residue_seat = null;
    target.tv_class_name = null;
    target.tv_class_cycle = null;
    target.tv_open_class_date = null;
    target.tv_address = null;
  }
}
