/*
 * Binds the exam report answer card layout, an image view and a shape text view inside a
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up
 * ivIsRight and then tvAnswerCard in that order and builds the binding only once both are found.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ItemExamReportAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsRight;

  @NonNull
  public final ShapeTextView tvAnswerCard;

  /**
   * Private so that bind is the only way to build one; by then both lookups have succeeded and
   * each field is non-null.
   */
  private ItemExamReportAnswerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIsRight, @NonNull ShapeTextView tvAnswerCard) {
    this.rootView = rootView;
    this.ivIsRight = ivIsRight;
    this.tvAnswerCard = tvAnswerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExamReportAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamReportAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_exam_report_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamReportAnswerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_is_right;
      ImageView ivIsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRight == null) {
        break missingId;
      }

      // Reusing id for the second lookup means a failure here reports tv_answer_card, while a
      // failure above reports iv_is_right; only the first missing view is named.
      id = R.id.tv_answer_card;
      ShapeTextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; any other root type
      // fails with ClassCastException rather than with the missing-view message.
      return new ItemExamReportAnswerCardBinding((ConstraintLayout) rootView, ivIsRight,
          tvAnswerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
