/*
 * Binds a picker item layout with a ConstraintLayout root and one required text view. inflate
 * produces the view tree, and bind confirms the text view exists before building the binding
 * through the private constructor.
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

public final class LayoutPickerClassItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClassName;

  private LayoutPickerClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickerClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, which leaves placement and
    // layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickerClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_picker_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickerClassItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_class_name;
      // There is a single lookup: if tv_class_name is absent, the break leaves id set to its ID
      // for the error message.
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // The cast happens after the lookup, so the root must be a ConstraintLayout for this line to
      // succeed.
      return new LayoutPickerClassItemBinding((ConstraintLayout) rootView, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
