/*
 * Holds typed references to eight views of the fragment_teacher_book layout under a
 * ConstraintLayout root. These are a ShapeConstraintLayout, a ConstraintLayout, two
 * ShapeLinearLayouts, a PageRefreshLayout, a RecyclerView and two TextViews. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks the ids in a fixed order and builds
 * the binding through the private constructor only after all eight are found. Any missing id ends
 * the search and throws with that id's resource name, so a returned binding never has a null
 * field.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.cydeto.schoolyard.R;

/**
 * 老师图书页面
 */
public final class FragmentTeacherBookBinding implements ViewBinding {
  /**
   * Private, unlike the child view fields, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeConstraintLayout, so the view under cl_history_book must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeConstraintLayout clHistoryBook;

  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Same type rule as clHistoryBook: the view must be a ShapeLinearLayout. The same holds for
   * llSellManagement.
   */
  @NonNull
  public final ShapeLinearLayout llApplyManagement;

  @NonNull
  public final ShapeLinearLayout llSellManagement;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApplyRecord;

  @NonNull
  public final TextView tvMyStock;

  @NonNull
  public final TextView tvMyStockCount;

  /**
   * Private so that only bind, after checking every lookup, can create an instance.
   */
  private FragmentTeacherBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clHistoryBook, @NonNull ConstraintLayout clTop,
      @NonNull ShapeLinearLayout llApplyManagement, @NonNull ShapeLinearLayout llSellManagement,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvApplyRecord,
      @NonNull TextView tvMyStock, @NonNull TextView tvMyStockCount) {
    this.rootView = rootView;
    this.clHistoryBook = clHistoryBook;
    this.clTop = clTop;
    this.llApplyManagement = llApplyManagement;
    this.llSellManagement = llSellManagement;
    this.refreshLayout = refreshLayout;
    this.rvApplyRecord = rvApplyRecord;
    this.tvMyStock = tvMyStock;
    this.tvMyStockCount = tvMyStockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater returns the layout root that
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_teacher_book, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBookBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and read only after a break. The break therefore
    // reports the first id that failed, not the last one tried.
    missingId: {
      id = R.id.cl_history_book;
      // Searches only the descendants of rootView, not rootView itself.
      ShapeConstraintLayout clHistoryBook = ViewBindings.findChildViewById(rootView, id);
      if (clHistoryBook == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ll_apply_management;
      ShapeLinearLayout llApplyManagement = ViewBindings.findChildViewById(rootView, id);
      if (llApplyManagement == null) {
        break missingId;
      }

      id = R.id.ll_sell_management;
      ShapeLinearLayout llSellManagement = ViewBindings.findChildViewById(rootView, id);
      if (llSellManagement == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_apply_record;
      RecyclerView rvApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvApplyRecord == null) {
        break missingId;
      }

      id = R.id.tv_my_stock;
      TextView tvMyStock = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStock == null) {
        break missingId;
      }

      // Final lookup: passing it means all eight views were found.
      id = R.id.tv_my_stock_count;
      TextView tvMyStockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyStockCount == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root has another
      // class.
      return new FragmentTeacherBookBinding((ConstraintLayout) rootView, clHistoryBook, clTop,
          llApplyManagement, llSellManagement, refreshLayout, rvApplyRecord, tvMyStock,
          tvMyStockCount);
    }
    // For example, a layout missing only tv_my_stock breaks after seven lookups with id set to
    // R.id.tv_my_stock, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
