/*
 * Holds typed references to the nine views of the item_student_timetable_course layout, whose root
 * is a ShapeLinearLayout. Callers either inflate through one of the inflate overloads or pass an
 * already inflated root to bind. bind looks up each child by resource ID in a fixed order and
 * creates the holder only after all nine are found. The first missing child stops the lookups with
 * a NullPointerException that names its resource.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ItemStudentTimetableCourseBinding implements ViewBinding {
  /**
   * Returned by getRoot. Unlike the month-exam bindings, no public field points to the root.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clTimetableCourseInfo;

  @NonNull
  public final ShapeConstraintLayout clTimetableStatus;

  /**
   * A Fresco SimpleDraweeView, so the layout must declare that exact class for this ID.
   */
  @NonNull
  public final SimpleDraweeView ivCourseLanguageType;

  @NonNull
  public final TextView tvCourseAddressInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final ShapeTextView tvCourseType;

  @NonNull
  public final ShapeTextView tvIsOnline;

  @NonNull
  public final ShapeTextView tvSignStatus;

  /**
   * Only bind calls this, after every reference has passed its null check.
   */
  private ItemStudentTimetableCourseBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeConstraintLayout clTimetableCourseInfo,
      @NonNull ShapeConstraintLayout clTimetableStatus,
      @NonNull SimpleDraweeView ivCourseLanguageType, @NonNull TextView tvCourseAddressInfo,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull ShapeTextView tvCourseType, @NonNull ShapeTextView tvIsOnline,
      @NonNull ShapeTextView tvSignStatus) {
    this.rootView = rootView;
    this.clTimetableCourseInfo = clTimetableCourseInfo;
    this.clTimetableStatus = clTimetableStatus;
    this.ivCourseLanguageType = ivCourseLanguageType;
    this.tvCourseAddressInfo = tvCourseAddressInfo;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseType = tvCourseType;
    this.tvIsOnline = tvIsOnline;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the new root detached and without layout params from a parent.
   */
  @NonNull
  public static ItemStudentTimetableCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentTimetableCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below, and only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_student_timetable_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first of the nine IDs that the view tree lacks. IDs later in the order are not
   * checked.
   */
  @NonNull
  public static ItemStudentTimetableCourseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception can name the ID that failed.
    int id;
    // A break jumps past the return to the code that reports the failure.
    missingId: {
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
      // findChildViewById searches below rootView, not rootView itself, so the root cannot satisfy
      // any of these IDs.
      SimpleDraweeView ivCourseLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLanguageType == null) {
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

      id = R.id.tv_sign_status;
      ShapeTextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ShapeLinearLayout.
      return new ItemStudentTimetableCourseBinding((ShapeLinearLayout) rootView,
          clTimetableCourseInfo, clTimetableStatus, ivCourseLanguageType, tvCourseAddressInfo,
          tvCourseName, tvCourseTime, tvCourseType, tvIsOnline, tvSignStatus);
    }
    // Resolves the numeric ID to its resource name, so the message shows a name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
