/*
 * Wraps the activity_timetable_detail layout and resolves a RecyclerView and a TitleBar into typed
 * final fields. Each inflate overload ends in bind, which reaches the private constructor only
 * after both lookups succeed. getRoot returns the same root that bind received.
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

public final class ActivityTimetableDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStudentAttend;

  @NonNull
  public final TitleBar titleBar;

  private ActivityTimetableDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStudentAttend, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvStudentAttend = rvStudentAttend;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimetableDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimetableDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. addView
    // below does the attach when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_timetable_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimetableDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Two lookups run in field order. A missing rv_student_attend stops the block before title_bar
    // is searched, and id still holds rv_student_attend for the message.
    missingId: {
      id = R.id.rv_student_attend;
      RecyclerView rvStudentAttend = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentAttend == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityTimetableDetailBinding((ConstraintLayout) rootView, rvStudentAttend,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
