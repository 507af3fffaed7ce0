/*
 * Feeds an expandable RecyclerView with ExamMonth parents and Exam children, inflating a group
 * layout for each month heading and a child layout for each exam. The library calls the create and
 * bind methods per row; child binding chooses texts from exam.state and exam.isMakeUp and hooks
 * the row tap to the optional listener with both positions. The month list goes straight to the
 * superclass, which works out each row's month and exam.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.Exam;
import com.cydeto.schoolyard.ui.function.exam.model.ExamMonth;
import com.cydeto.schoolyard.utils.SundryUtils;

import java.util.List;

/**
 * The exams of a list page grouped by month: a heading per ExamMonth (its date), then a row per
 * exam with its subject, paper, class, state and times, and the score once it is handed in. A tap
 * on an exam row goes to the click listener with the month and exam positions.
 */
public class MonthExamAdapter extends ExpandableRecyclerAdapter<ExamMonth, Exam, MonthExamAdapter.MonthViewHolder, MonthExamAdapter.ExamViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Optional; each tap reads this field at click time, so rows bound before setClickListener
     * still reach the latest listener.
     */
    private OnClickListener clickListener;

    public MonthExamAdapter(List<ExamMonth> months, Context context) {
        // The superclass flattens the months and their exams into rows; each ExamMonth gives its
        // exams through the Parent interface the adapter's type requires.
        super(months);
        inflater = LayoutInflater.from(context);
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public MonthViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(inflater.inflate(R.layout.item_exam_month_group, parent, false));
    }

    @Override
    public ExamViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ExamViewHolder(inflater.inflate(R.layout.item_exam_month_child, parent, false));
    }

    @Override
    public void onBindParentViewHolder(MonthViewHolder holder, int parentPosition, ExamMonth month) {
        holder.tv_exam_month.setText(month.date);
    }

    @Override
    public void onBindChildViewHolder(ExamViewHolder holder, int parentPosition, int childPosition, Exam exam) {
        holder.tv_exam_language.setText(exam.language);
        // An empty or null language hides the label so the row keeps no blank gap.
        holder.tv_exam_language.setVisibility(TextUtils.isEmpty(exam.language) ? View.GONE : View.VISIBLE);
        holder.tv_exam_name.setText(exam.testPaperName);
        holder.tv_exam_class.setText(exam.className);
        // State 3 is the handed-in branch with hand-in time and score; every other state shows the
        // deadline and hides the score. Both branches set the time text and the score visibility,
        // since holders are recycled between rows.
        if (exam.state == 3) {
            // The make-up marker is added only when isMakeUp is 2.
            holder.tv_exam_state.setText(exam.isMakeUp == 2 ? "已完成(补考)" : "已完成");
            holder.tv_exam_time.setText("交卷时间：" + TimeUtils.millis2String(exam.handTimeStamp, "yyyy-MM-dd HH:mm"));
            holder.tv_exam_score.setText(SundryUtils.accuracy(exam.scores) + "分");
            holder.tv_exam_score.setVisibility(View.VISIBLE);
        } else {
            // Order of checks matters: state 2 wins over make-up. For example state 2 with
            // isMakeUp 2 shows 进行中, state 1 with isMakeUp 2 shows 补考, and state 1 otherwise shows
            // 未开始.
            holder.tv_exam_state.setText(exam.state == 2 ? "进行中" : exam.isMakeUp == 2 ? "补考" : "未开始");
            holder.tv_exam_time.setText("截止时间：" + TimeUtils.millis2String(exam.validTimeStamp, "yyyy-MM-dd HH:mm"));
            holder.tv_exam_score.setVisibility(View.GONE);
        }
        // A fresh listener per bind captures parentPosition and childPosition as they were at this
        // bind.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, parentPosition, childPosition);
        });
    }

    /** A tap on the exam at childPosition of the month at groupPosition. */
    public interface OnClickListener {
        void onClick(View view, int groupPosition, int childPosition);
    }

    /**
     * Heading row; it holds only the month text.
     */
    static class MonthViewHolder extends ParentViewHolder<ExamMonth, Exam> {
        final TextView tv_exam_month;

        MonthViewHolder(View itemView) {
            super(itemView);
            tv_exam_month = itemView.findViewById(R.id.tv_exam_month);
        }

        /** The months stay open: a tap on a heading does not fold its exams away. */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    /**
     * Caches the six text views of an exam row so each bind skips the id lookups.
     */
    static class ExamViewHolder extends ChildViewHolder<Exam> {
        final TextView tv_exam_language;
        final TextView tv_exam_name;
        final TextView tv_exam_state;
        final TextView tv_exam_class;
        final TextView tv_exam_time;
        final TextView tv_exam_score;

        ExamViewHolder(View itemView) {
            super(itemView);
            tv_exam_language = itemView.findViewById(R.id.tv_exam_language);
            tv_exam_name = itemView.findViewById(R.id.tv_exam_name);
            tv_exam_state = itemView.findViewById(R.id.tv_exam_state);
            tv_exam_class = itemView.findViewById(R.id.tv_exam_class);
            tv_exam_time = itemView.findViewById(R.id.tv_exam_time);
            tv_exam_score = itemView.findViewById(R.id.tv_exam_score);
        }
    }
}
