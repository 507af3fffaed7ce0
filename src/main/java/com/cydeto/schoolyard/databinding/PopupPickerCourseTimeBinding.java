/*
 * Binds the popup_picker_course_time layout: a ShapeLinearLayout root holding cancel and yes
 * TextViews and two WheelViews, one for hours and one for minutes. inflate produces the view tree
 * and hands its root to bind. bind resolves the four children in order and returns a binding only
 * when all are found; otherwise it throws with the resource name of the first missing one.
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

import com.contrarywind.view.WheelView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.cydeto.schoolyard.R;

public final class PopupPickerCourseTimeBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  /**
   * Private so that bind's checks always come before construction.
   */
  private PopupPickerCourseTimeBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvYes, @NonNull WheelView wvHour,
      @NonNull WheelView wvMinute) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvYes = tvYes;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPickerCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPickerCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching happens below and only on
    // request.
    View root = inflater.inflate(R.layout.popup_picker_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPickerCourseTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order tv_cancel, tv_yes, wv_hour, wv_minute: with wv_hour and wv_minute both
      // missing, id holds R.id.wv_hour when the block is left, so that name is reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      // The views under wv_hour and wv_minute must be WheelViews, since the generic lookup casts
      // each result to its declared type.
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_minute;
      WheelView wvMinute = ViewBindings.findChildViewById(rootView, id);
      if (wvMinute == null) {
        break missingId;
      }

      // All four children were found; the root must still be a ShapeLinearLayout for the cast.
      return new PopupPickerCourseTimeBinding((ShapeLinearLayout) rootView, tvCancel, tvYes, wvHour,
          wvMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
