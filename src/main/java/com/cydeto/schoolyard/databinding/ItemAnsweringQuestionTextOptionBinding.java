/*
 * Inflates or binds the answering-question text option layout and holds typed references to its
 * views. Both inflate overloads end in bind. bind looks up each required child by id and only then
 * calls the private constructor, so a returned binding never has a null field; an absent child
 * makes bind throw instead.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class ItemAnsweringQuestionTextOptionBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself into this field instead of looking it
   * up, so clOption and getRoot() return one instance.
   */
  @NonNull
  public final ShapeConstraintLayout clOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionNumber;

  private ItemAnsweringQuestionTextOptionBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clOption, @NonNull TextView tvOption,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.clOption = clOption;
    this.tvOption = tvOption;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweringQuestionTextOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweringQuestionTextOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater use its layout params, while false keeps the view
    // detached so that attaching is decided only by attachToParent below.
    View root = inflater.inflate(R.layout.item_answering_question_text_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweringQuestionTextOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ShapeConstraintLayout clOption = (ShapeConstraintLayout) rootView;

      // id is set before each lookup so that, when a lookup fails and the block is left, it still
      // names the missing view; for example, it holds R.id.tv_option_number if only that view is
      // absent.
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      return new ItemAnsweringQuestionTextOptionBinding((ShapeConstraintLayout) rootView, clOption,
          tvOption, tvOptionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
