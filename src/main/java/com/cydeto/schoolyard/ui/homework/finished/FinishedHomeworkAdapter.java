/*
 * Shows finished homework in a RecyclerView, one row per entry of the list given to the
 * constructor. The adapter keeps that list by reference, so whoever owns the list must call a
 * notify method after changing it. Both getItemCount and onBindViewHolder read the list directly.
 * Row clicks are passed, with the bound position, to the listener set through setClickListener, if
 * there is one.
 */
package com.cydeto.schoolyard.ui.homework.finished;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.Homework;
import com.cydeto.schoolyard.utils.StringUtils;

import java.util.List;

public class FinishedHomeworkAdapter extends RecyclerView.Adapter<FinishedHomeworkAdapter.HomeworkViewHolder> {

    private List<Homework> homeworkList;
    private OnClickListener clickListener;

    public FinishedHomeworkAdapter(List<Homework> homeworkList) {
        this.homeworkList = homeworkList;
    }

    @Override
    public HomeworkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new HomeworkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeworkViewHolder holder, int position) {
        Homework homework = homeworkList.get(position);
        holder.tv_title.setText(homework.title);
        holder.tv_class_name.setText(homework.className);
        holder.iv_language.setImageResource(StringUtils.getHomeworkLanguageIcon(homework.language));
        holder.iv_homework_type.setImageResource(StringUtils.getHomeworkTypeIcon(homework.type));
        // The publish and end times are shown as received, each followed by a fixed suffix text.
        holder.tv_publish_time.setText(homework.pushTime + "发布");
        holder.tv_end_time.setText(homework.endTime + "截止");
        // Only states 1 and 2 change the status label: 1 sets its text in grey (#999999) and 2
        // sets it in red (#ff0016). Any other value leaves the label as it was.
        if (homework.readOverState == 1) {
            holder.tv_state.setText("批阅中");
            holder.tv_state.setTextColor(Color.parseColor("#999999"));
        } else if (homework.readOverState == 2) {
            holder.tv_state.setText("已批阅");
            holder.tv_state.setTextColor(Color.parseColor("#ff0016"));
        }
        // The listener is checked at click time, so a listener set after binding is still used.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    static class HomeworkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_state)
        TextView tv_state;

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_language)
        ImageView iv_language;

        @BindView(R.id.iv_homework_type)
        ImageView iv_homework_type;

        @BindView(R.id.tv_class_name)
        TextView tv_class_name;

        @BindView(R.id.tv_publish_time)
        TextView tv_publish_time;

        @BindView(R.id.tv_end_time)
        TextView tv_end_time;

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
