/*
 * Wraps the activity_set_password layout and resolves six of its descendant views into typed final
 * fields. Both inflate overloads end in bind, which is the only caller of the private constructor.
 * bind looks each id up in a fixed order and throws on the first one it cannot find. An instance
 * holds only view references, and getRoot returns the same root view that bind was given.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the view it receives; any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout clPassword;

  @NonNull
  public final ShapeConstraintLayout clPasswordAgain;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvYes;

  /**
   * Private so that every instance comes from bind, which has already checked that none of the six
   * views is null.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clPassword, @NonNull ShapeConstraintLayout clPasswordAgain,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain, @NonNull TitleBar titleBar,
      @NonNull ShapeTextView tvYes) {
    this.rootView = rootView;
    this.clPassword = clPassword;
    this.clPasswordAgain = clPasswordAgain;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.titleBar = titleBar;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply the root's layout
    // params, and the attach is then done by addView. With attachToParent true the parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // id is set before every search, so after a break it holds the id that was missing. If
    // et_password is absent, the two layouts already found are dropped and the message names
    // et_password.
    missingId: {
      id = R.id.cl_password;
      ShapeConstraintLayout clPassword = ViewBindings.findChildViewById(rootView, id);
      if (clPassword == null) {
        break missingId;
      }

      id = R.id.cl_password_again;
      ShapeConstraintLayout clPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (clPasswordAgain == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_again;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      ShapeTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, clPassword,
          clPasswordAgain, etPassword, etPasswordAgain, titleBar, tvYes);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
