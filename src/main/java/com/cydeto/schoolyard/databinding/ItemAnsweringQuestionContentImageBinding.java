/*
 * Binds the item_answering_question_content_image layout: a ConstraintLayout root with one
 * SimpleDraweeView. bind either returns a binding with that view set or throws naming its id, and
 * the inflate overloads only inflate the layout and delegate to bind.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydeto.schoolyard.R;

public final class ItemAnsweringQuestionContentImageBinding implements ViewBinding {
  /**
   * Stored after bind casts the inflated root to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  private ItemAnsweringQuestionContentImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweringQuestionContentImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweringQuestionContentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_answering_question_content_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweringQuestionContentImageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only on the failing branch. Java accepts the read below because every break
    // is preceded by an assignment.
    missingId: {
      // Searches the descendants of rootView, so the root itself is never matched against
      // iv_image.
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAnsweringQuestionContentImageBinding((ConstraintLayout) rootView, ivImage);
    }
    // Reached only when iv_image was not found, with id set to R.id.iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
