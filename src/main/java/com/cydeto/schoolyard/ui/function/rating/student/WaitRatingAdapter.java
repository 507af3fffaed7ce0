/*
 * Backs a RecyclerView of lessons awaiting a rating. Each row shows a class image loaded with
 * Glide, the class name, course info and a date and time span formatted from millisecond
 * timestamps. The list given to the constructor is kept by reference, so the owner changes it and
 * then calls notifyDataSetChanged. Taps on a row's rating view are passed, with that row's
 * position, to the listener set through setClickListener; while no listener is set, a tap does
 * nothing.
 */
package com.cydeto.schoolyard.ui.function.rating.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.WaitRatingBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class WaitRatingAdapter extends RecyclerView.Adapter<WaitRatingAdapter.WaitRatingViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfMonthDay;
    private OnClickListener clickListener;

    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder read it
     * directly on every call.
     */
    private List<WaitRatingBean.Rating> ratings;

    public WaitRatingAdapter(Context context, List<WaitRatingBean.Rating> ratings) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.ratings = ratings;
        // Both formatters use the default locale and time zone: one gives the month-day label, the
        // other hours and minutes.
        sdfMonthDay = new SimpleDateFormat("MM月dd日");
        sdfTime = new SimpleDateFormat("HH:mm");
    }

    @Override
    public WaitRatingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaitRatingViewHolder(inflater.inflate(R.layout.item_student_wait_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(WaitRatingViewHolder holder, int position) {
        WaitRatingBean.Rating rating = ratings.get(position);
        Glide.with(context).load(rating.classHeadImg).into(holder.civ_course_image);
        holder.tv_class_name.setText(rating.className);
        holder.tv_course_info.setText(rating.courseInfo);
        // For example, a lesson from 09:00 to 10:30 on 5 March shows as "03月05日  09:00-10:30";
        // only beginTime supplies the date.
        holder.tv_course_datetime.setText(TimeUtils.millis2String(rating.beginTime, sdfMonthDay) + "  "
                + TimeUtils.millis2String(rating.beginTime, sdfTime) + "-" + TimeUtils.millis2String(rating.endTime, sdfTime));
        // A new listener replaces the old one on every bind and captures the position at bind
        // time, so it matches the list only while rows are rebound after items shift.
        holder.tv_rating.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    static class WaitRatingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rating)
        TextView tv_rating;
        @BindView(R.id.civ_course_image)
        CircleImageView civ_course_image;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_course_info)
        TextView tv_course_info;
        @BindView(R.id.tv_course_datetime)
        TextView tv_course_datetime;

        public WaitRatingViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the holder's binding class, which throws if any
            // of the five ids is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
