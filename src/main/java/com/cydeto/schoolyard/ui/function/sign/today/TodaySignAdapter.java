/*
 * Shows one row per course for the today-sign list and reports taps on a row's sign button to a
 * listener. The adapter keeps the caller's list by reference, so the owner edits that list in
 * place and then calls notifyDataSetChanged. Binding fills a row from one SignCourse: image,
 * class, course, a date and time range, and the sign button and success image chosen by
 * signStatus. ButterKnife fills the holder's fields in its constructor.
 */
package com.cydeto.schoolyard.ui.function.sign.today;

import android.annotation.SuppressLint;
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

public class TodaySignAdapter extends RecyclerView.Adapter<TodaySignAdapter.TodaySignViewHolder>{

    public interface OnClickListener{
        void onClick(View v, int position);
    }

    private LayoutInflater inflater;
    private Context context;
    private List<SignCourseBean.SignCourse> signCourses;
    /**
     * Both formats are built once in the constructor and reused for every row.
     */
    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;
    private OnClickListener clickListener;

    @SuppressLint("SimpleDateFormat")
    public TodaySignAdapter(Context context, List<SignCourseBean.SignCourse> signCourses){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.signCourses = signCourses;
        sdfTime = new SimpleDateFormat("HH:mm");
        sdfDate = new SimpleDateFormat("MM月dd日");
    }

    @NonNull
    @Override
    public TodaySignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new TodaySignViewHolder(inflater.inflate(R.layout.item_today_sign, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TodaySignViewHolder holder, int position) {
        SignCourseBean.SignCourse signCourse = signCourses.get(position);
        Glide.with(context).load(signCourse.classHeadImg).into(holder.civ_course_image);
        holder.tv_class_name.setText(signCourse.className);
        holder.tv_course_name.setText(signCourse.courseInfo);
        // For example, beginTime 14:00 on 5 March and endTime 15:30 give "03月05日  14:00-15:30",
        // with two spaces after the date. The formats set no time zone, so the device default
        // applies.
        holder.tv_course_datetime.setText(TimeUtils.millis2String(signCourse.beginTime, sdfDate) + "  " +
                TimeUtils.millis2String(signCourse.beginTime, sdfTime) + "-" +
                TimeUtils.millis2String(signCourse.endTime, sdfTime));
        // Status 1 shows only the success image and status 2 shows only the sign button; any other
        // value shows both.
        holder.tv_sign.setVisibility(signCourse.signStatus == 1 ? View.GONE : View.VISIBLE);
        holder.iv_sign_successful.setVisibility(signCourse.signStatus == 2 ? View.GONE : View.VISIBLE);
        // The position is captured at bind time and the listener is read at tap time, so
        // setClickListener can be called after rows are bound.
        holder.tv_sign.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.onClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return signCourses.size();
    }

    public void setClickListener(OnClickListener clickListener){
        this.clickListener = clickListener;
    }

    static class TodaySignViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_sign) TextView tv_sign;
        @BindView(R.id.iv_sign_successful) ImageView iv_sign_successful;
        @BindView(R.id.civ_course_image) CircleImageView civ_course_image;
        @BindView(R.id.tv_class_name) TextView tv_class_name;
        @BindView(R.id.tv_course_name) TextView tv_course_name;
        @BindView(R.id.tv_course_datetime) TextView tv_course_datetime;

        public TodaySignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
