/*
 * Connects a ChildQuestionViewHolder to its inflated item view. The constructor looks up six views
 * by id, each with its expected type, and assigns them to the holder's fields, which the adapter
 * then uses directly. unbind nulls the same six fields and drops the target, and a second unbind
 * throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.cydeto.schoolyard.R;

public class ChildQuestionAdapter$ChildQuestionViewHolder_ViewBinding implements Unbinder {
  private ChildQuestionAdapter.ChildQuestionViewHolder target;

  public ChildQuestionAdapter$ChildQuestionViewHolder_ViewBinding(
      ChildQuestionAdapter.ChildQuestionViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view has another
    // type, so the item layout must contain all six views.
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    target.tv_child_question_indicator = Utils.findRequiredViewAsType(source, R.id.tv_child_question_indicator, "field 'tv_child_question_indicator'", TextView.class);
    target.tv_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
    target.ll_answers = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'll_answers'", LinearLayout.class);
    target.gl_answer = Utils.findRequiredViewAsType(source, R.id.gl_answer, "field 'gl_answer'", GridLayout.class);
    target.question_images = Utils.findRequiredViewAsType(source, R.id.question_images, "field 'question_images'", NineGridImageView.class);
  }

  @Override
  public void unbind() {
    ChildQuestionAdapter.ChildQuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.tv_question_type = null;
    target.tv_child_question_indicator = null;
    target.tv_question_desc = null;
    target.ll_answers = null;
    target.gl_answer = null;
    target.question_images = null;
  }
}
