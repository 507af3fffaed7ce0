/*
 * Binds the popup_permission_description layout: a ShapeLinearLayout root holding a permission
 * description TextView and a title TextView. inflate creates the views and calls bind. bind looks
 * up both TextViews by id and returns a binding only when both are present; otherwise it throws,
 * naming the first missing id.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.cydeto.schoolyard.R;

public final class PopupPermissionDescriptionBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvPermissionDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked.
   */
  private PopupPermissionDescriptionBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvPermissionDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPermissionDesc = tvPermissionDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPermissionDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params only; the view joins the parent
    // afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.popup_permission_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPermissionDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_permission_desc is looked up before tv_title, so a layout missing both reports
      // tv_permission_desc.
      id = R.id.tv_permission_desc;
      TextView tvPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both TextViews are present here; the root must be a ShapeLinearLayout or the cast throws.
      return new PopupPermissionDescriptionBinding((ShapeLinearLayout) rootView, tvPermissionDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
