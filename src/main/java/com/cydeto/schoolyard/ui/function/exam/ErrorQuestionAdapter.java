/*
 * Lists ErrorQuestion items in a RecyclerView, one item_error_question row each. onBindViewHolder
 * writes the serial number and HTML description. For topic 1 or 2 it adds a choice label and one
 * text line per option; any other topic gets a reading label and no options. Row taps go to an
 * optional OnClickListener set through setClickListener.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.ErrorQuestion;
import com.cydeto.schoolyard.ui.function.exam.model.QuestionOption;

import java.util.List;

public class ErrorQuestionAdapter extends RecyclerView.Adapter<ErrorQuestionAdapter.ErrorQuestionViewHolder> {

    private Context context;
    /**
     * Kept by reference; changes to it show on screen only after the adapter is notified.
     */
    private List<ErrorQuestion> questions;
    /**
     * Null until setClickListener is called; taps are ignored while it is null.
     */
    private OnClickListener clickListener;

    public ErrorQuestionAdapter(Context context, List<ErrorQuestion> questions) {
        this.context = context;
        this.questions = questions;
    }

    @Override
    public ErrorQuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_error_question, parent, false);
        return new ErrorQuestionViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ErrorQuestionViewHolder holder, int position) {
        final ErrorQuestion errorQuestion = questions.get(position);
        holder.tv_subject_number.setText(errorQuestion.serialNumber);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tv_subject.setText(Html.fromHtml(errorQuestion.questionDesc, Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tv_subject.setText(Html.fromHtml(errorQuestion.questionDesc));
        }
        if (errorQuestion.topic == 1 || errorQuestion.topic == 2) {
            holder.tv_question_type.setText("选择题");
            // Clearing first matters because holders are recycled: without it, a reused row would
            // keep the previous question's option lines.
            holder.ll_solution.removeAllViews();
            for (QuestionOption questionOption : errorQuestion.options) {
                TextView textView = new TextView(context);
                textView.setTextColor(ColorUtils.getColor(R.color.color333333));
                textView.setHeight(SizeUtils.dp2px(20));
                // setTextSize takes sp, so each option line is 13 sp inside a fixed 20 dp height.
                textView.setTextSize(13);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                // Each line reads tag, a dot, then the option HTML: tag A with desc <b>5</b> shows
                // "A.5" with the 5 in bold.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(questionOption.tag);
                spannableStringBuilder.append('.');
                spannableStringBuilder.append(Html.fromHtml(questionOption.desc));
                textView.setText(spannableStringBuilder);
                holder.ll_solution.addView(textView);
            }
        } else {
            holder.tv_question_type.setText("阅读题");
            holder.ll_solution.removeAllViews();
        }
        // Passes the position from bind time. The listener field is read when the row is tapped,
        // so a listener set after binding still receives the tap.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class ErrorQuestionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject_number)
        TextView tv_subject_number;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.ll_solution)
        LinearLayout ll_solution;
        @BindView(R.id.tv_question_type)
        TextView tv_question_type;

        public ErrorQuestionViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView.
            ButterKnife.bind(this,itemView);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
