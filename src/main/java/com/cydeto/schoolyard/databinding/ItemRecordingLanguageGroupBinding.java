/*
 * Binds the recording language group layout, whose root ConstraintLayout holds a title
 * ConstraintLayout, a RecyclerView and two text views. inflate builds the tree and passes it to
 * bind. bind resolves cl_title, rv_books, tv_language and tv_language_local in that order. It
 * stops at the first one absent and throws with its name; otherwise it wraps all four with the
 * root.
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

public final class ItemRecordingLanguageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Only the RecyclerView itself is held; this class sets no adapter or layout manager, so the
   * caller must supply them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvBooks;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLanguageLocal;

  private ItemRecordingLanguageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull RecyclerView rvBooks,
      @NonNull TextView tvLanguage, @NonNull TextView tvLanguageLocal) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.rvBooks = rvBooks;
    this.tvLanguage = tvLanguage;
    this.tvLanguageLocal = tvLanguageLocal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordingLanguageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false); the result has no parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordingLanguageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recording_language_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordingLanguageGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id tracks the lookup in progress; if, say, rv_books is absent, id equals R.id.rv_books
      // when the block is left and that name ends up in the exception message.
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

      id = R.id.tv_language_local;
      TextView tvLanguageLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageLocal == null) {
        break missingId;
      }

      return new ItemRecordingLanguageGroupBinding((ConstraintLayout) rootView, clTitle, rvBooks,
          tvLanguage, tvLanguageLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
