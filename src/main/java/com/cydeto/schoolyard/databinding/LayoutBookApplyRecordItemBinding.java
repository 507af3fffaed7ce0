/*
 * Binds one book-apply record item. inflate builds layout_book_apply_record_item and passes its
 * root to bind, which looks up nine required views, including a nested RecyclerView, and hands
 * them to the private constructor. Callers read the views from final public fields. This class
 * only finds rvBooks and assigns it no adapter or layout manager. A missing view makes bind throw
 * a NullPointerException naming the first absent id in lookup order.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.cydeto.schoolyard.R;

public final class LayoutBookApplyRecordItemBinding implements ViewBinding {
  /**
   * The root is a ShapeLinearLayout, so getRoot returns that type, and the cast in bind requires
   * the layout's top element to be one.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvApplyReason;

  @NonNull
  public final TextView tvClassCategory;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvUseTime;

  private LayoutBookApplyRecordItemBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView ivMore, @NonNull RecyclerView rvBooks, @NonNull TextView tvApplyReason,
      @NonNull TextView tvClassCategory, @NonNull TextView tvLevel, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRegion, @NonNull TextView tvSerialNumber, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.rvBooks = rvBooks;
    this.tvApplyReason = tvApplyReason;
    this.tvClassCategory = tvClassCategory;
    this.tvLevel = tvLevel;
    this.tvRecordTime = tvRecordTime;
    this.tvRegion = tvRegion;
    this.tvSerialNumber = tvSerialNumber;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookApplyRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached, so the caller adds
    // it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookApplyRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. Otherwise inflate would return
    // parent, and bind would search parent instead of the new row.
    View root = inflater.inflate(R.layout.layout_book_apply_record_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookApplyRecordItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Views are checked in declaration order. For example, with tv_level and tv_use_time both
    // absent, the message names only tv_level and tv_use_time is never checked.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rv_books;
      // findChildViewById has a generic return that is cast on assignment. A view that has this id
      // but is not a RecyclerView therefore fails here with ClassCastException rather than with
      // the missing-view message.
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.tv_apply_reason;
      TextView tvApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyReason == null) {
        break missingId;
      }

      id = R.id.tv_class_category;
      TextView tvClassCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvClassCategory == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed.
      return new LayoutBookApplyRecordItemBinding((ShapeLinearLayout) rootView, ivMore, rvBooks,
          tvApplyReason, tvClassCategory, tvLevel, tvRecordTime, tvRegion, tvSerialNumber,
          tvUseTime);
    }
    // The message names the id in "package:type/entry" form, e.g.
    // "com.cydeto.schoolyard:id/tv_use_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
