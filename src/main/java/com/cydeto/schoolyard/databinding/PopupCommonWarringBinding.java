/*
 * Binds the popup_common_warring layout, whose children match the confirm popup's: a
 * ShapeLinearLayout root with an ImageView, title and description TextViews, and cancel and yes
 * ShapeTextViews. inflate builds the view tree and passes its root to bind. bind checks each
 * required child in turn and throws on the first one it cannot find. Views are captured once in
 * final fields, so they keep pointing at the views found at bind time even if the hierarchy
 * changes later.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class PopupCommonWarringBinding implements ViewBinding {
  /**
   * Root of the inflated tree; holding it lets getRoot return the exact view the caller must add
   * to a window or container.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupCommonWarringBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull ShapeTextView tvCancel, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * Returns the same instance on every call; no new view is created.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommonWarringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is created without attaching so that bind sees the layout root itself; attaching
   * first would make inflate return the parent instead.
   */
  @NonNull
  public static PopupCommonWarringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_common_warring, parent, false);
    // Attaching is optional, and when it is requested parent must not be null, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommonWarringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      // findChildViewById returns whatever view carries the id, cast to the declared type, so the
      // layout must use an ImageView for iv_image or the assignment throws ClassCastException.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded, which is what makes every public field
      // non-null.
      return new PopupCommonWarringBinding((ShapeLinearLayout) rootView, ivImage, tvCancel, tvDesc,
          tvTitle, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a layout missing a child fails
    // at bind time instead of at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
