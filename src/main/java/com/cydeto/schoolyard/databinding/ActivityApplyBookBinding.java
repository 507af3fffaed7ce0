/*
 * Gives typed access to the ten child views of the activity_apply_book layout, among them a
 * RecyclerView, an edit field and several text views. The inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each view by id in a fixed order and stops at the first one
 * it cannot find, throwing a NullPointerException with that id's name. Otherwise it builds the
 * holder, whose getRoot returns the inflated ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityApplyBookBinding implements ViewBinding {
  /**
   * Declared as a plain ConstraintLayout, so bind needs the view with id cl_class_level to be one.
   * A view of another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout clClassLevel;

  @NonNull
  public final ShapeEditText etApplyReason;

  @NonNull
  public final ImageView ivAddBook;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClassCategory;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final ShapeTextView tvSubmit;

  @NonNull
  public final TextView tvUseDate;

  /**
   * Exposed only through getRoot. bind casts the inflated root to ConstraintLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so bind, which has null-checked every view, is the only caller.
   */
  private ActivityApplyBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClassLevel, @NonNull ShapeEditText etApplyReason,
      @NonNull ImageView ivAddBook, @NonNull RecyclerView rvBooks, @NonNull TitleBar titleBar,
      @NonNull TextView tvClassCategory, @NonNull TextView tvLevel, @NonNull TextView tvRegion,
      @NonNull ShapeTextView tvSubmit, @NonNull TextView tvUseDate) {
    this.rootView = rootView;
    this.clClassLevel = clClassLevel;
    this.etApplyReason = etApplyReason;
    this.ivAddBook = ivAddBook;
    this.rvBooks = rvBooks;
    this.titleBar = titleBar;
    this.tvClassCategory = tvClassCategory;
    this.tvLevel = tvLevel;
    this.tvRegion = tvRegion;
    this.tvSubmit = tvSubmit;
    this.tvUseDate = tvUseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attach stays false. The explicit addView below
    // attaches when asked, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_apply_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyBookBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view that came back
    // null. For example, if rv_books is missing, the first three lookups succeed, id is
    // R.id.rv_books, and the six lookups after it never run.
    missingId: {
      id = R.id.cl_class_level;
      ConstraintLayout clClassLevel = ViewBindings.findChildViewById(rootView, id);
      if (clClassLevel == null) {
        break missingId;
      }

      id = R.id.et_apply_reason;
      ShapeEditText etApplyReason = ViewBindings.findChildViewById(rootView, id);
      if (etApplyReason == null) {
        break missingId;
      }

      id = R.id.iv_add_book;
      ImageView ivAddBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddBook == null) {
        break missingId;
      }

      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_use_date;
      TextView tvUseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvUseDate == null) {
        break missingId;
      }

      // Reached only after all ten lookups return views, so every constructor argument is
      // non-null.
      return new ActivityApplyBookBinding((ConstraintLayout) rootView, clClassLevel, etApplyReason,
          ivAddBook, rvBooks, titleBar, tvClassCategory, tvLevel, tvRegion, tvSubmit, tvUseDate);
    }
    // Turns the id left by the failed step into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
