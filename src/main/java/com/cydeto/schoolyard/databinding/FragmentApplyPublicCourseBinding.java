/*
 * Binds the fragment_apply_public_course layout to a ConstraintLayout root holding eight required
 * children: seven TextViews and a ShapeTextView stored as tvApply. An instance is created only by
 * bind, which both inflate overloads call after creating the tree. bind resolves each id beneath
 * the root in a fixed order and fails with the first id it cannot find, so a binding that exists
 * always has every field set.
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

public final class FragmentApplyPublicCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ShapeTextView tvApply;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvClassRoomName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Reachable only from bind, which supplies non-null views for every argument.
   */
  private FragmentApplyPublicCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAddress, @NonNull ShapeTextView tvApply, @NonNull TextView tvClassName,
      @NonNull TextView tvClassRoomName, @NonNull TextView tvEndTime,
      @NonNull TextView tvStartDate, @NonNull TextView tvStartTime,
      @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvApply = tvApply;
    this.tvClassName = tvClassName;
    this.tvClassRoomName = tvClassRoomName;
    this.tvEndTime = tvEndTime;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object that was handed to bind; callers attach or display this view, not the individual
    // fields.
    return rootView;
  }

  @NonNull
  public static FragmentApplyPublicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result has no parent and no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyPublicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater never attaches; otherwise the returned view
    // would be the parent rather than the layout root, and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.fragment_apply_public_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyPublicCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor and lands at the error path with id
    // still set to the failed lookup. With all eight ids found, the block returns and the code
    // after it never runs.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      // tvApply must be a ShapeTextView in the layout; any other type under this id fails with
      // ClassCastException at this assignment.
      ShapeTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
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

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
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

      // Arguments follow the constructor's parameter order, which is alphabetical by field rather
      // than the order in the layout.
      return new FragmentApplyPublicCourseBinding((ConstraintLayout) rootView, tvAddress, tvApply,
          tvClassName, tvClassRoomName, tvEndTime, tvStartDate, tvStartTime, tvTeacherName);
    }
    // Turns the numeric id into its readable resource name so the exception states which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
