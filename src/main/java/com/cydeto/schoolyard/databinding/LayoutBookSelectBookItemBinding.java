/*
 * Binds one selectable book item from layout_book_select_book_item. inflate builds the layout, and
 * bind collects the cover, the select icon and four text views into final fields. The root is used
 * twice, as rootView and as clRoot, so both fields refer to the same ConstraintLayout. bind throws
 * a NullPointerException naming the first missing id if any of the six looked-up views is absent.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cydeto.schoolyard.R;

public final class LayoutBookSelectBookItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root itself rather than searching for it, and
   * it is public, while rootView is reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvApplyBookName;

  @NonNull
  public final TextView tvPublishingHouseName;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStockCount;

  private LayoutBookSelectBookItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull SimpleDraweeView ivCover,
      @NonNull ImageView ivSelect, @NonNull TextView tvApplyBookName,
      @NonNull TextView tvPublishingHouseName, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivSelect = ivSelect;
    this.tvApplyBookName = tvApplyBookName;
    this.tvPublishingHouseName = tvPublishingHouseName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSelectBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSelectBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToRoot false, inflate returns the new
    // root, not parent, and that root is bound.
    View root = inflater.inflate(R.layout.layout_book_select_book_item, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSelectBookItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, before a missing child could be reported.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        // break skips the remaining lookups and the return, so only the first missing id reaches
        // the message.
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

      id = R.id.tv_stock_count;
      TextView tvStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object and cannot fail once clRoot was
      // obtained.
      return new LayoutBookSelectBookItemBinding((ConstraintLayout) rootView, clRoot, ivCover,
          ivSelect, tvApplyBookName, tvPublishingHouseName, tvSerialNumber, tvStockCount);
    }
    // For example, a layout missing iv_select reports "com.cydeto.schoolyard:id/iv_select".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller of this @NonNull method never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
