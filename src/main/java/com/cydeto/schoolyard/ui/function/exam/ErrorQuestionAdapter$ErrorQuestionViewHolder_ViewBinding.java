/*
 * Assigns the four view fields of an ErrorQuestionAdapter row holder from its item view and clears
 * them again on unbind. The constructor, reached through ButterKnife.bind in the holder, fails
 * with the quoted field description if an id is missing or the view has another type. unbind may
 * run once; a second call throws because target is already null.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ErrorQuestionAdapter$ErrorQuestionViewHolder_ViewBinding implements Unbinder {

    private ErrorQuestionAdapter.ErrorQuestionViewHolder target;

    public ErrorQuestionAdapter$ErrorQuestionViewHolder_ViewBinding(ErrorQuestionAdapter.ErrorQuestionViewHolder target, View source) {
        this.target = target;

        target.tv_subject_number = Utils.findRequiredViewAsType(source, R.id.tv_subject_number, "field 'tv_subject_number'", TextView.class);
        target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
        target.ll_solution = Utils.findRequiredViewAsType(source, R.id.ll_solution, "field 'll_solution'", LinearLayout.class);
        target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    }

    @Override
    public void unbind() {
        ErrorQuestionAdapter.ErrorQuestionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_subject_number = null;
        target.tv_subject = null;
        target.ll_solution = null;
        target.tv_question_type = null;
    }
}
