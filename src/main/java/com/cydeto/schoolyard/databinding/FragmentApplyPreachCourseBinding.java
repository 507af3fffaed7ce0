/*
 * Binds the fragment_apply_preach_course layout, whose ConstraintLayout root must contain eight
 * children: seven TextViews and one ShapeTextView. The inflate overloads create the tree from the
 * layout resource and route it through bind, so every path to an instance runs the same lookups.
 * If the layout lacks any of the ids, bind throws instead of returning a binding with null fields.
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

public final class FragmentApplyPreachCourseBinding implements ViewBinding {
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

  private FragmentApplyPreachCourseBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the exact view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentApplyPreachCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller must place getRoot() in
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyPreachCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded: false keeps the inflater from attaching, while
    // the parent still supplies layout params, and the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_apply_preach_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyPreachCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null, so only one missing id is reported
    // even when several are absent. For example, with tv_address present but tv_apply absent, id
    // equals R.id.tv_apply when the break leaves the block.
    missingId: {
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      // The found view is cast to the declared type, so a view with this id that is not a
      // ShapeTextView raises ClassCastException rather than the missing-view error.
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

      // The root is cast only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException, never the missing-view exception.
      return new FragmentApplyPreachCourseBinding((ConstraintLayout) rootView, tvAddress, tvApply,
          tvClassName, tvClassRoomName, tvEndTime, tvStartDate, tvStartTime, tvTeacherName);
    }
    // getResourceName returns a name of the form package:id/entry, such as one ending in
    // id/tv_apply for the example above, and it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
