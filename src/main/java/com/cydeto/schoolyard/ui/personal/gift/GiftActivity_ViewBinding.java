/*
 * Connects a GiftActivity to its layout. The constructor looks up indicator and vp_gift by id and
 * routes clicks on iv_back to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener, and a second call to unbind throws IllegalStateException.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftActivity_ViewBinding implements Unbinder {
  private GiftActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296846;

  public GiftActivity_ViewBinding(GiftActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp_gift = Utils.findRequiredViewAsType(source, R.id.vp_gift, "field 'vp_gift'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.vp_gift = null;

    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
