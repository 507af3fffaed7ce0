/*
 * Binds the popup_confirm_delete_recording_book layout: a ShapeLinearLayout root holding only a
 * cancel and a yes ShapeTextView. The layout comes in through inflate, or through bind for an
 * already inflated view. bind fetches both buttons by id and builds the binding only when both
 * exist; otherwise it throws with the name of the missing id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class PopupConfirmDeleteRecordingBookBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupConfirmDeleteRecordingBookBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView tvCancel, @NonNull ShapeTextView tvYes) {
    // Plain assignment; bind has already ensured none of these arguments is null.
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupConfirmDeleteRecordingBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, which leaves layout params
    // unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupConfirmDeleteRecordingBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attachToParent set to true with a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.popup_confirm_delete_recording_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupConfirmDeleteRecordingBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tv_cancel is checked before tv_yes, so if both are absent the error names tv_cancel.
      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a
      // ShapeLinearLayout.
      return new PopupConfirmDeleteRecordingBookBinding((ShapeLinearLayout) rootView, tvCancel,
          tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
