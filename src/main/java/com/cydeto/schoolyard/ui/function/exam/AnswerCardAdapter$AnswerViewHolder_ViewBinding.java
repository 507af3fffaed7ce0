/*
 * Wires an AnswerViewHolder to its item view. The constructor looks up tv_subject_number in the
 * source view and stores it on the holder. unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class AnswerCardAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswerCardAdapter.AnswerViewHolder target;

  public AnswerCardAdapter$AnswerViewHolder_ViewBinding(AnswerCardAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    target.tv_subject_number = Utils.findRequiredViewAsType(source, R.id.tv_subject_number, "field 'tv_subject_number'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerCardAdapter.AnswerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_subject_number = null;
  }
}
