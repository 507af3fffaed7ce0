/*
 * Connects FindPwdVerifyCodeActivity's view fields and its click handler to the layout. The
 * constructor looks up each view by id and stores it in the activity. It routes clicks on the
 * resend, back and next-step views to the activity's single onClick. unbind reverses this by
 * clearing the fields and listeners and detaching the target, and it may run only once.
 */
package com.cydeto.schoolyard.ui.user.forgetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class FindPwdVerifyCodeActivity_ViewBinding implements Unbinder {
  private FindPwdVerifyCodeActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove the listeners set on
   * them.
   */
  private View view7f090699;

  private View view7f09024e;

  private View view7f09066b;

  public FindPwdVerifyCodeActivity_ViewBinding(FindPwdVerifyCodeActivity target) {
    // When only the activity is given, views are searched for in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FindPwdVerifyCodeActivity_ViewBinding(final FindPwdVerifyCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error that is thrown when a required view is missing
    // or has another type.
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.tv_send_verify_code_tip = Utils.findRequiredViewAsType(source, R.id.tv_send_verify_code_tip, "field 'tv_send_verify_code_tip'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", EditText.class);
    // This view is both a field and a click target, so it is found first and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_resend_verify_code, "field 'tv_resend_verify_code' and method 'onClick'");
    target.tv_resend_verify_code = Utils.castView(view, R.id.tv_resend_verify_code, "field 'tv_resend_verify_code'", TextView.class);
    view7f090699 = view;
    // Debounced listener: rapid repeat clicks are dropped. Every click lands in the same onClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_step, "method 'onClick'");
    view7f09066b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPwdVerifyCodeActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.tv_send_verify_code_tip = null;
    target.tv_phone_number = null;
    target.et_verify_code = null;
    target.tv_resend_verify_code = null;

    // Removing the listeners stops them from holding the activity through its views.
    view7f090699.setOnClickListener(null);
    view7f090699 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f09066b.setOnClickListener(null);
    view7f09066b = null;
  }
}
