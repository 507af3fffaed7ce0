/*
 * Binds the login screen's views to the fields of a LoginActivity and sends clicks on four views
 * to its onClick method. The constructor looks each view up by id under the given root view.
 * ButterKnife's findRequiredView and findRequiredViewAsType throw when an id is missing or has the
 * wrong type, so the layout must contain every listed id. The clicked views are kept in fields so
 * that unbind can detach their listeners and clear every reference. unbind can run only once,
 * because a second call throws.
 */
package com.cydeto.schoolyard.ui.user.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields hold the clicked views only so that unbind can remove their listeners.
   */
  private View view7f080349;

  private View view7f0803b1;

  private View view7f080339;

  private View view7f080368;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    // iv_password_visible is both a field and a click target, so it is found once as a plain View.
    // It is then cast for the field, and the same View receives the listener.
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'iv_password_visible' and method 'onClick'");
    target.iv_password_visible = Utils.castView(view, R.id.iv_password_visible, "field 'iv_password_visible'", ImageView.class);
    view7f080349 = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ck_protocol = Utils.findRequiredViewAsType(source, R.id.ck_protocol, "field 'ck_protocol'", CheckBox.class);
    target.tv_user_software_protocol = Utils.findRequiredViewAsType(source, R.id.tv_user_software_protocol, "field 'tv_user_software_protocol'", TextView.class);
    // iv_back, tv_forget_password and tv_login have no field in the activity; only their View is
    // kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    view7f0803b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is cleared right after this check, so a repeated unbind throws here instead of
    // working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.civ_head = null;
    target.et_phone_number = null;
    target.et_password = null;
    target.iv_password_visible = null;
    target.ck_protocol = null;
    target.tv_user_software_protocol = null;

    // Each listener is removed before its reference is dropped, so a late click cannot call back
    // into the activity.
    view7f080349.setOnClickListener(null);
    view7f080349 = null;
    view7f080339.setOnClickListener(null);
    view7f080339 = null;
    view7f0803b1.setOnClickListener(null);
    view7f0803b1 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
  }
}
