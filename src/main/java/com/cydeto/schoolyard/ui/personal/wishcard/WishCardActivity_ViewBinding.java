/*
 * Connects the wish card screen to its layout: it finds the toolbar and list views and attaches
 * click listeners to the back and explanation views. Both listeners call the activity's single
 * onClick. unbind reverses this by clearing the fields and listeners, and it may be called only
 * once.
 */
package com.cydeto.schoolyard.ui.personal.wishcard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class WishCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null means the bindings are already cleared.
   */
  private WishCardActivity target;

  /**
   * Holds the back view so unbind can detach its listener.
   */
  private View view2131296846;

  private View view2131297754;

  public WishCardActivity_ViewBinding(WishCardActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  public WishCardActivity_ViewBinding(final WishCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has a different type.
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.rv_wish_card = Utils.findRequiredViewAsType(source, R.id.rv_wish_card, "field 'rv_wish_card'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296846 = view;
    // Ignores rapid repeat taps, then passes the tapped view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_explain, "method 'onClick'");
    view2131297754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WishCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.rv_wish_card = null;

    // Removing the listeners drops their reference to the activity.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
