/*
 * Binds a picker item layout whose ConstraintLayout root must contain one text view, exposed as a
 * public final field. Both inflate overloads pass the inflated root to bind, which is also the
 * entry point for a root inflated elsewhere.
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

public final class LayoutPickerTeacherItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTeacherName;

  private LayoutPickerTeacherItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTeacherName) {
    // Both references are stored once and never change, so a binding stays tied to the tree it was
    // built from.
    this.rootView = rootView;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerTeacherItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached and no parent supplies layout params, so the caller must add the root to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerTeacherItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_picker_teacher_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerTeacherItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_teacher_name;
      // findChildViewById searches only the root's descendants, so the text view cannot be the
      // root itself.
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      return new LayoutPickerTeacherItemBinding((ConstraintLayout) rootView, tvTeacherName);
    }
    // For example, a layout without tv_teacher_name throws NullPointerException with the message
    // "Missing required view with ID: <package>:id/tv_teacher_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
