/*
 * Connects TeacherRatingActivity's annotated fields and click handler to its layout. The
 * constructor looks up each id under source, which by default is the window's decor view, and
 * stores the typed view on the activity. The Utils lookups throw when a required id is absent or
 * has the wrong type, and the message names the field. Three views get click listeners that
 * forward to onClick, and those views are kept in fields so unbind can detach them. unbind clears
 * every field and may run once.
 */
package com.cydeto.schoolyard.ui.function.rating.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.HeaderScrollView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherRatingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already cleared.
   */
  private TeacherRatingActivity target;

  /**
   * Holds the tv_current_class view so unbind can remove its click listener.
   */
  private View view7f09061c;

  /**
   * Holds the iv_close view for the same reason.
   */
  private View view7f09025b;

  /**
   * Holds the iv_back view, which has no matching field on the activity and is kept only here.
   */
  private View view7f09024e;

  public TeacherRatingActivity_ViewBinding(TeacherRatingActivity target) {
    // Uses the decor view so that ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherRatingActivity_ViewBinding(final TeacherRatingActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when this view is missing.
    target.head_scroll_view = Utils.findRequiredViewAsType(source, R.id.head_scroll_view, "field 'head_scroll_view'", HeaderScrollView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SmartRefreshLayout.class);
    target.rv_teacher_rating = Utils.findRequiredViewAsType(source, R.id.rv_teacher_rating, "field 'rv_teacher_rating'", SwipeMenuRecyclerView.class);
    // tv_current_class is both a field and a click source, so it is looked up untyped once, kept
    // for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_current_class, "field 'tv_current_class' and method 'onClick'");
    target.tv_current_class = Utils.castView(view, R.id.tv_current_class, "field 'tv_current_class'", TextView.class);
    view7f09061c = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.synthesize_ratingBar = Utils.findRequiredViewAsType(source, R.id.synthesize_ratingBar, "field 'synthesize_ratingBar'", MaterialRatingBar.class);
    target.tv_five_count = Utils.findRequiredViewAsType(source, R.id.tv_five_count, "field 'tv_five_count'", TextView.class);
    target.progress_bar_five = Utils.findRequiredViewAsType(source, R.id.progress_bar_five, "field 'progress_bar_five'", ProgressBar.class);
    target.tv_four_count = Utils.findRequiredViewAsType(source, R.id.tv_four_count, "field 'tv_four_count'", TextView.class);
    target.progress_bar_four = Utils.findRequiredViewAsType(source, R.id.progress_bar_four, "field 'progress_bar_four'", ProgressBar.class);
    target.tv_three_count = Utils.findRequiredViewAsType(source, R.id.tv_three_count, "field 'tv_three_count'", TextView.class);
    target.progress_bar_three = Utils.findRequiredViewAsType(source, R.id.progress_bar_three, "field 'progress_bar_three'", ProgressBar.class);
    target.tv_two_count = Utils.findRequiredViewAsType(source, R.id.tv_two_count, "field 'tv_two_count'", TextView.class);
    target.progress_bar_two = Utils.findRequiredViewAsType(source, R.id.progress_bar_two, "field 'progress_bar_two'", ProgressBar.class);
    target.tv_one_count = Utils.findRequiredViewAsType(source, R.id.tv_one_count, "field 'tv_one_count'", TextView.class);
    target.progress_bar_one = Utils.findRequiredViewAsType(source, R.id.progress_bar_one, "field 'progress_bar_one'", ProgressBar.class);
    target.tv_rating_count = Utils.findRequiredViewAsType(source, R.id.tv_rating_count, "field 'tv_rating_count'", TextView.class);
    target.ll_no_class = Utils.findRequiredViewAsType(source, R.id.ll_no_class, "field 'll_no_class'", LinearLayout.class);
    target.ll_switch_class = Utils.findRequiredViewAsType(source, R.id.ll_switch_class, "field 'll_switch_class'", LinearLayout.class);
    target.rv_chose_class = Utils.findRequiredViewAsType(source, R.id.rv_chose_class, "field 'rv_chose_class'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f09025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_no_rating = Utils.findRequiredViewAsType(source, R.id.ll_no_rating, "field 'll_no_rating'", LinearLayout.class);
    // iv_back is bound for clicks only; no activity field receives it.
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
    TeacherRatingActivity target = this.target;
    // A second call fails here instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected after unbinding, so code that runs later,
    // such as the close animation's end listener, must check for null.
    target.head_scroll_view = null;
    target.indicator = null;
    target.refresh_layout = null;
    target.rv_teacher_rating = null;
    target.tv_current_class = null;
    target.tv_score = null;
    target.synthesize_ratingBar = null;
    target.tv_five_count = null;
    target.progress_bar_five = null;
    target.tv_four_count = null;
    target.progress_bar_four = null;
    target.tv_three_count = null;
    target.progress_bar_three = null;
    target.tv_two_count = null;
    target.progress_bar_two = null;
    target.tv_one_count = null;
    target.progress_bar_one = null;
    target.tv_rating_count = null;
    target.ll_no_class = null;
    target.ll_switch_class = null;
    target.rv_chose_class = null;
    target.iv_close = null;
    target.ll_no_rating = null;

    // Listeners are removed so the views no longer reference this binding or the activity.
    view7f09061c.setOnClickListener(null);
    view7f09061c = null;
    view7f09025b.setOnClickListener(null);
    view7f09025b = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
