/*
 * Binds the eleven child views of the single-course publishing form to fields: two
 * ConstraintLayout rows, eight text views and tvPublish, a ShapeTextView. Either inflate overload
 * builds the view tree from the layout and passes it to bind. bind looks each view up by ID in a
 * fixed order and builds the binding only when all eleven are found. Callers then read the public
 * final fields and use getRoot as the view to show.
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

import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

/**
 * Binding for fragment_single_publish_course: the form for publishing a single
 * course.
 */
public final class FragmentSinglePublishCourseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clClassRoom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassRoomName;

  @NonNull
  public final TextView tvCourseStyle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final ShapeTextView tvPublish;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeacherName;

  private FragmentSinglePublishCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clClassRoom,
      @NonNull TextView tvAddress, @NonNull TextView tvClassName,
      @NonNull TextView tvClassRoomName, @NonNull TextView tvCourseStyle,
      @NonNull TextView tvEndTime, @NonNull ShapeTextView tvPublish, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clClassRoom = clClassRoom;
    this.tvAddress = tvAddress;
    this.tvClassName = tvClassName;
    this.tvClassRoomName = tvClassRoomName;
    this.tvCourseStyle = tvCourseStyle;
    this.tvEndTime = tvEndTime;
    this.tvPublish = tvPublish;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSinglePublishCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not applied until the view
    // is added to a parent with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSinglePublishCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses the parent for layout params. Attaching
    // happens separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_single_publish_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSinglePublishCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves the ID of the first view
    // not found for the message after the block.
    missingId: {
      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_class_room;
      ConstraintLayout clClassRoom = ViewBindings.findChildViewById(rootView, id);
      if (clClassRoom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_class_room_name;
      TextView tvClassRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassRoomName == null) {
        break missingId;
      }

      id = R.id.tv_course_style;
      TextView tvCourseStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseStyle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      // findChildViewById is generic. A view of another type under this ID fails with
      // ClassCastException at this assignment rather than being reported as missing.
      ShapeTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentSinglePublishCourseBinding((ConstraintLayout) rootView, clAddress,
          clClassRoom, tvAddress, tvClassName, tvClassRoomName, tvCourseStyle, tvEndTime,
          tvPublish, tvStartDate, tvStartTime, tvTeacherName);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
