/*
 * Binds VideoListActivity's toolbar and video list fields from its layout. It also puts a click
 * listener on the back icon that calls the activity's onClick. The back icon is not stored in the
 * activity, only here, so unbind can remove its listener. Each lookup throws if its view is
 * missing or has the wrong type, and unbind may run only once.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View view7f09024e;

  /**
   * Uses the window's decor view as the root for lookups, so the layout must already be set for
   * the required views to be found.
   */
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.rl_toolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolBar, "field 'rl_toolBar'", RelativeLayout.class);
    target.rv_videos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'rv_videos'", RecyclerView.class);
    // The description names only the method, because iv_back is not a field of the activity. The
    // text appears in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    // Fails on a second call, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_toolBar = null;
    target.rv_videos = null;

    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
