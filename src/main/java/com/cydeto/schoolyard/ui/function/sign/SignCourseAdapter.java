/*
 * Shows sign-in courses in a RecyclerView, one row per course with its image, class name, course
 * text, date with time span, and either a sign button or a signed icon. The list is held by
 * reference, so the owner edits it in place and then calls a notify method. Taps on the sign
 * button go, with the row position, to the one optional listener set through setClickListener.
 */
package com.cydeto.schoolyard.ui.function.sign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class SignCourseAdapter extends RecyclerView.Adapter<SignCourseAdapter.TodaySignViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * The owner's own list, not a copy; changes there appear after the owner calls
     * notifyDataSetChanged.
     */
    private List<SignCourseBean.SignCourse> signCourses;
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;
    private OnClickListener clickListener;

    public SignCourseAdapter(Context context, List<SignCourseBean.SignCourse> signCourses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.signCourses = signCourses;
        // Both formatters are built once and reused for every row. SimpleDateFormat keeps internal
        // state, so this relies on binding running on the main thread.
        sdfTime = new SimpleDateFormat("HH:mm");
        sdfDate = new SimpleDateFormat("MM月dd日");
    }

    @NonNull
    @Override
    public TodaySignViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodaySignViewHolder(inflater.inflate(R.layout.item_today_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodaySignViewHolder holder, int position) {
        SignCourseBean.SignCourse signCourse = signCourses.get(position);
        Glide.with(context).load(signCourse.classHeadImg).into(holder.civ_course_image);
        holder.tv_class_name.setText(signCourse.className);
        holder.tv_course_name.setText(signCourse.courseInfo);
        // The date and start time both come from beginTime, and only the clock part of endTime is
        // shown. Example: a course from 09:30 to 11:00 shows its month and day, two spaces, then
        // 09:30-11:00.
        holder.tv_course_datetime.setText(TimeUtils.millis2String(signCourse.beginTime, sdfDate)  + "  "
                + TimeUtils.millis2String(signCourse.beginTime, sdfTime) + "-"
                + TimeUtils.millis2String(signCourse.endTime, sdfTime));
        // Both branches set the visibility of both views because a recycled holder keeps whatever
        // the previous row left there. A signStatus of 1 is the only value that hides the button.
        if (signCourse.signStatus == 1) {//已签到
            holder.tv_sign.setVisibility(View.GONE);
            holder.iv_sign_successful.setVisibility(View.VISIBLE);
        } else {//未签到
            holder.tv_sign.setVisibility(View.VISIBLE);
            holder.iv_sign_successful.setVisibility(View.GONE);
            // Any signAfter value other than 1 gets the normal sign-in label.
            if (signCourse.signAfter == 1) {//可以补签到
                holder.tv_sign.setText(R.string.supplement_sign);
            } else {//不能补签到
                holder.tv_sign.setText(R.string.sign_in);
            }
        }
        // position is captured when the row binds, so it stays right only if rows are rebound
        // after list changes. The listener field is read at tap time, so a listener set after
        // binding still receives clicks, and taps before any listener is set are dropped.
        holder.tv_sign.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return signCourses.size();
    }

    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * ButterKnife.bind fills the fields in the constructor, so they are ready as soon as the
     * holder exists.
     */
    static class TodaySignViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sign)
        TextView tv_sign;
        @BindView(R.id.iv_sign_successful)
        ImageView iv_sign_successful;
        @BindView(R.id.civ_course_image)
        CircleImageView civ_course_image;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_course_datetime)
        TextView tv_course_datetime;

        public TodaySignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Gets the tapped sign view and the adapter position captured at bind time.
     */
    public interface OnClickListener {
        void onClick(View v, int position);
    }
}
