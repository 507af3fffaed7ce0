/*
 * Binds layout_timetable_empty, a LinearLayout with no referenced children, so the binding only
 * wraps the root for getRoot. bind skips all ID lookups and fails only on a null root or a root of
 * another type.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cydeto.schoolyard.R;

/**
 * <p>说明: 课表 item 课程安排为空 layout_timetable_empty
 */
public final class LayoutTimetableEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutTimetableEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimetableEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimetableEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_timetable_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimetableEmptyBinding bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup exists that would otherwise surface a null
    // root. The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    return new LayoutTimetableEmptyBinding((LinearLayout) rootView);
  }
}
