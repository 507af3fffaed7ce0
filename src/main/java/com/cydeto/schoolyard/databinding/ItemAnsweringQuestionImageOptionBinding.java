/*
 * Binds the item_answering_question_image_option layout: a LinearLayout root holding a
 * ShapeConstraintLayout, a SimpleDraweeView and a TextView. The inflate overloads inflate the
 * layout and pass its root to bind. bind looks up the three ids in order and either builds the
 * binding or throws with the name of the first id missing. A returned binding therefore never has
 * a null field.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class ItemAnsweringQuestionImageOptionBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the inflated root to that class, and returned as such by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clOption;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvOptionNumber;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance.
   */
  private ItemAnsweringQuestionImageOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout clOption, @NonNull SimpleDraweeView ivImage,
      @NonNull TextView tvOptionNumber) {
    this.rootView = rootView;
    this.clOption = clOption;
    this.ivImage = ivImage;
    this.tvOptionNumber = tvOptionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnsweringQuestionImageOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnsweringQuestionImageOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below rather than by the inflater, so the value passed to bind is the
    // layout root.
    View root = inflater.inflate(R.layout.item_answering_question_image_option, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnsweringQuestionImageOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check sets id just before breaking, so the error path always knows which view
    // was missing.
    missingId: {
      // The implicit cast from the generic lookup throws ClassCastException if cl_option is not a
      // ShapeConstraintLayout.
      ShapeConstraintLayout clOption = ViewBindings.findChildViewById(rootView, R.id.cl_option);
      if (clOption == null) {
        id = R.id.cl_option;
        break missingId;
      }

      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, R.id.iv_image);
      if (ivImage == null) {
        id = R.id.iv_image;
        break missingId;
      }

      // Checked last. For example, if only tv_option_number is absent, the first two checks pass
      // and id becomes R.id.tv_option_number.
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, R.id.tv_option_number);
      if (tvOptionNumber == null) {
        id = R.id.tv_option_number;
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException if the layout's root has
      // another class.
      return new ItemAnsweringQuestionImageOptionBinding((LinearLayout) rootView, clOption, ivImage,
          tvOptionNumber);
    }
    // Turns the stored int id into its resource name, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
