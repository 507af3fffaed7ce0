/*
 * Exposes the seven views of the activity_activation layout as typed final fields. The inflate
 * overloads inflate the layout and delegate to bind, which finds each view by id in declaration
 * order. bind either returns a fully populated instance or throws a NullPointerException naming
 * the first absent id. The instance keeps no state besides these references and the root, which
 * getRoot returns.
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

public final class ActivityActivationBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout clPhoneNumber;

  @NonNull
  public final ShapeConstraintLayout clVerifyCode;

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

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so the only way to get an instance is bind, which checks every argument for null
   * before calling here. The root is stored as the cast ConstraintLayout.
   */
  private ActivityActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhoneNumber,
      @NonNull ShapeConstraintLayout clVerifyCode, @NonNull EditText etPhoneNumber,
      @NonNull EditText etVerifyCode, @NonNull TitleBar titleBar,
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
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The result is detached and carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params can be applied, and attaching is left false.
    // The root is added by hand below when requested, which keeps the view given to bind the
    // layout root itself.
    View root = inflater.inflate(R.layout.activity_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivationBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run one by one, and id is updated before each, so a null result breaks out with
    // id naming that view. For example, if et_verify_code is missing, the first three lookups
    // succeed, id is R.id.et_verify_code, and the title bar and the two text views are never
    // looked up.
    missingId: {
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

      // Reached only when all seven lookups returned views. The cast requires the layout root to
      // be a ConstraintLayout.
      return new ActivityActivationBinding((ConstraintLayout) rootView, clPhoneNumber, clVerifyCode,
          etPhoneNumber, etVerifyCode, titleBar, tvGetVerifyCode, tvNextStep);
    }
    // Resolves the id left by the failed step into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
