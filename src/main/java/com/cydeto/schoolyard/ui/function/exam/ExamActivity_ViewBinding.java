/*
 * Binds the exam screen's views into fields of an ExamActivity and sends taps on the previous,
 * next, answer-card, submit, question-description and back views to its single onClick(View)
 * method. The constructor finds each view by id under a source view and stores it in the
 * activity's field. Each clickable view is also kept in a private field here and gets a debouncing
 * listener. unbind() reverses this: it clears the activity's fields, removes every listener and
 * drops the held views. It works only once per binding.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydeto.schoolyard.R;

public class ExamActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind() sets this to null, which is how a second
     * unbind() call is detected.
     */
    private ExamActivity target;

    /**
     * These views are kept only so unbind() can remove their click listeners; each one matches one
     * listener set in the constructor.
     */
    private View view7f09067a;
    private View view7f09066a;
    private View view7f09024b;
    private View view7f0906ba;
    private View view7f09029c;
    private View view7f09024e;

    @UiThread
    public ExamActivity_ViewBinding(ExamActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set and must contain every required id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamActivity_ViewBinding(final ExamActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text is used only in that error message.
        target.vp_question = Utils.findRequiredViewAsType(source, R.id.vp_question, "field 'vp_question'", ViewPager.class);
        target.tv_question_indicator = Utils.findRequiredViewAsType(source, R.id.tv_question_indicator, "field 'tv_question_indicator'", TextView.class);
        // The lookup and the cast are done separately so the same view object can fill the field
        // and also be kept in view7f09067a for removing the listener later.
        view = Utils.findRequiredView(source, R.id.tv_previous, "field 'tv_previous' and method 'onClick'");
        target.tv_previous = Utils.castView(view, R.id.tv_previous, "field 'tv_previous'", TextView.class);
        view7f09067a = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six listeners call the same method, so ExamActivity.onClick must tell the
                // views apart by the clicked view passed in p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
        target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
        view7f09066a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_answer_card, "field 'iv_answer_card' and method 'onClick'");
        target.iv_answer_card = Utils.castView(view, R.id.iv_answer_card, "field 'iv_answer_card'", ImageView.class);
        view7f09024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining-time text is bound as a field only; it gets no click handling.
        target.tv_residue_time = Utils.findRequiredViewAsType(source, R.id.tv_residue_time, "field 'tv_residue_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = Utils.castView(view, R.id.tv_submit, "field 'tv_submit'", TextView.class);
        view7f0906ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_question_desc, "field 'iv_question_desc' and method 'onClick'");
        target.iv_question_desc = Utils.castView(view, R.id.iv_question_desc, "field 'iv_question_desc'", ImageView.class);
        view7f09029c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back view has no field on the activity. It is looked up only to attach the click
        // handler, as its description text shows.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the clears below can
        // still reach the activity.
        ExamActivity target = this.target;
        // A second unbind() fails here, before it can reach the views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the activity's fields are cleared here. The back view has no field, so it appears
        // only in the listener removal below.
        target.vp_question = null;
        target.tv_question_indicator = null;
        target.tv_previous = null;
        target.tv_next = null;
        target.iv_answer_card = null;
        target.tv_residue_time = null;
        target.tv_submit = null;
        target.iv_question_desc = null;

        // Removing each listener drops the anonymous class that holds the activity, so the views
        // no longer keep it reachable.
        view7f09067a.setOnClickListener(null);
        view7f09067a = null;
        view7f09066a.setOnClickListener(null);
        view7f09066a = null;
        view7f09024b.setOnClickListener(null);
        view7f09024b = null;
        view7f0906ba.setOnClickListener(null);
        view7f0906ba = null;
        view7f09029c.setOnClickListener(null);
        view7f09029c = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
    }
}
