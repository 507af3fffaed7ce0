/*
 * Fills a record row holder's name, download-marker and playing-indicator fields from its item
 * view, and nulls them on unbind. ButterKnife.bind in RecordViewHolder's constructor reaches this
 * class by its name.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class RecordListAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.RecordViewHolder target;

  public RecordListAdapter$RecordViewHolder_ViewBinding(RecordListAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // All three ids must exist in item_record, or the holder's constructor fails while the adapter
    // is creating a child row.
    target.tv_record_name = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tv_record_name'", TextView.class);
    target.tv_download_icon = Utils.findRequiredViewAsType(source, R.id.tv_download_icon, "field 'tv_download_icon'", TextView.class);
    target.iv_playing = Utils.findRequiredViewAsType(source, R.id.iv_playing, "field 'iv_playing'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordListAdapter.RecordViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_record_name = null;
    target.tv_download_icon = null;
    target.iv_playing = null;
  }
}
