/*
 * Connects PlayBackActivity's annotated view fields to the views in its layout and routes
 * back-icon clicks to the activity's onClick. The one-argument constructor looks the views up
 * under the window's decor view. The two-argument constructor does the lookups and throws if a
 * required view is missing or has the wrong type. unbind clears the fields and the listener and
 * may run only once.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PlayBackActivity_ViewBinding implements Unbinder {
  private PlayBackActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view7f09024e;

  public PlayBackActivity_ViewBinding(PlayBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayBackActivity_ViewBinding(final PlayBackActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f09024e = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vp_play_back = Utils.findRequiredViewAsType(source, R.id.vp_play_back, "field 'vp_play_back'", ViewPager2.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    PlayBackActivity target = this.target;
    // A second unbind fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.iv_back = null;
    target.vp_play_back = null;
    target.indicator = null;

    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
