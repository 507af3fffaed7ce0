/*
 * Binds the activity_book_sell layout and exposes an add-book container, two lists, a title bar
 * and a submit button. inflate produces the view tree and bind resolves the five children one
 * after another. Binding succeeds only if every child is found, and only then does the private
 * constructor store them.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityBookSellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a shape-library ConstraintLayout, separate from the plain ConstraintLayout used for
   * the root.
   */
  @NonNull
  public final ShapeConstraintLayout clAddBook;

  @NonNull
  public final RecyclerView rvBooks;

  /**
   * rvBooks and rvStudent are both RecyclerViews and are told apart only by their ids, rv_books
   * and rv_student.
   */
  @NonNull
  public final RecyclerView rvStudent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvSubmit;

  private ActivityBookSellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAddBook, @NonNull RecyclerView rvBooks,
      @NonNull RecyclerView rvStudent, @NonNull TitleBar titleBar, @NonNull ShapeTextView tvSubmit) {
    this.rootView = rootView;
    this.clAddBook = clAddBook;
    this.rvBooks = rvBooks;
    this.rvStudent = rvStudent;
    this.titleBar = titleBar;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book_sell, parent, false);
    // The inflater is told not to attach, so the attach step happens here and the returned root
    // stays the layout's root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSellBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Children are checked in this order, so if cl_add_book and tv_submit are both missing, only
      // cl_add_book is named in the error.
      id = R.id.cl_add_book;
      ShapeConstraintLayout clAddBook = ViewBindings.findChildViewById(rootView, id);
      if (clAddBook == null) {
        break missingId;
      }

      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.rv_student;
      RecyclerView rvStudent = ViewBindings.findChildViewById(rootView, id);
      if (rvStudent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      ShapeTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This runs only after all five lookups succeed, and the cast fails with ClassCastException
      // if the root is another type.
      return new ActivityBookSellBinding((ConstraintLayout) rootView, clAddBook, rvBooks, rvStudent,
          titleBar, tvSubmit);
    }
    // id holds the first missing child's id here, because each break leaves it at the value of the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
