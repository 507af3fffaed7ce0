/*
 * Looks up the avatar and name views of a class row and stores them on the holder, then sets both
 * to null on unbind. Each id must exist with the stated type. Unbind works once: it clears target
 * first, so a second call throws.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class ChoseClassAdapter$ChoseClassViewHolder_ViewBinding implements Unbinder {
  private ChoseClassAdapter.ChoseClassViewHolder target;

  public ChoseClassAdapter$ChoseClassViewHolder_ViewBinding(
      ChoseClassAdapter.ChoseClassViewHolder target, View source) {
    this.target = target;

    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoseClassAdapter.ChoseClassViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_class_name = null;
  }
}
