/*
 * Binds a small layout whose one required child is a shaped label, exposing that label and the
 * ConstraintLayout root as typed fields. inflate builds the view and passes it to bind, which
 * looks up the one child and either constructs the binding or throws, naming the absent id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutExamAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvAnswerCard;

  private LayoutExamAnswerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvAnswerCard) {
    this.rootView = rootView;
    this.tvAnswerCard = tvAnswerCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added afterwards, so a null parent is accepted only when
   * attachToParent is false.
   */
  @NonNull
  public static LayoutExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exam_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamAnswerCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // With a single child the block has one exit path, so tv_answer_card is the only id this
    // message can report.
    missingId: {
      id = R.id.tv_answer_card;
      ShapeTextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here rather than the
      // missing-view error.
      return new LayoutExamAnswerCardBinding((ConstraintLayout) rootView, tvAnswerCard);
    }
    // The int id becomes a readable name such as com.cydeto.schoolyard:id/tv_answer_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
