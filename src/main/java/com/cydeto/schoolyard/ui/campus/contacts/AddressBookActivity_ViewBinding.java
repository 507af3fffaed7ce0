/*
 * Links AddressBookActivity's @BindView fields and its @OnClick handler to views looked up in a
 * source view, and clears them again in unbind. The one-argument constructor uses the activity's
 * decor view as that source. Every lookup is required, so a missing ID or a view of the wrong type
 * throws while binding.
 */
package com.cydeto.schoolyard.ui.campus.contacts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  /**
   * Keeps the back-button view so unbind can remove its listener.
   */
  private View view2131296846;

  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.list_address_book = Utils.findRequiredViewAsType(source, R.id.list_address_book, "field 'list_address_book'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296846 = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookActivity target = this.target;
    // A second unbind fails at once instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.list_address_book = null;

    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
