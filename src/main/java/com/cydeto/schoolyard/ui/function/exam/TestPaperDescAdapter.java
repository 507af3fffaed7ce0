/*
 * Shows a list of strings, one per row, each in a TextView of the item layout. The list belongs to
 * the caller, who fills and clears it. The adapter keeps the same reference, so getItemCount and
 * onBindViewHolder reflect the current contents once the caller notifies a change.
 */
package com.cydeto.schoolyard.ui.function.exam;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;

import java.util.List;

public class TestPaperDescAdapter extends RecyclerView.Adapter<TestPaperDescAdapter.QuestionDescViewHolder> {

    private List<String> questionDescs;

    public TestPaperDescAdapter(List<String> questionDescs) {
        // Stores the caller's list itself, not a copy; a null list would fail in getItemCount.
        this.questionDescs = questionDescs;
    }

    @NonNull
    @Override
    public QuestionDescViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the row itself while the parent's
        // layout params still apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_paper_question_desc, parent, false);
        return new QuestionDescViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionDescViewHolder holder, int position) {
        holder.tv_question_desc.setText(questionDescs.get(position));
    }

    @Override
    public int getItemCount() {
        return questionDescs.size();
    }

    static class QuestionDescViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_question_desc)
        TextView tv_question_desc;

        public QuestionDescViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_question_desc through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
