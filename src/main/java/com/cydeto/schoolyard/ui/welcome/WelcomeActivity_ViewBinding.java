/*
 * Connects the welcome screen's login and activate views to WelcomeActivity.onClick through
 * debounced click listeners. The constructor looks up both views and attaches the listeners. It
 * keeps the views in fields so unbind can detach them and drop the reference to the activity.
 */
package com.cydeto.schoolyard.ui.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View view2131297882;

  private View view2131297751;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // Searches the window's decor view, so both ids must exist somewhere in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the text names the method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131297882 = view;
    // The debouncing listener ignores a click that closely follows another, so a double tap opens
    // only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activate, "method 'onClick'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners releases the anonymous classes, which capture target.
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
  }
}
