/*
 * Holds typed references to the six views of the layout_apply_book_book_item layout, whose root is
 * a ShapeConstraintLayout. Both inflate overloads inflate this layout and pass the root to bind.
 * bind checks the children by ID in a fixed order and builds the holder only when every one is
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutApplyBookBookItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * A Fresco SimpleDraweeView, so the layout must use that class for iv_cover.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  /**
   * Found by ID like the other children. No listener is set here, so callers must wire up any
   * click behaviour.
   */
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvApplyBookName;

  @NonNull
  public final ShapeTextView tvApplyCount;

  @NonNull
  public final TextView tvPublishingHouseName;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private LayoutApplyBookBookItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivDelete,
      @NonNull TextView tvApplyBookName, @NonNull ShapeTextView tvApplyCount,
      @NonNull TextView tvPublishingHouseName, @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvApplyBookName = tvApplyBookName;
    this.tvApplyCount = tvApplyCount;
    this.tvPublishingHouseName = tvPublishingHouseName;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyBookBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyBookBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. Attaching is done separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.layout_apply_book_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six IDs in order, from iv_cover to tv_serial_number. The first one missing ends the
   * lookups.
   */
  @NonNull
  public static LayoutApplyBookBookItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can report the ID that failed.
    int id;
    // A break here skips the return and goes to the code that reports the failure.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_apply_book_name;
      TextView tvApplyBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBookName == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      ShapeTextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_publishing_house_name;
      TextView tvPublishingHouseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishingHouseName == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
      return new LayoutApplyBookBookItemBinding((ShapeConstraintLayout) rootView, ivCover, ivDelete,
          tvApplyBookName, tvApplyCount, tvPublishingHouseName, tvSerialNumber);
    }
    // Resolves the numeric ID to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
