/*
 * Binds the sign record item layout, rooted in a ShapeLinearLayout that holds two
 * ShapeConstraintLayout groups, an image view and four text views, one of them a ShapeTextView.
 * inflate creates the views detached, adds the root to parent only on request and passes it to
 * bind. bind resolves the seven children in a fixed order and builds the binding once every lookup
 * has succeeded. The first missing child ends the search with a NullPointerException naming its
 * resource.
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

public final class ItemSignRecordBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout so getRoot returns it without a cast; bind requires the root it is
   * given to be of that class.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clTimetableCourseInfo;

  @NonNull
  public final ShapeConstraintLayout clTimetableStatus;

  @NonNull
  public final ImageView ivCourseLanguageType;

  @NonNull
  public final TextView tvCourseAddressInfo;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final ShapeTextView tvSignStatus;

  @NonNull
  public final TextView tvSignTime;

  /**
   * Only bind calls this, after all seven lookups have succeeded, so none of the public fields can
   * be null.
   */
  private ItemSignRecordBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeConstraintLayout clTimetableCourseInfo,
      @NonNull ShapeConstraintLayout clTimetableStatus, @NonNull ImageView ivCourseLanguageType,
      @NonNull TextView tvCourseAddressInfo, @NonNull TextView tvCourseName,
      @NonNull ShapeTextView tvSignStatus, @NonNull TextView tvSignTime) {
    this.rootView = rootView;
    this.clTimetableCourseInfo = clTimetableCourseInfo;
    this.clTimetableStatus = clTimetableStatus;
    this.ivCourseLanguageType = ivCourseLanguageType;
    this.tvCourseAddressInfo = tvCourseAddressInfo;
    this.tvCourseName = tvCourseName;
    this.tvSignStatus = tvSignStatus;
    this.tvSignTime = tvSignTime;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with false the inflater returns the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.item_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because id is written before each lookup, a failure at, say, tv_sign_status leaves id at
      // R.id.tv_sign_status, and tv_sign_time is then never looked up.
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

      return new ItemSignRecordBinding((ShapeLinearLayout) rootView, clTimetableCourseInfo,
          clTimetableStatus, ivCourseLanguageType, tvCourseAddressInfo, tvCourseName, tvSignStatus,
          tvSignTime);
    }
    // Reached only through break missingId; the label shares its name with this local string,
    // which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
