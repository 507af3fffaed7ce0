/*
 * Holds a typed reference to the single TextView of the item_test_paper_question_desc layout,
 * whose root is a ConstraintLayout. inflate inflates the layout and passes the root to bind. bind
 * throws a NullPointerException that names the ID if tv_question_desc is absent.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydeto.schoolyard.R;

public final class ItemTestPaperQuestionDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuestionDesc;

  /**
   * Private, so bind is the only way to create an instance.
   */
  private ItemTestPaperQuestionDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvQuestionDesc) {
    this.rootView = rootView;
    this.tvQuestionDesc = tvQuestionDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPaperQuestionDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPaperQuestionDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is attached below only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_test_paper_question_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPaperQuestionDescBinding bind(@NonNull View rootView) {
    int id;
    // If tv_question_desc is missing, the break skips the return and reaches the exception.
    missingId: {
      id = R.id.tv_question_desc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemTestPaperQuestionDescBinding((ConstraintLayout) rootView, tvQuestionDesc);
    }
    // Turns the ID into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
