/*
 * Binds one report grid cell's number text and result icon into an ExamReportViewHolder. No
 * listeners are set, so unbind() only clears the two fields, and it throws if called a second
 * time.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ExamReportAdapter$ExamReportViewHolder_ViewBinding implements Unbinder {
    private ExamReportAdapter.ExamReportViewHolder target;

    @androidx.annotation.UiThread
    public ExamReportAdapter$ExamReportViewHolder_ViewBinding(ExamReportAdapter.ExamReportViewHolder target, View source) {
        this.target = target;

        target.tv_subject_number = Utils.findRequiredViewAsType(source, R.id.tv_subject_number, "field 'tv_subject_number'", TextView.class);
        target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    }

    @androidx.annotation.CallSuper
    @Override
    public void unbind() {
        ExamReportAdapter.ExamReportViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_subject_number = null;
        target.iv_result = null;
    }
}
