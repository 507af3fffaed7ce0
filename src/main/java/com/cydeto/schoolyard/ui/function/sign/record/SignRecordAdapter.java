/*
 * Shows the shared SignCourse list as rows: the class avatar, the sign time, the sign state, the
 * class and course names, and the course time span. The list belongs to the caller, which changes
 * it and calls notifyDataSetChanged. onBindViewHolder formats millisecond timestamps with
 * formatters that the adapter creates once.
 */
package com.cydeto.schoolyard.ui.function.sign.record;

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
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 签到记录
 */
public class SignRecordAdapter extends RecyclerView.Adapter<SignRecordAdapter.SignRecordViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<SignCourseBean.SignCourse> courses;
    /**
     * The formatters are built once in the default locale and reused on every bind, so binding
     * must stay on one thread.
     */
    private SimpleDateFormat sdfTime, sdfDate, sdfDateTime, sdfMonthDay;

    public SignRecordAdapter(Context context, List<SignCourseBean.SignCourse> courses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.courses = courses;

        // The time format is 24-hour; sdfDateTime puts the time before the year.month.day date,
        // and sdfMonthDay uses a month and day form.
        sdfTime = new SimpleDateFormat("HH:mm");
        sdfDate = new SimpleDateFormat("yy年MM月dd日");
        sdfDateTime = new SimpleDateFormat("HH:mm yyyy.MM.dd");
        sdfMonthDay = new SimpleDateFormat("MM月dd日");
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public SignRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignRecordViewHolder(inflater.inflate(R.layout.item_sign_record_old, parent, false));
    }

    @Override
    public void onBindViewHolder(SignRecordViewHolder holder, int position) {
        SignCourseBean.SignCourse signCourse = courses.get(position);

        Glide.with(context).load(signCourse.classHeadImg).into(holder.civ_course_image);

        // A sign made today shows only its time; any other day shows the time plus the full date.
        Date createDate = TimeUtils.millis2Date(signCourse.signDate);
        if (TimeUtils.isToday(createDate)) {
            holder.tv_time.setText(TimeUtils.millis2String(signCourse.signDate, sdfTime));
        } else {
            holder.tv_time.setText(TimeUtils.millis2String(signCourse.signDate, sdfDateTime));
        }

        // signAfter 0 shows the "signed in" text and 1 shows the "signed in later" text; other
        // values set no text here.
        if (signCourse.signAfter == 0) {
            holder.tv_sign_state_text.setText("已签到");
        } else if (signCourse.signAfter == 1) {
            holder.tv_sign_state_text.setText("已补签");
        }

        holder.tv_class_name.setText(signCourse.className);
        holder.tv_course_name.setText(signCourse.courseInfo);
        // Shows the begin date as month and day, two spaces, then begin time-end time, all taken
        // from beginTime and endTime.
        holder.tv_course_datetime.setText(TimeUtils.millis2String(signCourse.beginTime, sdfMonthDay) + "  " +
                TimeUtils.millis2String(signCourse.beginTime, sdfTime) + "-" + TimeUtils.millis2String(signCourse.endTime, sdfTime));
    }

    static class SignRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.civ_course_image)
        CircleImageView civ_course_image;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_sign_state_text)
        TextView tv_sign_state_text;
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_course_datetime)
        TextView tv_course_datetime;

        public SignRecordViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated binding class for this holder.
            ButterKnife.bind(this, itemView);
        }
    }


}
