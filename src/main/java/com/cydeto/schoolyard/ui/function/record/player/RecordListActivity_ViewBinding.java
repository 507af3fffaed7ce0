/*
 * Wires RecordListActivity's layout into the activity's view fields and sends taps on ten controls
 * to the activity's single onClick, then undoes both on unbind. The constructor looks up each view
 * by id inside source, casts it where a field needs a type, and stores it on the target. It also
 * keeps each clickable view in a private field here so unbind can detach its listener later.
 * Construct once after the layout exists and call unbind at most once, because a second call
 * throws.
 */
package com.cydeto.schoolyard.ui.function.record.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaygoo.widget.RangeSeekBar;
import com.ms_square.etsyblur.BlurringView;
import com.cydeto.schoolyard.R;

public class RecordListActivity_ViewBinding implements Unbinder {
  private RecordListActivity target;

  /**
   * These ten fields hold the click targets only so unbind can clear their listeners. ll_download,
   * iv_play, iv_loop, tv_switch_rate and iv_ab are also activity fields. The return, previous,
   * next and two 5-second views have no activity field and are reachable only from here.
   */
  private View llDownloadView;

  private View ivPlayView;

  private View ivLoopView;

  private View tvSwitchRateView;

  private View ivAbView;

  private View ivReturnView;

  private View ivPreviousView;

  private View ivNextView;

  private View ivNext5sView;

  private View ivPrevious5sView;

  public RecordListActivity_ViewBinding(RecordListActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public RecordListActivity_ViewBinding(final RecordListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups and castView throw an IllegalStateException that names the quoted
    // field when an id is missing or the view has another type. A layout that drops or retypes one
    // of these ids therefore fails at bind time instead of later.
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    // A view that is both a field and a click target is looked up once into view. That same
    // instance is then cast for the field, remembered for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_download, "field 'll_download' and method 'onClick'");
    target.ll_download = Utils.castView(view, R.id.ll_download, "field 'll_download'", LinearLayout.class);
    llDownloadView = view;
    // Every listener forwards the tapped view p0 to the same target.onClick, so the activity has
    // to branch on that view to tell the ten controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_download_arrow = Utils.findRequiredViewAsType(source, R.id.iv_download_arrow, "field 'iv_download_arrow'", ImageView.class);
    target.tv_download_progress = Utils.findRequiredViewAsType(source, R.id.tv_download_progress, "field 'tv_download_progress'", TextView.class);
    target.tv_book_file_info = Utils.findRequiredViewAsType(source, R.id.tv_book_file_info, "field 'tv_book_file_info'", TextView.class);
    target.rv_record_list = Utils.findRequiredViewAsType(source, R.id.rv_record_list, "field 'rv_record_list'", RecyclerView.class);
    target.iv_blur_cover = Utils.findRequiredViewAsType(source, R.id.iv_blur_cover, "field 'iv_blur_cover'", ImageView.class);
    target.blurring_view = Utils.findRequiredViewAsType(source, R.id.blurring_view, "field 'blurring_view'", BlurringView.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClick'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_loop, "field 'iv_loop' and method 'onClick'");
    target.iv_loop = Utils.castView(view, R.id.iv_loop, "field 'iv_loop'", ImageView.class);
    ivLoopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seek_bar_progress = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'seek_bar_progress'", SeekBar.class);
    target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
    target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    target.tv_current_record = Utils.findRequiredViewAsType(source, R.id.tv_current_record, "field 'tv_current_record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_rate, "field 'tv_switch_rate' and method 'onClick'");
    target.tv_switch_rate = Utils.castView(view, R.id.tv_switch_rate, "field 'tv_switch_rate'", TextView.class);
    tvSwitchRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.range_bar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'range_bar'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_ab, "field 'iv_ab' and method 'onClick'");
    target.iv_ab = Utils.castView(view, R.id.iv_ab, "field 'iv_ab'", ImageView.class);
    ivAbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the views are click targets only: there is no cast and no activity field, which is
    // why the lookup description names just the method.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'onClick'");
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClick'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_5s, "method 'onClick'");
    ivNext5sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous_5s, "method 'onClick'");
    ivPrevious5sView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind hit the null check and
    // throw instead of running the teardown twice.
    RecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that still touches these fields gets a NullPointerException, so
    // view access must stop before unbind.
    target.app_bar = null;
    target.toolbar = null;
    target.toolbar_layout = null;
    target.ll_download = null;
    target.iv_download_arrow = null;
    target.tv_download_progress = null;
    target.tv_book_file_info = null;
    target.rv_record_list = null;
    target.iv_blur_cover = null;
    target.blurring_view = null;
    target.iv_cover = null;
    target.iv_play = null;
    target.iv_loop = null;
    target.seek_bar_progress = null;
    target.tv_current_time = null;
    target.tv_total_time = null;
    target.tv_current_record = null;
    target.tv_switch_rate = null;
    target.range_bar = null;
    target.iv_ab = null;

    // Removing the anonymous listeners matters because each one captures target. Left in place,
    // they would keep the activity reachable from views that outlive it.
    llDownloadView.setOnClickListener(null);
    llDownloadView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivLoopView.setOnClickListener(null);
    ivLoopView = null;
    tvSwitchRateView.setOnClickListener(null);
    tvSwitchRateView = null;
    ivAbView.setOnClickListener(null);
    ivAbView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivNext5sView.setOnClickListener(null);
    ivNext5sView = null;
    ivPrevious5sView.setOnClickListener(null);
    ivPrevious5sView = null;
  }
}
