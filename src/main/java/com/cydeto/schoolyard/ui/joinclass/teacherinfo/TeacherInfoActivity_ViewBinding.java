/*
 * Wires a TeacherInfoActivity's view fields and click handlers to views found under a root view,
 * and undoes that wiring on request. The constructor looks up six required views by id and assigns
 * them to the activity's fields. It then attaches debouncing click listeners to the back button
 * and the send-message text, and both listeners forward to the activity's onClick. unbind may run
 * only once; it nulls the activity's fields and detaches both listeners.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherInfoActivity_ViewBinding implements Unbinder {
  private TeacherInfoActivity target;

  /**
   * Kept so unbind can remove the listener attached to the iv_back view; the next field does the
   * same for tv_send_message.
   */
  private View view7f09024e;

  private View view7f0906a6;

  /**
   * Searches from the window's decor view, so the activity's content must already be set before
   * this binding is created.
   */
  public TeacherInfoActivity_ViewBinding(TeacherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherInfoActivity_ViewBinding(final TeacherInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the quoted field if the id is
    // missing or the view is of another type.
    target.rl_send_message = Utils.findRequiredViewAsType(source, R.id.rl_send_message, "field 'rl_send_message'", RelativeLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    target.vp_teacher_info = Utils.findRequiredViewAsType(source, R.id.vp_teacher_info, "field 'vp_teacher_info'", ViewPager.class);
    target.iv_head_blur_bg = Utils.findRequiredViewAsType(source, R.id.iv_head_blur_bg, "field 'iv_head_blur_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09024e = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_message, "method 'onClick'");
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_send_message = null;
    target.civ_head = null;
    target.tv_teacher_name = null;
    target.indicator = null;
    target.vp_teacher_info = null;
    target.iv_head_blur_bg = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
  }
}
