/*
 * Holds typed references to a text option row: its option container, option text and number label.
 * inflate builds the row from its layout and hands it to bind, which either fills the fields
 * through the private constructor or throws, naming the first absent child. Here the container is
 * the root itself, so getRoot and clOption return the same ShapeConstraintLayout, and styling one
 * styles the other.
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

public final class LayoutAnsweringQuestionTextOptionItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clOption;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvOptionNumber;

  private LayoutAnsweringQuestionTextOptionItemBinding(
      @NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout clOption,
      @NonNull TextView tvOption, @NonNull TextView tvOptionNumber) {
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
  public static LayoutAnsweringQuestionTextOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params; addView then attaches
   * when asked, which needs a non-null parent.
   */
  @NonNull
  public static LayoutAnsweringQuestionTextOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answering_question_text_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root before any lookup, so a root that is not a ShapeConstraintLayout fails with
   * ClassCastException before any child is checked.
   */
  @NonNull
  public static LayoutAnsweringQuestionTextOptionItemBinding bind(@NonNull View rootView) {
    // The root view itself is the option layout.
    ShapeConstraintLayout clOption = (ShapeConstraintLayout) rootView;

    // A missing child leaves the block with its id set for the error message.
    int id;
    // Only the two text views are looked up, because findChildViewById searches below the root and
    // not the root itself. tv_option is checked before tv_option_number and is the one named if
    // both are absent.
    missingId: {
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

      return new LayoutAnsweringQuestionTextOptionItemBinding((ShapeConstraintLayout) rootView,
          clOption, tvOption, tvOptionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
