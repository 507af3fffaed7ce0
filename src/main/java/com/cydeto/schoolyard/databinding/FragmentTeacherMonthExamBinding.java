/*
 * Binds the fragment_teacher_month_exam layout, whose root is itself a PageRefreshLayout
 * containing a RecyclerView. bind casts the root to PageRefreshLayout and then looks up only
 * rv_month_exam. It either returns a binding holding the root, the root again as refreshLayout,
 * and the list, or throws naming that id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.cydeto.schoolyard.R;

/**
 * 老师月考页面
 */
public final class FragmentTeacherMonthExamBinding implements ViewBinding {
  /**
   * Same object as refreshLayout: bind passes the cast root for both parameters.
   */
  @NonNull
  private final PageRefreshLayout rootView;

  /**
   * Public alias of the root, so code written for layouts where the refresh layout is a child can
   * use the same field name.
   */
  @NonNull
  public final PageRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMonthExam;

  private FragmentTeacherMonthExamBinding(@NonNull PageRefreshLayout rootView,
      @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView rvMonthExam) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvMonthExam = rvMonthExam;
  }

  @Override
  @NonNull
  public PageRefreshLayout getRoot() {
    // Return type is PageRefreshLayout, matching the cast applied to the root in bind.
    return rootView;
  }

  @NonNull
  public static FragmentTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherMonthExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below keeps the return value the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.fragment_teacher_month_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherMonthExamBinding bind(@NonNull View rootView) {
    // The cast of the root runs before any lookup and outside the null checks, so a root of
    // another class throws ClassCastException rather than the missing-id error.
    int id;
    missingId: {
      // The root view itself is the refresh layout
      PageRefreshLayout refreshLayout = (PageRefreshLayout) rootView;

      // The only lookup, so any break reports rv_month_exam.
      id = R.id.rv_month_exam;
      RecyclerView rvMonthExam = ViewBindings.findChildViewById(rootView, id);
      if (rvMonthExam == null) {
        break missingId;
      }

      // Both constructor arguments are the same view, cast once more to PageRefreshLayout.
      return new FragmentTeacherMonthExamBinding((PageRefreshLayout) rootView, refreshLayout,
          rvMonthExam);
    }
    // Converts the int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
