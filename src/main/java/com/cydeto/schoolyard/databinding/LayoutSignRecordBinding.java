/*
 * Gives typed field access to the views of the sign-record layout, so callers read them as fields
 * instead of looking each one up by id. Both inflate overloads create the layout and pass its root
 * to bind, which finds every required child and builds the instance through the private
 * constructor. bind can also be called directly on a view inflated elsewhere. All fields are final
 * and set only in the constructor, so any instance that is returned holds every view.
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

public final class LayoutSignRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to
   * ShapeConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivCourseLanguageType;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvSignInfo;

  @NonNull
  public final ShapeTextView tvSignStatus;

  @NonNull
  public final TextView tvSignTime;

  private LayoutSignRecordBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivCourseLanguageType, @NonNull TextView tvCourseName,
      @NonNull TextView tvSignInfo, @NonNull ShapeTextView tvSignStatus,
      @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.ivCourseLanguageType = ivCourseLanguageType;
    this.tvCourseName = tvCourseName;
    this.tvSignInfo = tvSignInfo;
    this.tvSignStatus = tvSignStatus;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters without
    // attaching the view yet. Attaching is left to addView, so passing true with a null parent
    // throws at that call.
    View root = inflater.inflate(R.layout.layout_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first view not found, leaving id on that view.
    // For example, if tv_course_name is absent, the icon is found, the second check breaks, and
    // the message names the id in the package:id/tv_course_name form.
    missingId: {
      id = R.id.iv_course_language_type;
      ImageView ivCourseLanguageType = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseLanguageType == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_sign_info;
      TextView tvSignInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInfo == null) {
        break missingId;
      }

      id = R.id.tv_sign_status;
      ShapeTextView tvSignStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSignStatus == null) {
        break missingId;
      }

      id = R.id.tv_sign_time;
      TextView tvSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTime == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeConstraintLayout; any other root type
      // throws ClassCastException here.
      return new LayoutSignRecordBinding((ShapeConstraintLayout) rootView, ivCourseLanguageType,
          tvCourseName, tvSignInfo, tvSignStatus, tvSignTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
