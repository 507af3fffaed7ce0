/*
 * Binds the row's description TextView into a QuestionDescViewHolder and clears it again on
 * unbind; no click listeners are involved.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class TestPaperDescAdapter$QuestionDescViewHolder_ViewBinding implements Unbinder {
    private TestPaperDescAdapter.QuestionDescViewHolder target;

    @UiThread
    public TestPaperDescAdapter$QuestionDescViewHolder_ViewBinding(
            TestPaperDescAdapter.QuestionDescViewHolder target, View source) {
        this.target = target;

        // Throws with a message naming the field if the item layout lacks tv_question_desc or it
        // is not a TextView.
        target.tv_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestPaperDescAdapter.QuestionDescViewHolder target = this.target;
        // Calling unbind twice throws rather than succeeding quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_question_desc = null;
    }
}
