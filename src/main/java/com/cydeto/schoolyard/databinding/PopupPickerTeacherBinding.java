/*
 * Gives typed access to the RecyclerView and TitleBar in the popup_picker_teacher layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by id and
 * either returns a binding holding all of them or throws, naming the first id it could not find.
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

public final class PopupPickerTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTeacher;

  @NonNull
  public final TitleBar titleBar;

  private PopupPickerTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTeacher, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvTeacher = rvTeacher;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickerTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPickerTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params from it, and adding the view is done
    // separately, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_picker_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPickerTeacherBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the id that failed: for
    // example title_bar, if the RecyclerView was found but the TitleBar was not.
    missingId: {
      id = R.id.rv_teacher;
      RecyclerView rvTeacher = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacher == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PopupPickerTeacherBinding((ConstraintLayout) rootView, rvTeacher, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
