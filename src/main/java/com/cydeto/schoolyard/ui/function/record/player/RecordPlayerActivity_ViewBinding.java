/*
 * Connects RecordPlayerActivity's view fields to views in its layout and wires the download
 * container's taps to the activity's onClick. The one-argument constructor searches from the
 * activity's window decor view, and every lookup is required, so a missing or wrongly typed view
 * fails at bind time. unbind clears each field and the click listener, and a second call throws.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ms_square.etsyblur.BlurringView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class RecordPlayerActivity_ViewBinding implements Unbinder {
  private RecordPlayerActivity target;

  /**
   * Keeps the download container so unbind can remove the click listener that the constructor set
   * on it.
   */
  private View view7f0902dd;

  public RecordPlayerActivity_ViewBinding(RecordPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordPlayerActivity_ViewBinding(final RecordPlayerActivity target, View source) {
    this.target = target;

    View view;
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    target.civ_cover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'civ_cover'", CircleImageView.class);
    target.iv_zoom_image = Utils.findRequiredViewAsType(source, R.id.iv_zoom_image, "field 'iv_zoom_image'", ImageView.class);
    target.ll_header_container = Utils.findRequiredViewAsType(source, R.id.ll_header_container, "field 'll_header_container'", LinearLayout.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.tv_book_file_info = Utils.findRequiredViewAsType(source, R.id.tv_book_file_info, "field 'tv_book_file_info'", TextView.class);
    // Looked up once as a plain View because the same view serves both as the field and as the
    // click target.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onClick'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    view7f0902dd = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onClick, so a
    // burst of taps becomes a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_download_arrow = Utils.findRequiredViewAsType(source, R.id.iv_download_arrow, "field 'iv_download_arrow'", ImageView.class);
    target.tv_download_progress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tv_download_progress'", TextView.class);
    target.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecordPlayerActivity target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind fails loudly instead
    // of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar_layout = null;
    target.civ_cover = null;
    target.iv_zoom_image = null;
    target.ll_header_container = null;
    target.tv_book_name = null;
    target.blurring_view = null;
    target.tv_book_file_info = null;
    target.ll_download = null;
    target.iv_download_arrow = null;
    target.tv_download_progress = null;
    target.rv_record_list = null;

    // Removing the listener ends the view's reference to the activity through the anonymous click
    // handler.
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
  }
}
