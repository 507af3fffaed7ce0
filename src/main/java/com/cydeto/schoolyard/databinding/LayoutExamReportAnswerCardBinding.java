/*
 * Binds a view holding an icon and a shaped label under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks iv_is_right and then tv_answer_card before calling the
 * private constructor. As a result, a binding never exists with a null child.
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

public final class LayoutExamReportAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIsRight;

  @NonNull
  public final ShapeTextView tvAnswerCard;

  private LayoutExamReportAnswerCardBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutExamReportAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, since addView is otherwise called on
   * it directly.
   */
  @NonNull
  public static LayoutExamReportAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_report_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamReportAnswerCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // iv_is_right is checked first, so a layout lacking both children reports iv_is_right.
    missingId: {
      id = R.id.iv_is_right;
      ImageView ivIsRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIsRight == null) {
        break missingId;
      }

      id = R.id.tv_answer_card;
      ShapeTextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      // rootView is cast only after both lookups pass, so a root of another type throws
      // ClassCastException here instead of the NullPointerException below.
      return new LayoutExamReportAnswerCardBinding((ConstraintLayout) rootView, ivIsRight,
          tvAnswerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
