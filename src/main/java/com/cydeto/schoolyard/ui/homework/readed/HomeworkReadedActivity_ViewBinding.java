/*
 * Binds the activity's view fields to views in its layout and routes the four clickable views to
 * its onClick. The one-argument constructor searches the window's decor view; the two-argument one
 * looks up each id, fails if a required view is missing or of the wrong type, and installs a
 * debouncing click listener on each clickable view. unbind may run only once: it clears the
 * activity's view fields and detaches the listeners it installed.
 */
package com.cydeto.schoolyard.ui.homework.readed;

import android.view.View;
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

public class HomeworkReadedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private HomeworkReadedActivity target;

  /**
   * These four references are kept only so unbind can remove the click listeners set on them.
   */
  private View homeworkVoiceView;
  private View answerVoiceView;
  private View commentVoiceView;
  private View backView;

  public HomeworkReadedActivity_ViewBinding(HomeworkReadedActivity target) {
    // Uses the whole window as the search root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public HomeworkReadedActivity_ViewBinding(final HomeworkReadedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the expected class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_homework_title = Utils.findRequiredViewAsType(source, R.id.tv_homework_title, "field 'tv_homework_title'", TextView.class);
    target.tv_homework_content = Utils.findRequiredViewAsType(source, R.id.tv_homework_content, "field 'tv_homework_content'", CollapsibleTextView.class);
    // Clickable views are found once, cast for their field and also remembered for unbind.
    view = Utils.findRequiredView(source, R.id.rl_homework_voice, "field 'rl_homework_voice' and method 'onClick'");
    target.rl_homework_voice = Utils.castView(view, R.id.rl_homework_voice, "field 'rl_homework_voice'", RelativeLayout.class);
    homeworkVoiceView = view;
    // The debouncing listener drops rapid repeated clicks and forwards the rest to the activity's
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_homework_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_homework_voice_length, "field 'tv_homework_voice_length'", TextView.class);
    target.rv_homework_images = Utils.findRequiredViewAsType(source, R.id.rv_homework_images, "field 'rv_homework_images'", RecyclerView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.iv_anim_content_voice = Utils.findRequiredViewAsType(source, R.id.iv_anim_content_voice, "field 'iv_anim_content_voice'", ImageView.class);
    target.iv_homework_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_homework_play_icon, "field 'iv_homework_play_icon'", ImageView.class);
    target.tv_answer_content = Utils.findRequiredViewAsType(source, R.id.tv_answer_content, "field 'tv_answer_content'", CollapsibleTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_answer_voice, "field 'rl_answer_voice' and method 'onClick'");
    target.rl_answer_voice = Utils.castView(view, R.id.rl_answer_voice, "field 'rl_answer_voice'", RelativeLayout.class);
    answerVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_answer_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_answer_voice_length, "field 'tv_answer_voice_length'", TextView.class);
    target.rv_answer_images = Utils.findRequiredViewAsType(source, R.id.rv_answer_images, "field 'rv_answer_images'", RecyclerView.class);
    target.tv_answer_time = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'tv_answer_time'", TextView.class);
    target.iv_anim_answer_voice = Utils.findRequiredViewAsType(source, R.id.iv_anim_answer_voice, "field 'iv_anim_answer_voice'", ImageView.class);
    target.iv_answer_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_answer_play_icon, "field 'iv_answer_play_icon'", ImageView.class);
    target.ll_teacher_comment = Utils.findRequiredViewAsType(source, R.id.ll_teacher_comment, "field 'll_teacher_comment'", LinearLayout.class);
    target.tv_comment_title = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tv_comment_title'", TextView.class);
    target.tv_comment_content = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tv_comment_content'", CollapsibleTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment_voice, "field 'rl_comment_voice' and method 'onClick'");
    target.rl_comment_voice = Utils.castView(view, R.id.rl_comment_voice, "field 'rl_comment_voice'", RelativeLayout.class);
    commentVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_comment_voice_length = Utils.findRequiredViewAsType(source, R.id.tv_comment_voice_length, "field 'tv_comment_voice_length'", TextView.class);
    target.rv_comment_images = Utils.findRequiredViewAsType(source, R.id.rv_comment_images, "field 'rv_comment_images'", RecyclerView.class);
    target.tv_comment_time = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tv_comment_time'", TextView.class);
    target.iv_anim_comment_voice = Utils.findRequiredViewAsType(source, R.id.iv_anim_comment_voice, "field 'iv_anim_comment_voice'", ImageView.class);
    target.iv_comment_play_icon = Utils.findRequiredViewAsType(source, R.id.iv_comment_play_icon, "field 'iv_comment_play_icon'", ImageView.class);
    // The back button has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeworkReadedActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so even this call marks the bindings as gone.
    this.target = null;

    // Nulls every view field so the activity no longer holds the views after unbinding.
    target.tv_title = null;
    target.tv_homework_title = null;
    target.tv_homework_content = null;
    target.rl_homework_voice = null;
    target.tv_homework_voice_length = null;
    target.rv_homework_images = null;
    target.tv_publish_time = null;
    target.iv_anim_content_voice = null;
    target.iv_homework_play_icon = null;
    target.tv_answer_content = null;
    target.rl_answer_voice = null;
    target.tv_answer_voice_length = null;
    target.rv_answer_images = null;
    target.tv_answer_time = null;
    target.iv_anim_answer_voice = null;
    target.iv_answer_play_icon = null;
    target.ll_teacher_comment = null;
    target.tv_comment_title = null;
    target.tv_comment_content = null;
    target.rl_comment_voice = null;
    target.tv_comment_voice_length = null;
    target.rv_comment_images = null;
    target.tv_comment_time = null;
    target.iv_anim_comment_voice = null;
    target.iv_comment_play_icon = null;

    // Listeners are detached so the views no longer reference the activity through them.
    homeworkVoiceView.setOnClickListener(null);
    homeworkVoiceView = null;
    answerVoiceView.setOnClickListener(null);
    answerVoiceView = null;
    commentVoiceView.setOnClickListener(null);
    commentVoiceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
