/*
 * Inflates or binds the exam answer card layout, whose only required child is tvAnswerCard. The
 * inflate overloads build the view and pass it to bind, which finds that child, casts the root to
 * ConstraintLayout and wraps both. A missing child ends in an exception naming its resource id.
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

public final class ItemExamAnswerCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvAnswerCard;

  private ItemExamAnswerCardBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamAnswerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; the view is added to it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_answer_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamAnswerCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_answer_card;
      ShapeTextView tvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCard == null) {
        break missingId;
      }

      return new ItemExamAnswerCardBinding((ConstraintLayout) rootView, tvAnswerCard);
    }
    // Reached only by leaving the labeled block, when id still holds R.id.tv_answer_card;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
