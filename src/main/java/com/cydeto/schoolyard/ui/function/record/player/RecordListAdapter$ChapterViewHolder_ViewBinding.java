/*
 * Fills a chapter row holder's title and expand-icon fields from its item view and nulls them on
 * unbind. ButterKnife.bind in ChapterViewHolder's constructor reaches this class by its name.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class RecordListAdapter$ChapterViewHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.ChapterViewHolder target;

  public RecordListAdapter$ChapterViewHolder_ViewBinding(RecordListAdapter.ChapterViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the row layout, item_chapter, or binding throws while the holder is
    // created.
    target.tv_chapter_title = Utils.findRequiredViewAsType(source, R.id.tv_chapter_title, "field 'tv_chapter_title'", TextView.class);
    target.iv_expand_icon = Utils.findRequiredViewAsType(source, R.id.iv_expand_icon, "field 'iv_expand_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecordListAdapter.ChapterViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_chapter_title = null;
    target.iv_expand_icon = null;
  }
}
