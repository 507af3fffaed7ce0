/*
 * Binds four view fields of ShoppingAddressActivity from a root view and routes clicks on iv_back
 * and tv_add_address to its onClick. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup passes a description naming the field and method, which
 * ButterKnife uses in its error when a required view is absent. unbind() reverses the binding
 * once: it clears the fields and click listeners and throws if called again.
 */
package com.cydeto.schoolyard.ui.personal.address;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class ShoppingAddressActivity_ViewBinding implements Unbinder {
  private ShoppingAddressActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f09024e;

  private View view7f0905db;

  @UiThread
  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingAddressActivity_ViewBinding(ShoppingAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09024e = view;
    // Clicks go through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks,
    // before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tv_add_address' and method 'onClick'");
    target.tv_add_address = Utils.castView(view, R.id.tv_add_address, "field 'tv_add_address'", TextView.class);
    view7f0905db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and the empty-state view are bound without click handlers.
    target.rv_address = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rv_address'", SwipeMenuRecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShoppingAddressActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add_address = null;
    target.rv_address = null;
    target.ll_no_data = null;

    // Removing the listeners drops their captured reference to the activity.
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f0905db.setOnClickListener(null);
    view7f0905db = null;
  }
}
