/*
 * Binds the single feature text view of a feature-list row holder and clears it on unbind. The
 * constructor throws if tv_feature is missing or is not a TextView. unbind nulls the field and
 * throws IllegalStateException if it is called a second time.
 */
package com.cydeto.schoolyard.ui.joinclass.teacherinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class TeacherInfoFeatureAdapter$FeatureViewHolder_ViewBinding implements Unbinder {
  private TeacherInfoFeatureAdapter.FeatureViewHolder target;

  public TeacherInfoFeatureAdapter$FeatureViewHolder_ViewBinding(
      TeacherInfoFeatureAdapter.FeatureViewHolder target, View source) {
    this.target = target;

    target.tv_feature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tv_feature'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherInfoFeatureAdapter.FeatureViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_feature = null;
  }
}
