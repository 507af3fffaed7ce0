/*
 * Fills PlayBackFragment's three annotated view fields from the fragment's inflated root view and
 * clears them again in unbind. The constructor throws if any required view is missing or has
 * another type. The fields are usable only between construction and unbind.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class PlayBackFragment_ViewBinding implements Unbinder {
  private PlayBackFragment target;

  /**
   * source is the root view the fragment inflated, and all three ids must be found under it.
   */
  public PlayBackFragment_ViewBinding(PlayBackFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_courses = Utils.findRequiredViewAsType(source, R.id.rv_courses, "field 'rv_courses'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlayBackFragment target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_courses = null;
    target.ll_no_data = null;
  }
}
