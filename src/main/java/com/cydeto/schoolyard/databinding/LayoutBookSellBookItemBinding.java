/*
 * Binds one book-sell item row from layout_book_sell_book_item. inflate builds the layout, and
 * bind finds the cover image, a delete icon and three text views, then stores them in final fields
 * for the caller. The root must be a ShapeConstraintLayout, which getRoot returns with that type.
 * If any of the five views is absent, bind throws a NullPointerException naming the first missing
 * id in lookup order.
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
import com.cydeto.schoolyard.R;

public final class LayoutBookSellBookItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvApplyBookName;

  @NonNull
  public final TextView tvPublishingHouseName;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Reached only through bind, so every field is non-null once an instance exists.
   */
  private LayoutBookSellBookItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivDelete,
      @NonNull TextView tvApplyBookName, @NonNull TextView tvPublishingHouseName,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivDelete = ivDelete;
    this.tvApplyBookName = tvApplyBookName;
    this.tvPublishingHouseName = tvPublishingHouseName;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSellBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSellBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new row itself, which bind requires.
    // Attachment, when asked for, happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_book_sell_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSellBookItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // A view that has this id but is not an ImageView fails here with ClassCastException,
      // because the generic result is cast on assignment.
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tv_apply_book_name;
      TextView tvApplyBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBookName == null) {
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

      // This cast follows the lookups, so a wrong root type shows up only when every child is
      // present.
      return new LayoutBookSellBookItemBinding((ShapeConstraintLayout) rootView, ivCover, ivDelete,
          tvApplyBookName, tvPublishingHouseName, tvSerialNumber);
    }
    // The name comes from the view's own resources, e.g. "com.cydeto.schoolyard:id/iv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
