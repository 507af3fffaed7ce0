/*
 * Binds the popup_picker_class layout: a ConstraintLayout root holding a RecyclerView and a
 * TitleBar. Both inflate methods finish in bind, which finds rv_class and title_bar by id before
 * building the binding. A missing child stops the lookup with a NullPointerException naming it.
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
import com.cydeto.schoolyard.R;

public final class PopupPickerClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reached only from bind, so both views passed in are non-null.
   */
  private PopupPickerClassBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvClass,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickerClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPickerClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.popup_picker_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPickerClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // rv_class is checked first, so if both views are missing the exception names rv_class.
      id = R.id.rv_class;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PopupPickerClassBinding((ConstraintLayout) rootView, rvClass, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
