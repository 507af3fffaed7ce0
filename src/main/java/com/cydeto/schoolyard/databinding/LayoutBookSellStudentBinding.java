/*
 * Binds a student row from layout_book_sell_student with a select icon and a name text. clRoot is
 * the root itself, so it and rootView are the same ConstraintLayout. inflate builds the layout and
 * passes the root to bind, which throws a NullPointerException naming the missing id when either
 * child is absent.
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

import com.cydeto.schoolyard.R;

public final class LayoutBookSellStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvStudentName;

  private LayoutBookSellStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivSelect,
      @NonNull TextView tvStudentName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivSelect = ivSelect;
    this.tvStudentName = tvStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookSellStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookSellStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new row, not parent. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_book_sell_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookSellStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before either child is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_select;
      // If iv_select is absent, tv_student_name is never looked up and only iv_select is named.
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      return new LayoutBookSellStudentBinding((ConstraintLayout) rootView, clRoot, ivSelect,
          tvStudentName);
    }
    // Turns the stored id into the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
