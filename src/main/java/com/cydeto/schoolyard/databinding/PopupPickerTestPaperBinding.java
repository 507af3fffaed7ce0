/*
 * Gives typed access to the RecyclerView and TitleBar in the popup_picker_test_paper layout. The
 * one-argument inflate passes no parent to the three-argument one, which inflates, optionally
 * attaches and then calls bind. bind resolves the children and builds a holder whose fields are
 * final.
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

public final class PopupPickerTestPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTestPaper;

  @NonNull
  public final TitleBar titleBar;

  private PopupPickerTestPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTestPaper, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvTestPaper = rvTestPaper;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickerTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPickerTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than the
    // parent, which bind needs; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.popup_picker_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPickerTestPaperBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, and the labelled break skips
    // construction and falls through to the throw.
    missingId: {
      id = R.id.rv_test_paper;
      RecyclerView rvTestPaper = ViewBindings.findChildViewById(rootView, id);
      if (rvTestPaper == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with ClassCastException.
      return new PopupPickerTestPaperBinding((ConstraintLayout) rootView, rvTestPaper, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
