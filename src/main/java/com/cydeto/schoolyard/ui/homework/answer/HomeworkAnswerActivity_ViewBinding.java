/*
 * Binds HomeworkAnswerActivity's view fields to views looked up by resource id under a root view.
 * It also sends clicks on six of those views to the activity's single onClick through debouncing
 * listeners. The constructor finds each required view, casts it to the field's type, and keeps the
 * six clickable views in private fields. unbind later uses those fields to detach the listeners.
 * unbind then nulls the activity's fields and can run only once per binding.
 */
package com.cydeto.schoolyard.ui.homework.answer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.timqi.collapsibletextview.CollapsibleTextView;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.image.PhotoViewPager;

public class HomeworkAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private HomeworkAnswerActivity target;

  /**
   * Each of these six private view fields holds one clickable view, so unbind can remove its
   * listener without looking the view up again.
   */
  private View view7f09047e;

  private View view7f09045d;

  private View view7f0906ba;

  private View view7f0902d7;

  private View view7f0902d6;

  private View view7f09024e;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  public HomeworkAnswerActivity_ViewBinding(HomeworkAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkAnswerActivity_ViewBinding(final HomeworkAnswerActivity target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a listener: it is found once, cast for the
    // field, stored for unbind and then given its listener.
    View view;
    target.rl_homework_content = Utils.findRequiredViewAsType(source, R.id.rl_homework_content, "field 'rl_homework_content'", RelativeLayout.class);
    target.vp_images = Utils.findRequiredViewAsType(source, R.id.vp_images, "field 'vp_images'", PhotoViewPager.class);
    // The description string only feeds the error message raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
    target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    view7f0906ba = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which has to tell the views apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    target.tv_homework_title = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'tv_homework_title'", TextView.class);
    target.tv_homework_content = Utils.findRequiredViewAsType(source, R.id.tv_homework_content, "field 'tv_homework_content'", CollapsibleTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_homework_voice, "field 'rl_homework_voice' and method 'onClick'");
    target.rl_homework_voice = Utils.castView(view, R.id.rl_homework_voice, "field 'rl_homework_voice'", RelativeLayout.class);
    view7f09047e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_homework_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_homework_voice_length, "field 'tv_homework_voice_length'", TextView.class);
    target.rv_homework_images = Utils.findRequiredViewAsType(source, R.id.rv_homework_images, "field 'rv_homework_images'", RecyclerView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.et_answer_content = Utils.findRequiredViewAsType(source, R.id.et_answer_content, "field 'et_answer_content'", EditText.class);
    target.tv_content_size = Utils.findRequiredViewAsType(source, R.id.tv_content_size, "field 'tv_content_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer_voice, "field 'rl_answer_voice' and method 'onClick'");
    target.rl_answer_voice = Utils.castView(view, R.id.rl_answer_voice, "field 'rl_answer_voice'", RelativeLayout.class);
    view7f09045d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_answer_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_answer_voice_length, "field 'tv_answer_voice_length'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_voice, "field 'll_add_voice' and method 'onClick'");
    target.ll_add_voice = Utils.castView(view, R.id.ll_add_voice, "field 'll_add_voice'", LinearLayout.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'll_add_image' and method 'onClick'");
    target.ll_add_image = Utils.castView(view, R.id.ll_add_image, "field 'll_add_image'", LinearLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_answer_images = Utils.findRequiredViewAsType(source, R.id.rv_answer_images, "field 'rv_answer_images'", RecyclerView.class);
    target.iv_anim_content_voice = Utils.findRequiredViewAsType(source, R.id.iv_anim_content_voice, "field 'iv_anim_content_voice'", ImageView.class);
    target.iv_homework_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_homework_play_icon, "field 'iv_homework_play_icon'", ImageView.class);
    // iv_back gets only a click listener and no activity field, so unbind clears its listener but
    // nulls nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkAnswerActivity target = this.target;
    // A second call stops here instead of reaching the already-nulled listener fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_homework_content = null;
    target.vp_images = null;
    target.tv_submit = null;
    target.tv_homework_title = null;
    target.tv_homework_content = null;
    target.rl_homework_voice = null;
    target.tv_homework_voice_length = null;
    target.rv_homework_images = null;
    target.tv_publish_time = null;
    target.et_answer_content = null;
    target.tv_content_size = null;
    target.rl_answer_voice = null;
    target.tv_answer_voice_length = null;
    target.ll_add_voice = null;
    target.ll_add_image = null;
    target.rv_answer_images = null;
    target.iv_anim_content_voice = null;
    target.iv_homework_play_icon = null;

    // Each anonymous listener captures target, so removing the listeners drops their references to
    // the activity.
    view7f0906ba.setOnClickListener(null);
    view7f0906ba = null;
    view7f09047e.setOnClickListener(null);
    view7f09047e = null;
    view7f09045d.setOnClickListener(null);
    view7f09045d = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
  }
}
