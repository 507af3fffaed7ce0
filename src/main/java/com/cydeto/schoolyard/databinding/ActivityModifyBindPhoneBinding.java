/*
 * Gives typed access to the views of the activity_modify_bind_phone layout: two EditText fields,
 * two ShapeConstraintLayout containers, a TitleBar and two ShapeTextViews. An instance comes
 * either from inflate, which delegates to bind, or from bind called on a tree that already exists.
 * bind resolves seven ids in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ActivityModifyBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ShapeTextView tvBind;

  @NonNull
  public final ShapeTextView tvGetVerifyCode;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityModifyBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPhoneNumber, @NonNull ShapeConstraintLayout clVerifyCode,
      @NonNull EditText etPhoneNumber, @NonNull EditText etVerifyCode, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvBind, @NonNull ShapeTextView tvGetVerifyCode) {
    this.rootView = rootView;
    this.clPhoneNumber = clPhoneNumber;
    this.clVerifyCode = clVerifyCode;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.tvBind = tvBind;
    this.tvGetVerifyCode = tvGetVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from the inflater and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach left false keeps the returned view the layout root, which bind needs;
    // the parent only shapes the layout params, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.activity_modify_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if cl_phone_number is found but cl_verify_code is not, the second lookup breaks
    // with id = R.id.cl_verify_code, and et_phone_number and every later id are never searched.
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

      id = R.id.tv_bind;
      ShapeTextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      ShapeTextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all seven lookups have passed.
      return new ActivityModifyBindPhoneBinding((ConstraintLayout) rootView, clPhoneNumber,
          clVerifyCode, etPhoneNumber, etVerifyCode, titleBar, tvBind, tvGetVerifyCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
