/*
 * Renders each question as a numbered title plus either generated choice buttons or a text box,
 * and keeps the answers in the Question and QuestionOption objects themselves rather than in the
 * views. A click or an edit updates the model first. It then recomputes that question's isOperate
 * flag and calls changed(), which folds all the flags into one boolean for the listener. Choice
 * buttons are rebuilt from isCheck on every bind, so notifyItemChanged is how a click's effect on
 * the other buttons becomes visible. The holder's question field is what ties its single text
 * watcher to whichever question it currently shows.
 */
package com.cydeto.schoolyard.ui.function.sign.questionnaire;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.Question;
import com.cydeto.schoolyard.entity.response.QuestionOption;

import java.util.List;

/**
 * The questionnaire's questions: type 1 picks one option, type 2 any number, type 3 takes text.
 * Answers are written into the questions themselves (QuestionOption.isCheck, Question.answer);
 * after each change the listener learns whether every question is answered.
 */
public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Shared with the caller, not copied: answers written here are read back from this same list,
     * and size changes need a notify call from its owner.
     */
    private final List<Question> questions;
    private OnOperateListener operateListener;

    public QuestionAdapter(Context context, List<Question> questions) {
        this.inflater = LayoutInflater.from(context);
        this.questions = questions;
    }

    public void setOperateListener(OnOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    @NonNull
    @Override
    public QuestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new QuestionViewHolder(inflater.inflate(R.layout.item_questionnaire_question, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionViewHolder holder, int position) {
        Question question = questions.get(position);
        // Set before setText below, so the text watcher fired by that setText compares against
        // this question and not the one the holder showed before.
        holder.question = question;
        // Numbering is 1-based from the position (position 0 shows "1. "), and only type 2 gets
        // the multiple-choice marker appended.
        holder.tv_question_title.setText((position + 1) + ". " + question.title + (question.type == 2 ? "（多选）" : ""));
        // Holders are recycled, so buttons from the previous question must be cleared before new
        // ones are added.
        holder.ll_options.removeAllViews();
        if (question.type == 1 || question.type == 2) {
            holder.et_answer.setVisibility(View.GONE);
            for (QuestionOption option : question.options) {
                // The buttons are not placed in a RadioGroup, so for type 1 the single-choice rule
                // is kept by the model and the rebind, not by the widgets.
                CompoundButton button = question.type == 1 ? new RadioButton(holder.itemView.getContext())
                        : new CheckBox(holder.itemView.getContext());
                button.setText(option.desc);
                button.setChecked(option.isCheck);
                button.setOnClickListener(v -> {
                    if (question.type == 1) {
                        // Single choice: exactly the clicked option becomes true and every other
                        // option false, even when the clicked one was already checked.
                        for (QuestionOption o : question.options) o.isCheck = o == option;
                    } else {
                        // Multiple choice flips just this option, matching the CheckBox's own
                        // toggle.
                        option.isCheck = !option.isCheck;
                    }
                    question.isOperate = false;
                    // A choice question counts as answered when at least one option is checked;
                    // e.g. options [false, true, false] give true, and unchecking the last box
                    // gives false.
                    for (QuestionOption o : question.options) question.isOperate |= o.isCheck;
                    // Rebinding redraws every button from isCheck, which is what clears the
                    // previously checked radio button in the same question.
                    notifyItemChanged(holder.getBindingAdapterPosition());
                    changed();
                });
                holder.ll_options.addView(button);
            }
        } else {
            holder.et_answer.setVisibility(View.VISIBLE);
            holder.et_answer.setText(question.answer);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    private void changed() {
        if (operateListener == null) return;
        // An empty list never reports "all answered"; otherwise one unanswered question, e.g. two
        // of three answered, makes the result false.
        boolean all = !questions.isEmpty();
        for (Question q : questions) all &= q.isOperate;
        operateListener.onOperate(all);
    }

    class QuestionViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_question_title;
        final LinearLayout ll_options;
        final EditText et_answer;
        Question question;

        QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_question_title = itemView.findViewById(R.id.tv_question_title);
            ll_options = itemView.findViewById(R.id.ll_options);
            et_answer = itemView.findViewById(R.id.et_answer);
            et_answer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Skips the call made by setText during bind (text equals the stored answer)
                    // and any call while a choice question is bound, whose text box is hidden.
                    if (question == null || question.type != 3 || TextUtils.equals(s, question.answer)) return;
                    question.answer = s.toString();
                    // Whitespace-only text does not count as an answer: "  " trims to empty and
                    // gives false.
                    question.isOperate = !TextUtils.isEmpty(question.answer.trim());
                    changed();
                }
            });
        }
    }

    /** Told after each answer whether every question is answered (the popup may submit). */
    public interface OnOperateListener {
        void onOperate(boolean isSubmit);
    }
}
