/*
 * Connects ChooseQuestionFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id in source and assigns the view to the matching
 * field, failing with the quoted field description if a view is missing or has the wrong type.
 * unbind sets every field to null so the fragment no longer holds the views, and it may run only
 * once.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.cydeto.schoolyard.R;

public class ChooseQuestionFragment_ViewBinding implements Unbinder {

    private ChooseQuestionFragment target;

    public ChooseQuestionFragment_ViewBinding(ChooseQuestionFragment target, View source) {
        this.target = target;

        // Each lookup is independent, so adding a bound field means one line here and one matching
        // line in unbind.
        target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
        target.tv_question_desc = Utils.findRequiredViewAsType(source, R.id.tv_question_desc, "field 'tv_question_desc'", TextView.class);
        target.question_images = Utils.findRequiredViewAsType(source, R.id.question_images, "field 'question_images'", NineGridImageView.class);
        target.ll_answers = Utils.findRequiredViewAsType(source, R.id.ll_answers, "field 'll_answers'", LinearLayout.class);
        target.gl_answer = Utils.findRequiredViewAsType(source, R.id.gl_answer, "field 'gl_answer'", GridLayout.class);
        target.rl_listening = Utils.findRequiredViewAsType(source, R.id.rl_listening, "field 'rl_listening'", RelativeLayout.class);
        target.iv_control = Utils.findRequiredViewAsType(source, R.id.iv_control, "field 'iv_control'", ImageView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ChooseQuestionFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_question_type = null;
        target.tv_question_desc = null;
        target.question_images = null;
        target.ll_answers = null;
        target.gl_answer = null;
        target.rl_listening = null;
        target.iv_control = null;
        target.tv_time = null;
        target.progress_bar = null;
    }
}
