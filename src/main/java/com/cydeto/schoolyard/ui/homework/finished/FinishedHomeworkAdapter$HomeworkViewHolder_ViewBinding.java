/*
 * Wires the views of one finished-homework row to the view holder's fields, and clears them again.
 * The constructor looks up each view by its id in the row and casts it to the field's type. unbind
 * drops the target reference first and then nulls every field, so a second call throws.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class FinishedHomeworkAdapter$HomeworkViewHolder_ViewBinding implements Unbinder {
  private FinishedHomeworkAdapter.HomeworkViewHolder target;

  public FinishedHomeworkAdapter$HomeworkViewHolder_ViewBinding(
      FinishedHomeworkAdapter.HomeworkViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row layout or
    // the view has another type.
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_language = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'iv_language'", ImageView.class);
    target.iv_homework_type = Utils.findRequiredViewAsType(source, R.id.iv_homework_type, "field 'iv_homework_type'", ImageView.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_publish_time = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tv_publish_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishedHomeworkAdapter.HomeworkViewHolder target = this.target;
    // Only the first unbind call succeeds; a null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_state = null;
    target.tv_title = null;
    target.iv_language = null;
    target.iv_homework_type = null;
    target.tv_class_name = null;
    target.tv_publish_time = null;
    target.tv_end_time = null;
  }
}
