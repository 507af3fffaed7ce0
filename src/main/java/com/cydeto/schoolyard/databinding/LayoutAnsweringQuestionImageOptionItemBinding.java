/*
 * Wraps one inflated option row so callers reach its option container, image view and number label
 * as typed fields instead of calling findViewById. Both inflate overloads funnel into bind, which
 * is the only caller of the private constructor. bind finds each required child under the root and
 * throws if any is absent, so every instance holds three non-null views. The root must be a
 * LinearLayout, because bind casts it to that type.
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

public final class LayoutAnsweringQuestionImageOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clOption;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvOptionNumber;

  /**
   * Private so that instances come only from bind, after every child has been checked.
   */
  private LayoutAnsweringQuestionImageOptionItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutAnsweringQuestionImageOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand, so a given
   * parent still supplies layout params when the view is not attached. Passing true with a null
   * parent fails at addView.
   */
  @NonNull
  public static LayoutAnsweringQuestionImageOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_answering_question_image_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnsweringQuestionImageOptionItemBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Children are looked up in field order, so when several are absent only the first is named;
    // for example, cl_option is reported before iv_image.
    missingId: {
      id = R.id.cl_option;
      ShapeConstraintLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_option_number;
      TextView tvOptionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNumber == null) {
        break missingId;
      }

      return new LayoutAnsweringQuestionImageOptionItemBinding((LinearLayout) rootView, clOption,
          ivImage, tvOptionNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
