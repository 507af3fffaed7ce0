/*
 * Assigns three views found under the given source to the fragment's fields and fails at once if
 * any view is missing or has another type. There is no click wiring here, so unbind has only
 * fields to drop.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

/** Binds TeacherInfoFragment's view fields to the views of its layout; unbind clears them. */
public class TeacherInfoFragment_ViewBinding implements Unbinder {
  private TeacherInfoFragment target;

  /**
   * This is the only constructor, so the caller supplies the root view to search, here the
   * fragment's inflated layout.
   */
  @UiThread
  public TeacherInfoFragment_ViewBinding(TeacherInfoFragment target, View source) {
    this.target = target;

    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    target.rv_teaching_feature = Utils.findRequiredViewAsType(source, R.id.rv_teaching_feature, "field 'rv_teaching_feature'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherInfoFragment target = this.target;
    // A null target marks a binding that is already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.tv_signature = null;
    target.rv_teaching_feature = null;
  }
}
