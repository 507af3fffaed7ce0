/*
 * Binds the activity_find_password layout and exposes its phone and verification-code containers,
 * two input fields, a title bar and two buttons. inflate inflates the layout and delegates to
 * bind, which looks up all seven children in a fixed order. Binding stops at the first child not
 * found with a NullPointerException naming it. When all children are present, the private
 * constructor stores them and getRoot returns the root.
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

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clPhoneNumber and clVerifyCode share a type and are told apart only by their ids.
   */
  @NonNull
  public final ShapeConstraintLayout clPhoneNumber;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

  /**
   * Plain android EditText fields, unlike the shape-library containers and buttons around them.
   */
  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  @NonNull
  public final ShapeTextView tvNextStep;

  /**
   * Private, so all seven fields are set only from successful lookups in bind.
   */
  private ActivityFindPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhoneNumber, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvGetVerifyCode, @NonNull ShapeTextView tvNextStep) {
    this.rootView = rootView;
    this.clPhoneNumber = clPhoneNumber;
    this.clVerifyCode = clVerifyCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is attached nowhere and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups follow this order, so if et_verify_code and tv_next_step are both missing, only
      // et_verify_code is reported.
      id = R.id.cl_phone_number;
      ShapeConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = R.id.cl_verify_code;
      ShapeConstraintLayout clVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCode == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      ShapeTextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      // The cast runs last, so every missing child is reported before a wrong root type causes
      // ClassCastException.
      return new ActivityFindPasswordBinding((ConstraintLayout) rootView, clPhoneNumber,
          clVerifyCode, etPhoneNumber, etVerifyCode, titleBar, tvGetVerifyCode, tvNextStep);
    }
    // Resource names read package:type/entry, e.g. "com.cydeto.schoolyard:id/tv_get_verify_code".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
