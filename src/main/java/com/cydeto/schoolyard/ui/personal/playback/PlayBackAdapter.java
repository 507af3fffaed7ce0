/*
 * Lists playback courses in a RecyclerView, one row for each PlayBackCourse. A row shows the
 * title, the teacher name and a class-time line built from the planned begin and end strings,
 * which are parsed and then reformatted with two patterns kept by the adapter. Taps are passed on
 * with the row position to an optional listener set through setOnClickListener.
 */
package com.cydeto.schoolyard.ui.personal.playback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.PlayBackCourse;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlayBackAdapter extends RecyclerView.Adapter<PlayBackAdapter.PlayBackViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PlayBackCourse> courses;
    private OnClickListener onClickListener;

    /**
     * Built once in the constructor and reused on every bind. Without an explicit locale they use
     * the device default locale and time zone.
     */
    private SimpleDateFormat sdfYmd;
    private SimpleDateFormat sdfHm;

    public PlayBackAdapter(Context context, List<PlayBackCourse> courses) {
        this.context = context;
        this.courses = courses;
        this.inflater = LayoutInflater.from(context);
        sdfYmd = new SimpleDateFormat("yyyy-MM-dd");
        sdfHm = new SimpleDateFormat("HH:mm");
    }

    @NonNull
    @Override
    public PlayBackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayBackViewHolder(inflater.inflate(R.layout.item_play_back, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayBackViewHolder holder, int position) {
        PlayBackCourse course = courses.get(position);
        holder.tv_title.setText(course.getTitle());
        holder.tv_teacher_name.setText(String.format("主讲老师：%s", course.getTeacherName()));
        // The begin string is parsed twice, once for the date part and once for the clock time.
        // Only the begin date is shown, so a course ending on a later day shows only its end clock
        // time.
        String date = TimeUtils.date2String(TimeUtils.string2Date(course.getPlanBeginTime()), sdfYmd);
        String beginTime = TimeUtils.date2String(TimeUtils.string2Date(course.getPlanBeginTime()), sdfHm);
        String endTime = TimeUtils.date2String(TimeUtils.string2Date(course.getPlanEndTime()), sdfHm);
        // Gives the date followed by the start and end clock times, e.g. "… 09:00 - 10:30".
        holder.tv_course_time.setText(String.format("上课日期：%s %s - %s", date, beginTime, endTime));
        // The position is fixed at bind time. A null listener makes the tap a no-op.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    static class PlayBackViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_teacher_name)
        TextView tv_teacher_name;
        @BindView(R.id.tv_course_time)
        TextView tv_course_time;

        public PlayBackViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated text fields from itemView. They stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }

}
