/*
 * Binds the four child views of the activity_account_safety layout to final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the views up by id in order
 * and throws a NullPointerException naming the first id it cannot find. The built object holds
 * only these references and the root returned by getRoot.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.cydeto.schoolyard.R;

public final class ActivityAccountSafetyBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout clAccount;

  @NonNull
  public final ShapeConstraintLayout clDestroyAccount;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Root of the inflated layout. bind casts it to ConstraintLayout, so a root element of another
   * type raises ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAccountSafetyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout clAccount,
      @NonNull ShapeConstraintLayout clDestroyAccount, @NonNull TitleBar titleBar,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.clAccount = clAccount;
    this.clDestroyAccount = clDestroyAccount;
    this.titleBar = titleBar;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, then adds the root
    // itself. This way the value handed to bind is the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_account_safety, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSafetyBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the id whose lookup returned null. For example, if only the
    // title bar is absent, the first two lookups succeed and id ends as R.id.title_bar.
    missingId: {
      id = R.id.cl_account;
      ShapeConstraintLayout clAccount = ViewBindings.findChildViewById(rootView, id);
      if (clAccount == null) {
        break missingId;
      }

      id = R.id.cl_destroy_account;
      ShapeConstraintLayout clDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccount == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      return new ActivityAccountSafetyBinding((ConstraintLayout) rootView, clAccount,
          clDestroyAccount, titleBar, tvPhoneNumber);
    }
    // Reached only through a break above, so id names a view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
