/*
 * Binds the fragment_cycle_publish_course layout, whose ConstraintLayout root must contain
 * thirteen children: two nested ConstraintLayouts, nine TextViews and one ShapeTextView. The
 * inflate overloads create that tree and hand it to bind, which looks up each child by id in a
 * fixed order. bind returns a fully populated binding only when every lookup succeeds, and
 * otherwise throws with the name of the first id it did not find.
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

public final class FragmentCyclePublishCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from tvAddress; both are looked up independently,
   * so neither reference is derived from the other.
   */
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
  public final TextView tvCycle;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  /**
   * The only ShapeTextView in this layout; everything else that shows text is a plain TextView.
   */
  @NonNull
  public final ShapeTextView tvPreview;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private; the single caller is bind, which passes views only after checking that each one is
   * non-null.
   */
  private FragmentCyclePublishCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAddress, @NonNull ConstraintLayout clClassRoom,
      @NonNull TextView tvAddress, @NonNull TextView tvClassName, @NonNull TextView tvClassRoomName,
      @NonNull TextView tvCourseStyle, @NonNull TextView tvCycle, @NonNull TextView tvEndDate,
      @NonNull TextView tvEndTime, @NonNull ShapeTextView tvPreview, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clAddress = clAddress;
    this.clClassRoom = clClassRoom;
    this.tvAddress = tvAddress;
    this.tvClassName = tvClassName;
    this.tvClassRoomName = tvClassRoomName;
    this.tvCourseStyle = tvCourseStyle;
    this.tvCycle = tvCycle;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvPreview = tvPreview;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root given to bind, already cast to ConstraintLayout when the binding was built.
    return rootView;
  }

  @NonNull
  public static FragmentCyclePublishCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyclePublishCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here; whether the view is added to it
    // depends solely on attachToParent below.
    View root = inflater.inflate(R.layout.fragment_cycle_publish_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyclePublishCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the thirteen steps stores the id before looking it up, so the error path can report
    // it. If tv_cycle were absent, the first six lookups would succeed, the seventh would break
    // out with id equal to R.id.tv_cycle, and the message would end with id/tv_cycle.
    missingId: {
      id = R.id.cl_address;
      // The search covers the subtree below rootView but not rootView itself; views nested inside
      // clAddress or clClassRoom are found as well.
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

      id = R.id.tv_cycle;
      TextView tvCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      // Declared type must match the layout: a non-ShapeTextView under tv_preview throws
      // ClassCastException here, not the missing-view exception.
      ShapeTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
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

      // The root is cast only after every child lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException on a layout that is otherwise complete.
      return new FragmentCyclePublishCourseBinding((ConstraintLayout) rootView, clAddress,
          clClassRoom, tvAddress, tvClassName, tvClassRoomName, tvCourseStyle, tvCycle, tvEndDate,
          tvEndTime, tvPreview, tvStartDate, tvStartTime, tvTeacherName);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
