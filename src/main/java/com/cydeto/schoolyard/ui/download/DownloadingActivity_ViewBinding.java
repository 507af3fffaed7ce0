/*
 * Binds DownloadingActivity's view fields to views found by id under a root view. Clicks on the
 * back, start-all and delete-all views go to its onClick, each through a
 * DebouncingOnClickListener. The three clickable views are kept here so unbind can detach their
 * listeners.
 */
package com.cydeto.schoolyard.ui.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;

public class DownloadingActivity_ViewBinding implements Unbinder {
  private DownloadingActivity target;

  private View rlAllStartView;

  private View rlDeleteAllView;

  private View ivBackView;

  /**
   * With no root given, views are looked up under the activity window's decor view.
   */
  public DownloadingActivity_ViewBinding(DownloadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownloadingActivity_ViewBinding(final DownloadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the id is missing, and castView throws
    // if the view has the wrong type; the quoted text names the field or method in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_all_start, "field 'rl_all_start' and method 'onClick'");
    target.rl_all_start = Utils.castView(view, R.id.rl_all_start, "field 'rl_all_start'", RelativeLayout.class);
    rlAllStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_all, "field 'rl_delete_all' and method 'onClick'");
    target.rl_delete_all = Utils.castView(view, R.id.rl_delete_all, "field 'rl_delete_all'", RelativeLayout.class);
    rlDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.rv_downloading = Utils.findRequiredViewAsType(source, R.id.rv_downloading, "field 'rv_downloading'", SwipeMenuRecyclerView.class);
    target.tv_start_all = Utils.findRequiredViewAsType(source, R.id.tv_start_all, "field 'tv_start_all'", TextView.class);
    // The back button is only listened to, never stored on the activity, so only this class holds
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and the click listeners so the views no longer point back to it;
   * a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    DownloadingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_menu = null;
    target.rl_all_start = null;
    target.rl_delete_all = null;
    target.ll_no_data = null;
    target.rv_downloading = null;
    target.tv_start_all = null;

    rlAllStartView.setOnClickListener(null);
    rlAllStartView = null;
    rlDeleteAllView.setOnClickListener(null);
    rlDeleteAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
