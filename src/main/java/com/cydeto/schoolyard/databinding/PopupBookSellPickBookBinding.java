/*
 * Binds popup_book_sell_pick_book, a ConstraintLayout with a TitleBar, a RecyclerView of books, a
 * StateLayout and a confirm ShapeTextView. Both inflate paths end in bind, which resolves the four
 * children in a fixed order. If one is absent, bind throws a NullPointerException with the
 * resource name of the first missing child. The fields are public and final, so a caller keeps one
 * binding per inflated tree and reads views from it rather than looking them up again.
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

import com.drake.statelayout.StateLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

/**
 * <p>说明: 出售选书弹窗 popup_book_sell_pick_book
 */
public final class PopupBookSellPickBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBooks;

  /**
   * Looked up by the camelCase ID stateLayout, unlike the snake_case IDs of the other views, so
   * the XML must use exactly that name.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvYes;

  private PopupBookSellPickBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBooks, @NonNull StateLayout stateLayout,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.rvBooks = rvBooks;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBookSellPickBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the popup view with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBookSellPickBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when attachToParent is true. In that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.popup_book_sell_pick_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBookSellPickBookBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      // Second lookup. If rv_books is present but stateLayout is not, the error names stateLayout
      // even when title_bar or tv_yes is also missing.
      id = R.id.stateLayout;
      StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only when all four children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopupBookSellPickBookBinding((ConstraintLayout) rootView, rvBooks, stateLayout,
          titleBar, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
