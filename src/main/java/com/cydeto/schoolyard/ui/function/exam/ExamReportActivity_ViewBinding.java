/*
 * Binds the exam report screen's views into ExamReportActivity fields and sends taps on the back,
 * rank value, error record and rank label views to its onclick(View). The constructor looks up
 * each view under a source view. The four clickable views are kept here so unbind() can remove
 * their debouncing listeners after it clears the activity's fields. unbind() can run only once per
 * binding; a second call throws.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.cydeto.schoolyard.R;

public class ExamReportActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); a null value means the binding is already cleared.
     */
    private ExamReportActivity target;

    private View view7f09024e;
    private View view7f09068b;
    private View view7f090631;
    private View view7f09068c;

    @UiThread
    public ExamReportActivity_ViewBinding(ExamReportActivity target) {
        // The decor view is the search root, so the report layout must already be set on the
        // activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExamReportActivity_ViewBinding(final ExamReportActivity target, View source) {
        this.target = target;

        View view;
        // The view is found and cast in separate steps, so the same object fills iv_back and is
        // kept for removing its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on; onclick switches on its id to choose finish, the
                // ranking or the error record.
                target.onclick(p0);
            }
        });
        // Throws if the id is missing or the view has the wrong type; the quoted text appears only
        // in that error.
        target.tv_exam_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
        target.tv_exam_date = Utils.findRequiredViewAsType(source, R.id.tv_exam_date, "field 'tv_exam_date'", TextView.class);
        target.tv_exam_use_time = Utils.findRequiredViewAsType(source, R.id.tv_exam_use_time, "field 'tv_exam_use_time'", TextView.class);
        target.tv_error_count = Utils.findRequiredViewAsType(source, R.id.tv_error_count, "field 'tv_error_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_rank, "field 'tv_rank' and method 'onclick'");
        target.tv_rank = Utils.castView(view, R.id.tv_rank, "field 'tv_rank'", TextView.class);
        view7f09068b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error_record, "field 'tv_error_record' and method 'onclick'");
        target.tv_error_record = Utils.castView(view, R.id.tv_error_record, "field 'tv_error_record'", TextView.class);
        view7f090631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The layout must hold a CircleProgressBar under this id, or the typed lookup throws.
        target.progress_score = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'progress_score'", CircleProgressBar.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        target.rv_question_card = Utils.findRequiredViewAsType(source, R.id.rv_question_card, "field 'rv_question_card'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // The rank label has no activity field. It is looked up only for its listener, so unbind()
        // handles it only in the listener removal.
        view = Utils.findRequiredView(source, R.id.tv_rank_text, "method 'onclick'");
        view7f09068c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the field can be nulled first and the clears below
        // still reach the activity.
        ExamReportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field set by the constructor, so the activity no longer holds its views
        // after unbinding.
        target.iv_back = null;
        target.tv_exam_name = null;
        target.tv_exam_date = null;
        target.tv_exam_use_time = null;
        target.tv_error_count = null;
        target.tv_rank = null;
        target.tv_error_record = null;
        target.progress_score = null;
        target.tv_score = null;
        target.rv_question_card = null;
        target.tv_title = null;

        // Each listener holds the activity, so removing them lets the views drop their reference
        // to it.
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f09068b.setOnClickListener(null);
        view7f09068b = null;
        view7f090631.setOnClickListener(null);
        view7f090631 = null;
        view7f09068c.setOnClickListener(null);
        view7f09068c = null;
    }
}
