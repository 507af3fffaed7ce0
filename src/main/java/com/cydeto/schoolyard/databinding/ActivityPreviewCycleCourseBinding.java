/*
 * Binds the cycle course preview screen's layout to typed fields for a tips ConstraintLayout, a
 * timetable RecyclerView, a TitleBar and a ShapeTextView. inflate creates the tree and bind
 * resolves the four children by id, keeping the root for getRoot. A binding is valid only for the
 * one tree it was built from.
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
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityPreviewCycleCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final RecyclerView rvTimetable;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvYes;

  private ActivityPreviewCycleCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTips, @NonNull RecyclerView rvTimetable,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.rvTimetable = rvTimetable;
    this.titleBar = titleBar;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewCycleCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewCycleCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument lets the inflater size the root against it without attaching. The
    // explicit addView below is what attaches, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_preview_cycle_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewCycleCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go cl_tips, rv_timetable, title_bar, tv_yes. The first null breaks to the throw with
    // id naming that view, so later views are not searched and a single exception reports one
    // missing id at a time.
    missingId: {
      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.rv_timetable;
      RecyclerView rvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (rvTimetable == null) {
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

      // clTips is itself a ConstraintLayout found inside the root, distinct from rootView, which
      // this cast requires to be a ConstraintLayout too.
      return new ActivityPreviewCycleCourseBinding((ConstraintLayout) rootView, clTips, rvTimetable,
          titleBar, tvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
