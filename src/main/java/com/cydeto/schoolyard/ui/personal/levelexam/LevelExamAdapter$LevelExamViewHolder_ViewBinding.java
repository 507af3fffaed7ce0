/*
 * Connects the five view fields of a level-exam row holder to the views with matching ids inside a
 * row view, and sets them back to null on unbind. The constructor fills every field at once.
 * Unbind clears the holder reference first, so a second call finds null and throws.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class LevelExamAdapter$LevelExamViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LevelExamAdapter.LevelExamViewHolder target;

  public LevelExamAdapter$LevelExamViewHolder_ViewBinding(LevelExamAdapter.LevelExamViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required view is absent or has
    // another type.
    target.iv_language = Utils.findRequiredViewAsType(source, R.id.iv_language, "field 'iv_language'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_exam_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tv_exam_time'", TextView.class);
    target.iv_is_qualified = Utils.findRequiredViewAsType(source, R.id.iv_is_qualified, "field 'iv_is_qualified'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before being nulled, so the fields can still be cleared
    // below.
    LevelExamAdapter.LevelExamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_language = null;
    target.tv_title = null;
    target.tv_score = null;
    target.tv_exam_time = null;
    target.iv_is_qualified = null;
  }
}
