/*
 * Binds a layout of ten child views under a ShapeLinearLayout root: two ShapeConstraintLayouts,
 * two ImageViews, three TextViews and three ShapeTextViews. Callers get a binding either by
 * inflating the layout or by passing an already inflated root to bind. bind looks up all ten
 * children in a fixed order and fails on the first absent one, so a binding never holds a null
 * field. getRoot returns the ShapeLinearLayout type, so callers need no cast.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutCourseTeacherTimetableBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clTimetableCourseInfo;

  @NonNull
  public final ShapeConstraintLayout clTimetableStatus;

  @NonNull
  public final ImageView ivCourseLanguageType;

  @NonNull
  public final ImageView ivCourseStatus;

  @NonNull
  public final TextView tvCourseAddressInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final ShapeTextView tvCourseStatus;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final ShapeTextView tvCourseType;

  @NonNull
  public final ShapeTextView tvIsOnline;

  /**
   * Private so that bind is the only way to create an instance, which guarantees that every field
   * was found in the tree under rootView.
   */
  private LayoutCourseTeacherTimetableBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeConstraintLayout clTimetableCourseInfo,
      @NonNull ShapeConstraintLayout clTimetableStatus,
      @NonNull ImageView ivCourseLanguageType, @NonNull ImageView ivCourseStatus,
      @NonNull TextView tvCourseAddressInfo, @NonNull TextView tvCourseName,
      @NonNull ShapeTextView tvCourseStatus, @NonNull TextView tvCourseTime,
      @NonNull ShapeTextView tvCourseType, @NonNull ShapeTextView tvIsOnline) {
    this.rootView = rootView;
    this.clTimetableCourseInfo = clTimetableCourseInfo;
    this.clTimetableStatus = clTimetableStatus;
    this.ivCourseLanguageType = ivCourseLanguageType;
    this.ivCourseStatus = ivCourseStatus;
    this.tvCourseAddressInfo = tvCourseAddressInfo;
    this.tvCourseName = tvCourseName;
    this.tvCourseStatus = tvCourseStatus;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
    this.tvIsOnline = tvIsOnline;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseTeacherTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached and the caller
    // decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCourseTeacherTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets the parent's type produce layout
    // params for the root, yet keeps inflate returning the root itself. The attach then happens
    // here, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_course_teacher_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseTeacherTimetableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup overwrites id first. If, say, iv_course_status is the first view missing, the
      // block breaks with id equal to R.id.iv_course_status, and the six lookups after it never
      // run.
      id = R.id.cl_timetable_course_info;
      ShapeConstraintLayout clTimetableCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTimetableCourseInfo == null) {
        break missingId;
      }

      id = R.id.cl_timetable_status;
      ShapeConstraintLayout clTimetableStatus = ViewBindings.findChildViewById(rootView, id);
      if (clTimetableStatus == null) {
        break missingId;
      }

      id = R.id.iv_course_language_type;
      ImageView ivCourseLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLanguageType == null) {
        break missingId;
      }

      id = R.id.iv_course_status;
      ImageView ivCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_address_info;
      TextView tvCourseAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_status;
      // The result of findChildViewById is assigned to a ShapeTextView here, so a tv_course_status
      // of another view class fails with ClassCastException rather than with the missing-view
      // error.
      ShapeTextView tvCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStatus == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      ShapeTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_is_online;
      ShapeTextView tvIsOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOnline == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ShapeLinearLayout only shows up as an
      // error after all ten children have been found.
      return new LayoutCourseTeacherTimetableBinding((ShapeLinearLayout) rootView,
          clTimetableCourseInfo, clTimetableStatus, ivCourseLanguageType, ivCourseStatus,
          tvCourseAddressInfo, tvCourseName, tvCourseStatus, tvCourseTime, tvCourseType, tvIsOnline
          );
    }
    // Reached only through a break; getResourceName turns the saved id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
