/*
 * Fills the five view fields of a downloaded-item row holder by looking each one up by id in the
 * row's view, and unbind clears them again. A missing or wrongly typed view makes the lookup fail,
 * and a second unbind throws.
 */
package com.cydeto.schoolyard.ui.download;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class DownloadedAdapter$DownLoadedViewHolder_ViewBinding implements Unbinder {
    private DownloadedAdapter.DownLoadedViewHolder target;

    /**
     * Reached from the holder's constructor through ButterKnife.bind, so the item layout must
     * contain all five ids.
     */
    public DownloadedAdapter$DownLoadedViewHolder_ViewBinding(DownloadedAdapter.DownLoadedViewHolder target, View source) {
        this.target = target;

        target.rl_content = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rl_content'", RelativeLayout.class);
        target.cb_is_selected = Utils.findRequiredViewAsType(source, R.id.cb_is_selected, "field 'cb_is_selected'", CheckBox.class);
        target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", CircleImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_download_info = Utils.findRequiredViewAsType(source, R.id.tv_download_info, "field 'tv_download_info'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadedAdapter.DownLoadedViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_content = null;
        target.cb_is_selected = null;
        target.iv_cover = null;
        target.tv_title = null;
        target.tv_download_info = null;
    }
}
