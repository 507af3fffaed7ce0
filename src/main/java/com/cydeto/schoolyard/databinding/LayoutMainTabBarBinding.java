/*
 * Binds a layout holding three LinearLayouts, three ImageViews and three ShapeTextViews under a
 * ConstraintLayout root, and exposes all nine as public final fields. The static inflate methods
 * create the tree. bind then checks nine IDs in a fixed order and stops at the first absent one,
 * so the constructor only ever receives views that were found. Nothing is shared between
 * instances; each binding refers to one inflated tree.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutMainTabBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final ImageView ivTimetable;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llStudy;

  @NonNull
  public final LinearLayout llTimetable;

  @NonNull
  public final ShapeTextView tvMe;

  @NonNull
  public final ShapeTextView tvStudy;

  @NonNull
  public final ShapeTextView tvTimetable;

  /**
   * All nine children arrive already checked by bind, so the constructor only copies references
   * and does no checks of its own.
   */
  private LayoutMainTabBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMe,
      @NonNull ImageView ivStudy, @NonNull ImageView ivTimetable, @NonNull LinearLayout llMe,
      @NonNull LinearLayout llStudy, @NonNull LinearLayout llTimetable,
      @NonNull ShapeTextView tvMe, @NonNull ShapeTextView tvStudy,
      @NonNull ShapeTextView tvTimetable) {
    this.rootView = rootView;
    this.ivMe = ivMe;
    this.ivStudy = ivStudy;
    this.ivTimetable = ivTimetable;
    this.llMe = llMe;
    this.llStudy = llStudy;
    this.llTimetable = llTimetable;
    this.tvMe = tvMe;
    this.tvStudy = tvStudy;
    this.tvTimetable = tvTimetable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainTabBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the root comes back detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainTabBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root, not the parent.
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_main_tab_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainTabBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // findChildViewById only looks below rootView, so these IDs must belong to descendants, not
      // to the root itself.
      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_study;
      ImageView ivStudy = ViewBindings.findChildViewById(rootView, id);
      if (ivStudy == null) {
        break missingId;
      }

      id = R.id.iv_timetable;
      ImageView ivTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivTimetable == null) {
        break missingId;
      }

      // The LinearLayouts are looked up after the three images, so if both iv_me and ll_me are
      // missing, the error names iv_me.
      id = R.id.ll_me;
      LinearLayout llMe = ViewBindings.findChildViewById(rootView, id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_study;
      LinearLayout llStudy = ViewBindings.findChildViewById(rootView, id);
      if (llStudy == null) {
        break missingId;
      }

      id = R.id.ll_timetable;
      LinearLayout llTimetable = ViewBindings.findChildViewById(rootView, id);
      if (llTimetable == null) {
        break missingId;
      }

      id = R.id.tv_me;
      ShapeTextView tvMe = ViewBindings.findChildViewById(rootView, id);
      if (tvMe == null) {
        break missingId;
      }

      id = R.id.tv_study;
      ShapeTextView tvStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvStudy == null) {
        break missingId;
      }

      id = R.id.tv_timetable;
      ShapeTextView tvTimetable = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetable == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned views; the cast then requires a
      // ConstraintLayout root.
      return new LayoutMainTabBarBinding((ConstraintLayout) rootView, ivMe, ivStudy, ivTimetable,
          llMe, llStudy, llTimetable, tvMe, tvStudy, tvTimetable);
    }
    // For example, with tv_timetable absent, the last check breaks with id equal to
    // R.id.tv_timetable, and the exception reads "Missing required view with ID:
    // <package>:id/tv_timetable".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
