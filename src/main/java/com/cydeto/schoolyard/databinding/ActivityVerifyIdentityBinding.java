/*
 * Wraps the activity_verify_identity layout and resolves four descendant views into typed final
 * fields: a ShapeConstraintLayout, an EditText, a TitleBar and a ShapeTextView. Both inflate
 * overloads end in bind. bind searches the ids in a fixed order and reaches the private
 * constructor only when all four are present.
 */
package com.cydeto.schoolyard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.cydeto.schoolyard.R;

public final class ActivityVerifyIdentityBinding implements ViewBinding {
  /**
   * Root given to bind; it must be a ConstraintLayout or bind's cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvNextStep;

  private ActivityVerifyIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPassword, @NonNull EditText etPassword,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvNextStep) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.etPassword = etPassword;
    this.titleBar = titleBar;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so a parent only sets layout params. addView attaches afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verify_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyIdentityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id tracks the current lookup. If et_password is missing, the clPassword already found is
    // dropped, title_bar and tv_next_step are not searched, and the message names et_password.
    missingId: {
      id = R.id.cl_password;
      ShapeConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      ShapeTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      return new ActivityVerifyIdentityBinding((ConstraintLayout) rootView, clPassword, etPassword,
          titleBar, tvNextStep);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
