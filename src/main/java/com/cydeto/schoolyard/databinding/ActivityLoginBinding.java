/*
 * Holds typed references to the views of the activity_login layout so callers reach them without
 * repeated id lookups. Both inflate overloads end in bind, which is also the entry point for a
 * view tree that already exists. bind looks up sixteen child views by id in a fixed order and only
 * then calls the private constructor. The outcome is either a binding whose every field is
 * non-null or a NullPointerException naming the first id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeCheckBox;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.cydeto.schoolyard.R;

/**
 * Implementing ViewBinding lets code that handles any binding ask for its root through getRoot
 * alone, without knowing the concrete view fields.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeCheckBox checkbox;

  @NonNull
  public final ShapeLinearLayout clStudentLogin;

  @NonNull
  public final ShapeLinearLayout clTeacherLogin;

  @NonNull
  public final ShapeEditText etPassword;

  @NonNull
  public final ShapeEditText etPhoneNumber;

  @NonNull
  public final ImageView ivLogoImage;

  @NonNull
  public final ImageView ivPasswordVisible;

  @NonNull
  public final LinearLayout llActiveAccount;

  @NonNull
  public final LinearLayout llFindPassword;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvLogin;

  @NonNull
  public final TextView tvSoftProtocol;

  @NonNull
  public final ShapeTextView tvStudentLogin;

  @NonNull
  public final ShapeTextView tvTeacherLogin;

  @NonNull
  public final ShapeView vStudentLogin;

  @NonNull
  public final ShapeView vTeacherLogin;

  /**
   * Private, so bind is the only way to obtain an instance; bind breaks out on the first null
   * lookup, so every argument that reaches here is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeCheckBox checkbox, @NonNull ShapeLinearLayout clStudentLogin,
      @NonNull ShapeLinearLayout clTeacherLogin, @NonNull ShapeEditText etPassword,
      @NonNull ShapeEditText etPhoneNumber, @NonNull ImageView ivLogoImage,
      @NonNull ImageView ivPasswordVisible, @NonNull LinearLayout llActiveAccount,
      @NonNull LinearLayout llFindPassword, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvLogin, @NonNull TextView tvSoftProtocol,
      @NonNull ShapeTextView tvStudentLogin, @NonNull ShapeTextView tvTeacherLogin,
      @NonNull ShapeView vStudentLogin, @NonNull ShapeView vTeacherLogin) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clStudentLogin = clStudentLogin;
    this.clTeacherLogin = clTeacherLogin;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivLogoImage = ivLogoImage;
    this.ivPasswordVisible = ivPasswordVisible;
    this.llActiveAccount = llActiveAccount;
    this.llFindPassword = llFindPassword;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvSoftProtocol = tvSoftProtocol;
    this.tvStudentLogin = tvStudentLogin;
    this.tvTeacherLogin = tvTeacherLogin;
    this.vStudentLogin = vStudentLogin;
    this.vTeacherLogin = vTeacherLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; with a null parent the inflater has
   * no parent type to build layout params from, so the root is left without them.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params of the parent's
    // type. Attaching is done separately below because inflating with attach set to true would
    // return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still holding the lookup that
    // failed. For example, if the checkbox and both containers are found but et_password is not,
    // the fourth lookup breaks with id = R.id.et_password. The twelve lookups after it are never
    // tried, so only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.checkbox;
      ShapeCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cl_student_login;
      ShapeLinearLayout clStudentLogin = ViewBindings.findChildViewById(rootView, id);
      if (clStudentLogin == null) {
        break missingId;
      }

      id = R.id.cl_teacher_login;
      ShapeLinearLayout clTeacherLogin = ViewBindings.findChildViewById(rootView, id);
      if (clTeacherLogin == null) {
        break missingId;
      }

      id = R.id.et_password;
      ShapeEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      ShapeEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.iv_logo_image;
      ImageView ivLogoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoImage == null) {
        break missingId;
      }

      id = R.id.iv_password_visible;
      ImageView ivPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (ivPasswordVisible == null) {
        break missingId;
      }

      id = R.id.ll_active_account;
      LinearLayout llActiveAccount = ViewBindings.findChildViewById(rootView, id);
      if (llActiveAccount == null) {
        break missingId;
      }

      id = R.id.ll_find_password;
      LinearLayout llFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (llFindPassword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_login;
      ShapeTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_soft_protocol;
      TextView tvSoftProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvSoftProtocol == null) {
        break missingId;
      }

      id = R.id.tv_student_login;
      ShapeTextView tvStudentLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentLogin == null) {
        break missingId;
      }

      id = R.id.tv_teacher_login;
      ShapeTextView tvTeacherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherLogin == null) {
        break missingId;
      }

      id = R.id.v_student_login;
      ShapeView vStudentLogin = ViewBindings.findChildViewById(rootView, id);
      if (vStudentLogin == null) {
        break missingId;
      }

      id = R.id.v_teacher_login;
      ShapeView vTeacherLogin = ViewBindings.findChildViewById(rootView, id);
      if (vTeacherLogin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the root to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkbox, clStudentLogin,
          clTeacherLogin, etPassword, etPhoneNumber, ivLogoImage, ivPasswordVisible, llActiveAccount,
          llFindPassword, titleBar, tvLogin, tvSoftProtocol, tvStudentLogin, tvTeacherLogin,
          vStudentLogin, vTeacherLogin);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // names the id rather than showing only its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never have to null-check a binding or its
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
