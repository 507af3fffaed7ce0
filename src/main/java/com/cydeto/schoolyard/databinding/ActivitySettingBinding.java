/*
 * Wraps the activity_setting layout and resolves seven of its descendant views, including a
 * SimpleDraweeView and a TitleBar, into typed final fields. Callers either inflate through one of
 * the two overloads or hand an existing view to bind. Every path ends in bind, which checks each
 * id in a fixed order before building the object through the private constructor. Nothing but view
 * references is kept, and getRoot gives back the root that bind received.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Root handed to bind; the cast there requires the layout's top view to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clNickName;

  @NonNull
  public final ShapeConstraintLayout clSignature;

  @NonNull
  public final SimpleDraweeView ivHeadImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignature;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clNickName, @NonNull ShapeConstraintLayout clSignature,
      @NonNull SimpleDraweeView ivHeadImage, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvLogout, @NonNull TextView tvNickName, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.clNickName = clNickName;
    this.clSignature = clSignature;
    this.ivHeadImage = ivHeadImage;
    this.titleBar = titleBar;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout attributes have no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only shapes layout params. Attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and the first missing id ends the block with id still set to it.
    // If cl_signature is absent, clNickName is discarded and the error names cl_signature, never
    // an id checked after it.
    missingId: {
      id = R.id.cl_nick_name;
      ShapeConstraintLayout clNickName = ViewBindings.findChildViewById(rootView, id);
      if (clNickName == null) {
        break missingId;
      }

      id = R.id.cl_signature;
      ShapeConstraintLayout clSignature = ViewBindings.findChildViewById(rootView, id);
      if (clSignature == null) {
        break missingId;
      }

      id = R.id.iv_head_image;
      SimpleDraweeView ivHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImage == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      ShapeTextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, clNickName, clSignature,
          ivHeadImage, titleBar, tvLogout, tvNickName, tvSignature);
    }
    // Resolves the int id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
