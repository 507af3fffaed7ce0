/*
 * Holds typed references to the views of the activity_month_exam_answering layout: a TitleBar, a
 * ViewPager2, an inner ConstraintLayout, a TextView and two ShapeTextViews. inflate hands the new
 * tree to bind. bind checks six ids in a fixed order and either builds the binding with every
 * field non-null or throws a NullPointerException naming the first missing id.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityMonthExamAnsweringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout besides the root; the lookup for cl_bottom searches below rootView,
   * so it cannot match the root itself.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final ShapeTextView tvNext;

  @NonNull
  public final ShapeTextView tvPrevious;

  @NonNull
  public final ViewPager2 vpQuestion;

  /**
   * Private: instances come only from bind, which passes six views it has already checked for
   * null.
   */
  private ActivityMonthExamAnsweringBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull TitleBar titleBar,
      @NonNull TextView tvCurrentIndex, @NonNull ShapeTextView tvNext,
      @NonNull ShapeTextView tvPrevious, @NonNull ViewPager2 vpQuestion) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.titleBar = titleBar;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.vpQuestion = vpQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthExamAnsweringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthExamAnsweringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params for the parent's
    // type while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_month_exam_answering, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthExamAnsweringBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run cl_bottom, title_bar, tv_current_index, tv_next, tv_previous, vp_question; if
    // tv_next is absent, id holds R.id.tv_next at the break and the last two are never searched.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_current_index;
      TextView tvCurrentIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentIndex == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ShapeTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      ShapeTextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      id = R.id.vp_question;
      ViewPager2 vpQuestion = ViewBindings.findChildViewById(rootView, id);
      if (vpQuestion == null) {
        break missingId;
      }

      return new ActivityMonthExamAnsweringBinding((ConstraintLayout) rootView, clBottom, titleBar,
          tvCurrentIndex, tvNext, tvPrevious, vpQuestion);
    }
    // The full resource name makes the failure message identify the id by name rather than by its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
