/*
 * Binds a group view under a ConstraintLayout root: a nested ConstraintLayout title area, a
 * RecyclerView and a text label. inflate creates the view, and bind resolves cl_title, rv_books
 * and tv_language in that order. bind throws on the first absent child and otherwise builds the
 * binding. The RecyclerView is returned as found: this class sets no adapter or layout manager on
 * it.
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

import com.cydeto.schoolyard.R;

public final class LayoutRecordingLanguageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById calls findViewById on each child of the root, so this nested
   * ConstraintLayout, like the other children, may sit at any depth below the root.
   */
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvLanguage;

  private LayoutRecordingLanguageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvBooks,
      @NonNull TextView tvLanguage) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvBooks = rvBooks;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecordingLanguageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation is detached first and addView runs only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static LayoutRecordingLanguageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recording_language_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecordingLanguageGroupBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Order decides the message: if both rv_books and tv_language are absent, only rv_books is
    // named.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.rv_books;
      RecyclerView rvBooks = ViewBindings.findChildViewById(rootView, id);
      if (rvBooks == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      // The cast runs after all three lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException, not the missing-view error.
      return new LayoutRecordingLanguageGroupBinding((ConstraintLayout) rootView, clTitle, rvBooks,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
