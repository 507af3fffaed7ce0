/*
 * Binds the four views of a teacher-list row to the row holder's fields: avatar, name, signature
 * and waiting-class count. It clears them again on unbind. A lookup throws with the quoted field
 * name when a view is missing or has the wrong type. unbind drops its target reference first, so a
 * second call throws IllegalStateException instead of nulling the fields again.
 */
package com.cydeto.schoolyard.ui.joinclass.teahcerlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class TeacherListAdapter$TeacherViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.TeacherViewHolder target;

  public TeacherListAdapter$TeacherViewHolder_ViewBinding(TeacherListAdapter.TeacherViewHolder target,
      View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.tv_wait_open_class = Utils.findRequiredViewAsType(source, R.id.tv_wait_open_class, "field 'tv_wait_open_class'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherListAdapter.TeacherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_teacher_name = null;
    target.tv_signature = null;
    target.tv_wait_open_class = null;
  }
}
