/*
 * Fills SignMapActivity's text views, relocation button, sign area and Baidu map view from the
 * given root and sends back-button taps to its onClick. Each lookup is required, so a missing id
 * or wrong view type stops binding with an exception. unbind nulls every bound field and the back
 * listener, and throws if run again.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cydeto.schoolyard.R;

/**
 * Binding for SignMapActivity. Views are required, so a missing id throws during binding.
 */
public class SignMapActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null afterwards marks the bindings as released.
   */
  private SignMapActivity target;

  /**
   * Only the back button gets a listener here; it is kept to remove it later.
   */
  private View ivBackView;

  @UiThread
  public SignMapActivity_ViewBinding(SignMapActivity target) {
    // Searches the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignMapActivity_ViewBinding(final SignMapActivity target, View source) {
    this.target = target;

    View view;
    // Each view is found and cast by type; a wrong type fails here with the field name in the
    // message.
    target.tv_sign_text = Utils.findRequiredViewAsType(source, R.id.tv_sign_text, "field 'tv_sign_text'", TextView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_enter_area = Utils.findRequiredViewAsType(source, R.id.tv_enter_area, "field 'tv_enter_area'", TextView.class);
    target.tv_sign_address = Utils.findRequiredViewAsType(source, R.id.tv_sign_address, "field 'tv_sign_address'", TextView.class);
    // Bound as a field only; no click handler is wired for it here.
    target.iv_re_location = Utils.findRequiredViewAsType(source, R.id.iv_re_location, "field 'iv_re_location'", ImageView.class);
    target.rl_sign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rl_sign'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // The back button is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debouncing stops rapid repeat taps from calling onClick more than once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignMapActivity target = this.target;
    // Fails instead of clearing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field so the activity stops referring to them.
    target.tv_sign_text = null;
    target.tv_sign_time = null;
    target.tv_time = null;
    target.tv_enter_area = null;
    target.tv_sign_address = null;
    target.iv_re_location = null;
    target.rl_sign = null;
    target.mapView = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
