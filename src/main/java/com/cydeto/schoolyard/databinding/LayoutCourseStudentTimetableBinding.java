/*
 * Gives typed access to one row view made of an icon, three text fields and a shaped status label
 * under a ShapeConstraintLayout root. inflate creates the row from its layout and passes it to
 * bind. bind resolves five children under the root in a fixed order, then either builds the
 * binding through the private constructor or throws a NullPointerException naming the first absent
 * one. Once built, the five public fields and the root returned by getRoot are never reassigned.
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
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class LayoutCourseStudentTimetableBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseLanguageType;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Declared as ShapeTextView, so the view found at tv_sign_status must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvSignStatus;

  /**
   * Private so that only bind, after checking all five children, can create an instance.
   */
  private LayoutCourseStudentTimetableBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivCourseLanguageType, @NonNull TextView tvCourseInfo,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime,
      @NonNull ShapeTextView tvSignStatus) {
    this.rootView = rootView;
    this.ivCourseLanguageType = ivCourseLanguageType;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.tvSignStatus = tvSignStatus;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCourseStudentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null; with false, a given parent only
   * shapes the layout params of the inflated root.
   */
  @NonNull
  public static LayoutCourseStudentTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_student_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCourseStudentTimetableBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error message.
    int id;
    // Order decides the reported id: if both tv_course_time and tv_sign_status are absent, the
    // search stops at tv_course_time and only that one is named.
    missingId: {
      id = R.id.iv_course_language_type;
      ImageView ivCourseLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLanguageType == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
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

      id = R.id.tv_sign_status;
      ShapeTextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      // The root is cast only here, so a layout whose root is not a ShapeConstraintLayout passes
      // every child check and then fails with ClassCastException.
      return new LayoutCourseStudentTimetableBinding((ShapeConstraintLayout) rootView,
          ivCourseLanguageType, tvCourseInfo, tvCourseName, tvCourseTime, tvSignStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. com.cydeto.schoolyard:id/tv_course_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
