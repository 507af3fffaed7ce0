/*
 * Connects the home activity's fields to views found under a root view, and routes the five
 * bottom-bar containers to the activity's single onClick method. The constructor must run after
 * the layout is set, since every lookup is required and throws when a view is missing or has the
 * wrong type. The clickable views are also kept in this object, so unbind can detach their
 * listeners after nulling the activity's fields. Unbinding is one-time: a second call throws.
 */
package com.cydeto.schoolyard.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.imkit.common.ui.drop.DropCover;
import com.cydeto.schoolyard.R;

/**
 * Binds the home screen's pager, bottom bar and unread cover, and the five bottom-bar clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this doubles as the "already cleared" marker checked there.
   */
  private MainActivity target;
  /**
   * The five view fields keep the clickable containers so unbind can remove their listeners
   * without going through the target, whose fields it has already nulled.
   */
  private View view_rl_campus;
  private View view_rl_timetable;
  private View view_rl_center_menu;
  private View view_rl_find;
  private View view_rl_me;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of another class throws, with the quoted field name in the message.
    target.ll_navigationBar = Utils.findRequiredViewAsType(source, R.id.ll_navigationBar, "field 'll_navigationBar'", LinearLayout.class);
    target.unread_cover = Utils.findRequiredViewAsType(source, R.id.unread_cover, "field 'unread_cover'", DropCover.class);
    target.vp_main = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vp_main'", ViewPager.class);
    // Looked up as a plain View first because the same reference is needed both for the typed
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.rl_campus, "field 'rl_campus' and method 'onClick'");
    target.rl_campus = Utils.castView(view, R.id.rl_campus, "field 'rl_campus'", RelativeLayout.class);
    view_rl_campus = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five containers call the same onClick, so the activity must tell them apart by the
        // clicked view's ID.
        target.onClick(p0);
      }
    });
    target.iv_campus_icon = Utils.findRequiredViewAsType(source, R.id.iv_campus_icon, "field 'iv_campus_icon'", ImageView.class);
    target.tv_campus_text = Utils.findRequiredViewAsType(source, R.id.tv_campus_text, "field 'tv_campus_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_timetable, "field 'rl_timetable' and method 'onClick'");
    target.rl_timetable = Utils.castView(view, R.id.rl_timetable, "field 'rl_timetable'", RelativeLayout.class);
    view_rl_timetable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_timetable_icon = Utils.findRequiredViewAsType(source, R.id.iv_timetable_icon, "field 'iv_timetable_icon'", ImageView.class);
    target.tv_timetable_text = Utils.findRequiredViewAsType(source, R.id.tv_timetable_text, "field 'tv_timetable_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_center_menu, "field 'rl_center_menu' and method 'onClick'");
    target.rl_center_menu = Utils.castView(view, R.id.rl_center_menu, "field 'rl_center_menu'", RelativeLayout.class);
    view_rl_center_menu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_center_menu = Utils.findRequiredViewAsType(source, R.id.iv_center_menu, "field 'iv_center_menu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_find, "field 'rl_find' and method 'onClick'");
    target.rl_find = Utils.castView(view, R.id.rl_find, "field 'rl_find'", RelativeLayout.class);
    view_rl_find = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_find_icon = Utils.findRequiredViewAsType(source, R.id.iv_find_icon, "field 'iv_find_icon'", ImageView.class);
    target.tv_find_text = Utils.findRequiredViewAsType(source, R.id.tv_find_text, "field 'tv_find_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_me, "field 'rl_me' and method 'onClick'");
    target.rl_me = Utils.castView(view, R.id.rl_me, "field 'rl_me'", RelativeLayout.class);
    view_rl_me = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_me_icon = Utils.findRequiredViewAsType(source, R.id.iv_me_icon, "field 'iv_me_icon'", ImageView.class);
    target.tv_me_text = Utils.findRequiredViewAsType(source, R.id.tv_me_text, "field 'tv_me_text'", TextView.class);
    target.rl_container = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rl_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object is marked unbound even if a later step
    // throws.
    this.target = null;

    target.ll_navigationBar = null;
    target.unread_cover = null;
    target.vp_main = null;
    target.rl_campus = null;
    target.iv_campus_icon = null;
    target.tv_campus_text = null;
    target.rl_timetable = null;
    target.iv_timetable_icon = null;
    target.tv_timetable_text = null;
    target.rl_center_menu = null;
    target.iv_center_menu = null;
    target.rl_find = null;
    target.iv_find_icon = null;
    target.tv_find_text = null;
    target.rl_me = null;
    target.iv_me_icon = null;
    target.tv_me_text = null;
    target.rl_container = null;

    // Removing the listeners drops their references to the activity, which each listener holds
    // through the captured target.
    view_rl_campus.setOnClickListener(null);
    view_rl_campus = null;
    view_rl_timetable.setOnClickListener(null);
    view_rl_timetable = null;
    view_rl_center_menu.setOnClickListener(null);
    view_rl_center_menu = null;
    view_rl_find.setOnClickListener(null);
    view_rl_find = null;
    view_rl_me.setOnClickListener(null);
    view_rl_me = null;
  }
}
