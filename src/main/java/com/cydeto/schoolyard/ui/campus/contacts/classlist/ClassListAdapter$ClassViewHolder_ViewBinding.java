/*
 * Wires the two row views of a ClassListAdapter.ClassViewHolder by id from the row's root view and
 * nulls them again on unbind.
 */
package com.cydeto.schoolyard.ui.campus.contacts.classlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class ClassListAdapter$ClassViewHolder_ViewBinding implements Unbinder {
  private ClassListAdapter.ClassViewHolder target;

  public ClassListAdapter$ClassViewHolder_ViewBinding(ClassListAdapter.ClassViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type, so a layout change that drops or retypes civ_head or tv_class_name fails at
    // bind time.
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.ClassViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_head = null;
    target.tv_class_name = null;
  }
}
