/*
 * Shows one cell per answer in an answer-card grid, labelled with its serial number and styled by
 * whether it has been answered. The list passed to the constructor is used as given: its size
 * drives getItemCount, and its entries are read on every bind. A single optional listener, set
 * through setClickListener, receives the clicked view and the adapter position.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.ui.function.exam.model.Answer;

import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.AnswerViewHolder> {

    private List<Answer> answers;
    private OnClickListener clickListener;

    public AnswerCardAdapter(List<Answer> answers) {
        this.answers = answers;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AnswerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_answer_card, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(AnswerViewHolder holder, int position) {
        holder.tv_subject_number.setText(answers.get(position).serialNumber);
        // An empty answerArr marks the question as unanswered and gives cff0016 text on the normal
        // shape; otherwise the cell gets white text on the fill shape. Both branches set both
        // values, so a recycled holder does not keep the previous item's styling.
        if (answers.get(position).answerArr.isEmpty()) {
            holder.tv_subject_number.setTextColor(ContextCompat.getColor(holder.tv_subject_number.getContext(), R.color.cff0016));
            holder.tv_subject_number.setBackgroundResource(R.drawable.shape_item_answer_card_normal);
        } else {
            holder.tv_subject_number.setTextColor(ContextCompat.getColor(holder.tv_subject_number.getContext(), R.color.white));
            holder.tv_subject_number.setBackgroundResource(R.drawable.shape_item_answer_card_fill);
        }
        // clickListener is read at click time, so a listener set after binding still applies; with
        // none set, clicks are ignored.
        holder.tv_subject_number.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, position);
            }
        });
    }

    public void setClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    static class AnswerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_number) TextView tv_subject_number;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
