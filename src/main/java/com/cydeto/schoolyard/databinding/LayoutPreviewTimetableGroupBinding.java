/*
 * Binds layout_preview_timetable_group, whose root is a ConstraintLayout holding one group name
 * text. The root itself is exposed twice: as the private rootView behind getRoot and as the public
 * clGroupRoot, both pointing to the same object. inflate creates the tree and delegates to bind,
 * which throws a NullPointerException naming tv_group_name if that child is absent.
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

import com.cydeto.schoolyard.R;

/**
 * <p>说明: 查看课表 item 分组 layout_preview_timetable_group
 */
public final class LayoutPreviewTimetableGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind assigns the cast root to both. Changes made through
   * either field affect the one view.
   */
  @NonNull
  public final ConstraintLayout clGroupRoot;

  @NonNull
  public final TextView tvGroupName;

  private LayoutPreviewTimetableGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupRoot, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.clGroupRoot = clGroupRoot;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreviewTimetableGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreviewTimetableGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root itself when attachToParent is true. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_preview_timetable_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreviewTimetableGroupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it can never be the missing view. Only
      // tv_group_name can trigger the break.
      ConstraintLayout clGroupRoot = (ConstraintLayout) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new LayoutPreviewTimetableGroupBinding((ConstraintLayout) rootView, clGroupRoot,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
