/*
 * Fills the group header holder's tv_group_name field with the TextView of that id from the header
 * view, and nulls it on unbind. Unbind first clears target, so a second call throws
 * IllegalStateException and does not run again.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ChoseClassAdapter$ChoseClassGroupViewHolder_ViewBinding implements Unbinder {
  private ChoseClassAdapter.ChoseClassGroupViewHolder target;

  public ChoseClassAdapter$ChoseClassGroupViewHolder_ViewBinding(
      ChoseClassAdapter.ChoseClassGroupViewHolder target, View source) {
    this.target = target;

    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoseClassAdapter.ChoseClassGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_group_name = null;
  }
}
