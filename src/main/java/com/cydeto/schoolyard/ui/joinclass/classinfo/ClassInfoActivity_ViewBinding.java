/*
 * Connects ClassInfoActivity's annotated fields and its click handler to the views of its layout.
 * The constructor looks up each required view and stores it in the matching activity field. For
 * the nine clickable views it installs a listener that forwards to the activity's single onClick,
 * and it keeps its own reference to each so unbind can remove the listener. unbind may run only
 * once, and it reverses everything by nulling the activity fields and detaching the listeners.
 */
package com.cydeto.schoolyard.ui.joinclass.classinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

public class ClassInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  private ClassInfoActivity target;

  /**
   * Click views are kept here because six of them have no activity field, yet unbind must still
   * detach their listeners.
   */
  private View viewReChooseClass;
  private View viewConsult;
  private View viewTeacher;
  private View viewMap;
  private View viewJoinClass;
  private View viewMoreFunction;
  private View viewSign;
  private View viewRatting;
  private View viewHomework;

  /**
   * Binds against the window's decor view, which contains the whole activity layout, so the layout
   * must already be set when this runs.
   */
  public ClassInfoActivity_ViewBinding(ClassInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClassInfoActivity_ViewBinding(final ClassInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has the
    // wrong type, so a layout change fails at bind time rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CollapsingToolbarLayout.class);
    target.iv_image_bg = Utils.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'iv_image_bg'", ImageView.class);
    target.iv_class_status = Utils.findRequiredViewAsType(source, R.id.iv_class_status, "field 'iv_class_status'", ImageView.class);
    target.tv_abstract = Utils.findRequiredViewAsType(source, R.id.tv_abstract, "field 'tv_abstract'", TextView.class);
    target.tv_open_class_date = Utils.findRequiredViewAsType(source, R.id.tv_open_class_date, "field 'tv_open_class_date'", TextView.class);
    target.tv_course_cycle = Utils.findRequiredViewAsType(source, R.id.tv_course_cycle, "field 'tv_course_cycle'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_class_student_count = Utils.findRequiredViewAsType(source, R.id.tv_class_student_count, "field 'tv_class_student_count'", TextView.class);
    target.tv_class_current_student = Utils.findRequiredViewAsType(source, R.id.tv_class_current_student, "field 'tv_class_current_student'", TextView.class);
    target.civ_teacher_head = Utils.findRequiredViewAsType(source, R.id.civ_teacher_head, "field 'civ_teacher_head'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.ll_student = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'll_student'", LinearLayout.class);
    target.rv_class_member = Utils.findRequiredViewAsType(source, R.id.rv_class_member, "field 'rv_class_member'", RecyclerView.class);
    target.ll_function = Utils.findRequiredViewAsType(source, R.id.ll_function, "field 'll_function'", LinearLayout.class);
    target.ll_un_join_class = Utils.findRequiredViewAsType(source, R.id.ll_un_join_class, "field 'll_un_join_class'", LinearLayout.class);
    target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_re_choose_class, "field 'tv_re_choose_class' and method 'onClick'");
    target.tv_re_choose_class = Utils.castView(view, R.id.tv_re_choose_class, "field 'tv_re_choose_class'", TextView.class);
    viewReChooseClass = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consult, "field 'tv_consult' and method 'onClick'");
    target.tv_consult = Utils.castView(view, R.id.tv_consult, "field 'tv_consult'", TextView.class);
    viewConsult = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_teacher, "field 'rl_teacher' and method 'onClick'");
    target.rl_teacher = Utils.castView(view, R.id.rl_teacher, "field 'rl_teacher'", RelativeLayout.class);
    viewTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Click-only views have no activity field, so the local reference is the only one kept.
    view = Utils.findRequiredView(source, R.id.tv_view_map, "method 'onClick'");
    viewMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_class, "method 'onClick'");
    viewJoinClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_function, "method 'onClick'");
    viewMoreFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ratting, "method 'onClick'");
    viewRatting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_homework, "method 'onClick'");
    viewHomework = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the binding no longer holds the activity.
    this.target = null;

    // Nulling the fields lets the old views be collected, and any use after unbind shows up as a
    // null.
    target.toolbar = null;
    target.coordinator = null;
    target.iv_image_bg = null;
    target.iv_class_status = null;
    target.tv_abstract = null;
    target.tv_open_class_date = null;
    target.tv_course_cycle = null;
    target.tv_address = null;
    target.tv_class_student_count = null;
    target.tv_class_current_student = null;
    target.civ_teacher_head = null;
    target.tv_teacher_name = null;
    target.ll_student = null;
    target.rv_class_member = null;
    target.ll_function = null;
    target.ll_un_join_class = null;
    target.rl_bottom = null;
    target.tv_re_choose_class = null;
    target.tv_consult = null;
    target.rl_teacher = null;

    // Listeners are detached so the views stop holding the anonymous listeners, which reference
    // the activity.
    viewReChooseClass.setOnClickListener(null);
    viewReChooseClass = null;
    viewConsult.setOnClickListener(null);
    viewConsult = null;
    viewTeacher.setOnClickListener(null);
    viewTeacher = null;
    viewMap.setOnClickListener(null);
    viewMap = null;
    viewJoinClass.setOnClickListener(null);
    viewJoinClass = null;
    viewMoreFunction.setOnClickListener(null);
    viewMoreFunction = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewRatting.setOnClickListener(null);
    viewRatting = null;
    viewHomework.setOnClickListener(null);
    viewHomework = null;
  }
}
