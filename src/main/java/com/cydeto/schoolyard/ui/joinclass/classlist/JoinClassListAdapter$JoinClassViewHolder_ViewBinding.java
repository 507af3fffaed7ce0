/*
 * Binds the views of one row in the joinable-class list to the fields of
 * JoinClassListAdapter.JoinClassViewHolder, and clears them again on unbind. The constructor does
 * all lookups at once against the row's root view, and unbind may run only once per binding.
 */
package com.cydeto.schoolyard.ui.joinclass.classlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class JoinClassListAdapter$JoinClassViewHolder_ViewBinding implements Unbinder {
  private JoinClassListAdapter.JoinClassViewHolder target;

  /**
   * Each lookup finds the view by its id in source and casts it to the given type. The quoted
   * field name is used in the error raised when the view is missing.
   */
  public JoinClassListAdapter$JoinClassViewHolder_ViewBinding(
      JoinClassListAdapter.JoinClassViewHolder target, View source) {
    this.target = target;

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
    JoinClassListAdapter.JoinClassViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind hits this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the row views.
    target.civ_head = null;
    target.tv_teacher_name = null;
    target.tv_residue_seat = null;
    target.tv_class_name = null;
    target.tv_class_cycle = null;
    target.tv_open_class_date = null;
    target.tv_address = null;
  }
}
