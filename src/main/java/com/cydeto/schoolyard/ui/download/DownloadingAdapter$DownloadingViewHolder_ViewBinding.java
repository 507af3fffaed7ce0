/*
 * Binds a DownloadingViewHolder's five row views by id under its item view. Clicks on both the
 * whole row and the control area go to its Control method, each through a
 * DebouncingOnClickListener. unbind nulls the fields, detaches both listeners and throws if called
 * a second time.
 */
package com.cydeto.schoolyard.ui.download;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class DownloadingAdapter$DownloadingViewHolder_ViewBinding implements Unbinder {
  private DownloadingAdapter.DownloadingViewHolder target;

  private View rlContentView;

  private View rlDownloadControlView;

  /**
   * source is the row's item view; every lookup throws if the row layout lacks that id or holds
   * the wrong view type.
   */
  public DownloadingAdapter$DownloadingViewHolder_ViewBinding(final DownloadingAdapter.DownloadingViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.circle_progress = Utils.findRequiredViewAsType(source, R.id.circle_progress, "field 'circle_progress'", CircleProgressBar.class);
    target.civ_cover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'civ_cover'", CircleImageView.class);
    target.iv_download_status = Utils.findRequiredViewAsType(source, R.id.iv_download_status, "field 'iv_download_status'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_download_info = Utils.findRequiredViewAsType(source, R.id.tv_download_info, "field 'tv_download_info'", TextView.class);
    // The row and the control area share one handler, so tapping anywhere on the row toggles the
    // download just as the control does.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'Control'");
    rlContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Control(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_download_control, "method 'Control'");
    rlDownloadControlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Control(p0);
      }
    });
  }

  /**
   * The target reference is cleared first, which is what makes a repeated call fail the null
   * check.
   */
  @Override
  public void unbind() {
    DownloadingAdapter.DownloadingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circle_progress = null;
    target.civ_cover = null;
    target.iv_download_status = null;
    target.tv_title = null;
    target.tv_download_info = null;

    rlContentView.setOnClickListener(null);
    rlContentView = null;
    rlDownloadControlView.setOnClickListener(null);
    rlDownloadControlView = null;
  }
}
