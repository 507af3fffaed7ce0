/*
 * Holds typed references to the views of the fragment_student_month_exam layout: a
 * ConstraintLayout root with a PageRefreshLayout and a RecyclerView below it. Both inflate
 * overloads inflate that layout and pass its root to bind, and callers may also call bind on a
 * view they inflated themselves. The private constructor is reached only from bind, which either
 * finds every view or throws, so a returned binding never holds a null reference.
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

import com.drake.brv.PageRefreshLayout;
import com.cydeto.schoolyard.R;

/**
 * 学生月考页面
 */
public final class FragmentStudentMonthExamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMonthExam;

  private FragmentStudentMonthExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvMonthExam) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMonthExam = rvMonthExam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast and stored, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudentMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. Attaching
    // inside inflate would return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_student_month_exam, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudentMonthExamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves id
    // naming the first view not found.
    missingId: {
      id = R.id.refresh_layout;
      // findChildViewById searches the descendants of rootView. A missing refresh_layout ends
      // binding here, before rv_month_exam is tried.
      PageRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_month_exam;
      RecyclerView rvMonthExam = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthExam == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentStudentMonthExamBinding((ConstraintLayout) rootView, refreshLayout,
          rvMonthExam);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
