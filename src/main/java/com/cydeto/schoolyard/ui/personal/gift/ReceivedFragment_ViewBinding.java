/*
 * Binds the refresh layout, gift list and no-data layout of a ReceivedFragment from its root view
 * into the fragment's fields, and clears them on unbind. Unbind works only once: it nulls the
 * stored target, so a second call throws.
 */
package com.cydeto.schoolyard.ui.personal.gift;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.cydeto.schoolyard.R;

public class ReceivedFragment_ViewBinding implements Unbinder {
  private ReceivedFragment target;

  /**
   * Each lookup throws at once if the id is missing under source or the view has another type.
   */
  public ReceivedFragment_ViewBinding(ReceivedFragment target, View source) {
    this.target = target;

    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_gift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rv_gift'", RecyclerView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceivedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_layout = null;
    target.rv_gift = null;
    target.ll_no_data = null;
  }
}
