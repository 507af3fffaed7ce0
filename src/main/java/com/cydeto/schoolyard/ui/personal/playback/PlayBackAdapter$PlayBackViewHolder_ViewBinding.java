/*
 * Connects the three text fields of a playback-course row holder to views looked up by id, and
 * sets them to null on unbind. Once unbind has run, target is null and another call throws.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class PlayBackAdapter$PlayBackViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which marks the bindings as released.
   */
  private PlayBackAdapter.PlayBackViewHolder target;

  public PlayBackAdapter$PlayBackViewHolder_ViewBinding(PlayBackAdapter.PlayBackViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name labels the error raised if a required view is missing.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
    target.tv_course_time = Utils.findRequiredViewAsType(source, R.id.tv_course_time, "field 'tv_course_time'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayBackAdapter.PlayBackViewHolder target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_teacher_name = null;
    target.tv_course_time = null;
  }
}
