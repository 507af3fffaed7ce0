/*
 * Shows level-exam results in a RecyclerView, one row for each LevelExam in the list given to the
 * constructor. Each row is inflated from item_level_exam, and the holder binds its views through
 * ButterKnife. onBindViewHolder fills a row from the entry at its position and picks one of three
 * score displays: passed, no score entered, or failed. Row taps go to an optional listener, set
 * with setClickListener, which receives the clicked view and the row position.
 */
package com.cydeto.schoolyard.ui.personal.levelexam;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.LevelExam;
import com.cydeto.schoolyard.utils.StringUtils;

import java.util.List;

public class LevelExamAdapter extends RecyclerView.Adapter<LevelExamAdapter.LevelExamViewHolder> {

    /**
     * The caller's list is kept by reference and read on every bind and count. Changes to it only
     * appear after the adapter is notified.
     */
    private List<LevelExam> levelExams;
    private OnClickListener clickListener;

    public LevelExamAdapter(List<LevelExam> levelExams) {
        this.levelExams = levelExams;
    }

    @NonNull
    @Override
    public LevelExamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView adds the
        // row itself.
        return new LevelExamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LevelExamViewHolder holder, int position) {
        LevelExam levelExam = levelExams.get(position);
        holder.iv_language.setImageResource(StringUtils.getHomeworkLanguageIcon(levelExam.language));
        // Grade name and level are joined by a slash, e.g. "Grade 2" and "3" give "Grade 2/3".
        holder.tv_title.setText(levelExam.gradeName + "/" + levelExam.level);
        holder.tv_exam_time.setText("考试时间：" + levelExam.gradeTime);
        // Every branch sets the visibility of both score views, because recycled holders would
        // otherwise keep the state of an earlier row.
        if (levelExam.pass) {
            holder.tv_score.setVisibility(View.VISIBLE);
            holder.iv_is_qualified.setVisibility(View.VISIBLE);
            holder.tv_score.setTextColor(Color.parseColor("#09bb07"));
            // The cast to float makes a score of 85 display as "85.0".
            holder.tv_score.setText(String.valueOf((float) levelExam.totalScore));
            holder.iv_is_qualified.setImageResource(R.mipmap.img_passed_gradingtest);
        } else {
            // A failed exam with a total of 0 is shown as "未录入" (not entered) with no badge. Any
            // nonzero failing total hides the score and shows only the fail badge.
            if (levelExam.totalScore == 0) {
                holder.tv_score.setVisibility(View.VISIBLE);
                holder.tv_score.setTextColor(Color.parseColor("#333333"));
                holder.tv_score.setText("未录入");
                holder.iv_is_qualified.setVisibility(View.GONE);
            } else {
                holder.tv_score.setVisibility(View.GONE);
                holder.iv_is_qualified.setVisibility(View.VISIBLE);
                holder.iv_is_qualified.setImageResource(R.mipmap.img_failed_gradingtest);
            }
        }
        // Each bind installs a new lambda holding this bind's position. The listener is read at
        // tap time, so taps do nothing until one is set.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return levelExams.size();
    }

    static class LevelExamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_language)
        ImageView iv_language;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.tv_exam_time)
        TextView tv_exam_time;
        @BindView(R.id.iv_is_qualified)
        ImageView iv_is_qualified;

        public LevelExamViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView. They are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }
}
