/*
 * Binds one book-send detail row. inflate builds layout_book_apply_record_book_send_detail_item
 * and passes its root to bind, which finds seven required child views by id and gives them to the
 * private constructor. Callers then read the views from final fields rather than searching the
 * tree again. If any view is absent, bind throws a NullPointerException naming the first missing
 * id, so a layout edit that drops one of these ids fails as soon as the row is bound.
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
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutBookApplyRecordBookSendDetailItemBinding implements ViewBinding {
  /**
   * Holds the root, narrowed to ConstraintLayout in bind, so getRoot can return that narrower type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvApplyBookName;

  @NonNull
  public final TextView tvApplyCount;

  @NonNull
  public final ShapeTextView tvDetail;

  @NonNull
  public final TextView tvSendCount;

  @NonNull
  public final TextView tvSendStatus;

  @NonNull
  public final TextView tvSerialNumber;

  /**
   * Private, so every instance comes from bind, which has already found all seven views.
   */
  private LayoutBookApplyRecordBookSendDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvApplyBookName,
      @NonNull TextView tvApplyCount, @NonNull ShapeTextView tvDetail,
      @NonNull TextView tvSendCount, @NonNull TextView tvSendStatus,
      @NonNull TextView tvSerialNumber) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvApplyBookName = tvApplyBookName;
    this.tvApplyCount = tvApplyCount;
    this.tvDetail = tvDetail;
    this.tvSendCount = tvSendCount;
    this.tvSendStatus = tvSendStatus;
    this.tvSerialNumber = tvSerialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookApplyRecordBookSendDetailItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookApplyRecordBookSendDetailItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root take layout params from it. With attachToRoot false,
    // inflate returns the new root rather than parent, and bind must search the new root.
    View root = inflater.inflate(R.layout.layout_book_apply_record_book_send_detail_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookApplyRecordBookSendDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this order and only the first failure is reported. For example, if both
    // tv_send_count and tv_serial_number are absent, the message names tv_send_count and
    // tv_serial_number is never checked.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_apply_book_name;
      TextView tvApplyBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBookName == null) {
        break missingId;
      }

      id = R.id.tv_apply_count;
      TextView tvApplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCount == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      ShapeTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_send_count;
      TextView tvSendCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCount == null) {
        break missingId;
      }

      id = R.id.tv_send_status;
      TextView tvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatus == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of the wrong type fails with
      // ClassCastException, not the missing-view message.
      return new LayoutBookApplyRecordBookSendDetailItemBinding((ConstraintLayout) rootView,
          ivCover, tvApplyBookName, tvApplyCount, tvDetail, tvSendCount, tvSendStatus,
          tvSerialNumber);
    }
    // Gives the qualified name, e.g. "com.cydeto.schoolyard:id/iv_cover" when the cover view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
