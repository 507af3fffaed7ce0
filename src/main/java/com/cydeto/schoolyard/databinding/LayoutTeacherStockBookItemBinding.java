/*
 * Binds layout_teacher_stock_book_item, a row with a SimpleDraweeView cover plus text fields for
 * book name, publisher, serial number, stock count and a flow record label. Inflation always goes
 * through bind, which resolves the six children in declaration order and builds the binding only
 * when all are present. A missing child stops the search at once. The NullPointerException then
 * carries that child's resource name, not the names of later children that may also be missing.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

/**
 * <p>说明: 教师库存书籍列表item layout_teacher_stock_book_item
 */
public final class LayoutTeacherStockBookItemBinding implements ViewBinding {
  /**
   * Root of the row, cast in bind from the inflated view. getRoot returns it unchanged.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Declared as SimpleDraweeView, so the XML widget with ID iv_cover must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvApplyBookName;

  /**
   * Must be a ShapeTextView in the XML, for the same reason as ivCover.
   */
  @NonNull
  public final ShapeTextView tvFlowRecord;

  @NonNull
  public final TextView tvPublishingHouseName;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvStockCount;

  private LayoutTeacherStockBookItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvApplyBookName,
      @NonNull ShapeTextView tvFlowRecord, @NonNull TextView tvPublishingHouseName,
      @NonNull TextView tvSerialNumber, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvApplyBookName = tvApplyBookName;
    this.tvFlowRecord = tvFlowRecord;
    this.tvPublishingHouseName = tvPublishingHouseName;
    this.tvSerialNumber = tvSerialNumber;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherStockBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no layout params from a container. Use the
    // three-argument overload when a parent is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeacherStockBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only provides layout params, then attaches
    // manually. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_teacher_stock_book_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeacherStockBookItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Lookups run iv_cover, tv_apply_book_name, tv_flow_record, tv_publishing_house_name,
    // tv_serial_number, tv_stock_count. If both the cover and the stock count are missing, only
    // iv_cover is reported.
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

      id = R.id.tv_flow_record;
      ShapeTextView tvFlowRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowRecord == null) {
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

      // Reached only after all six children were found. The root must be a ShapeConstraintLayout
      // or the cast throws.
      return new LayoutTeacherStockBookItemBinding((ShapeConstraintLayout) rootView, ivCover,
          tvApplyBookName, tvFlowRecord, tvPublishingHouseName, tvSerialNumber, tvStockCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
