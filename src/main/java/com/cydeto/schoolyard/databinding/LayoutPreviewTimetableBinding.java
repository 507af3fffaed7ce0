/*
 * Binds the layout_preview_timetable layout, which has nine required child views under a
 * ShapeConstraintLayout root. The inflate overloads create the view tree and hand it to bind. bind
 * looks up every child by ID in a fixed order and stores the results in public final fields for
 * callers to fill. If any child is absent, construction stops at the first one found missing and a
 * NullPointerException names its resource. So an ID renamed in the XML has to be renamed in the
 * lookups here as well.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

/**
 * <p>说明: 查看课表 item layout_preview_timetable
 */
public final class LayoutPreviewTimetableBinding implements ViewBinding {
  /**
   * Root view. getRoot returns this same instance, which bind casts from the view passed in.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDateInfo;

  @NonNull
  public final TextView tvCourseInfo;

  @NonNull
  public final ShapeTextView tvCourseType;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final ShapeTextView tvWeek;

  /**
   * Typed as plain View, so a widget of any class with ID v_point satisfies the lookup. The
   * narrower-typed fields instead throw ClassCastException in bind if the XML widget has another
   * class.
   */
  @NonNull
  public final View vPoint;

  private LayoutPreviewTimetableBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llDateInfo,
      @NonNull TextView tvCourseInfo, @NonNull ShapeTextView tvCourseType,
      @NonNull ShapeTextView tvDate, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull ShapeTextView tvWeek, @NonNull View vPoint) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llDateInfo = llDateInfo;
    this.tvCourseInfo = tvCourseInfo;
    this.tvCourseType = tvCourseType;
    this.tvDate = tvDate;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvWeek = tvWeek;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand when asked. That step calls parent.addView,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_preview_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed.
    // With several views missing, the earliest in this order is reported, for example iv_status
    // before ll_date_info.
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_date_info;
      LinearLayout llDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_info;
      TextView tvCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseInfo == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      ShapeTextView tvCourseType = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_text1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tv_week;
      ShapeTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_point;
      View vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ShapeConstraintLayout.
      return new LayoutPreviewTimetableBinding((ShapeConstraintLayout) rootView, ivStatus,
          llDateInfo, tvCourseInfo, tvCourseType, tvDate, tvText1, tvText2, tvWeek, vPoint);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, for
    // example one ending in id/tv_week when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
