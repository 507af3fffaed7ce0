/*
 * Feeds the timetable dates to the expandable list library as parent rows and their lessons as
 * child rows; the library calls the create and bind methods for each kind. Date rows show the
 * date, the weekday and a today marker. Lesson rows load the class head image with Glide and fill
 * five text lines. The owner's list goes straight to the library, so changes to it must be
 * followed by the library's notifications.
 */
package com.cydeto.schoolyard.ui.timetable.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.view.CircleImageView;

import java.util.List;

/**
 * The timetable axis: a row per date (courseDate, week, and 今天 on the current date), then that
 * date's lessons. It shows the list it is given; the owner changes the list and calls
 * notifyParentDataSetChanged.
 */
public class TimeTableListAdapter extends ExpandableRecyclerAdapter<TimeTableDate, TimeTableCourse,
        TimeTableListAdapter.DateViewHolder, TimeTableListAdapter.CourseViewHolder> {

    /**
     * Built once from the constructor's context so every create call reuses it.
     */
    private final LayoutInflater inflater;
    /** yyyy-MM-dd of today. */
    private final String currentDate;
    /**
     * One options object shared by every row: each head image shows the default head picture until
     * Glide has loaded the real one.
     */
    private final RequestOptions headOptions = new RequestOptions().placeholder(R.mipmap.login_default_head);

    public TimeTableListAdapter(List<TimeTableDate> dates, Context context, String currentDate) {
        super(dates);
        this.inflater = LayoutInflater.from(context);
        this.currentDate = currentDate;
    }

    @Override
    public DateViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(inflater.inflate(R.layout.item_time_list_date, parent, false));
    }

    @Override
    public CourseViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder(inflater.inflate(R.layout.item_time_list_course, parent, false));
    }

    @Override
    public void onBindParentViewHolder(DateViewHolder holder, int parentPosition, TimeTableDate date) {
        holder.tv_course_date.setText(date.courseDate);
        holder.tv_week.setText(date.week);
        // This is a plain text comparison, so the marker appears only when courseDate matches
        // currentDate character for character and both must use the same yyyy-MM-dd form; two
        // nulls also match.
        holder.tv_today.setVisibility(TextUtils.equals(date.courseDate, currentDate) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindChildViewHolder(CourseViewHolder holder, int parentPosition, int childPosition, TimeTableCourse course) {
        // Loading into the same view replaces any earlier request on it, so a recycled row does
        // not end up with the previous lesson's head.
        Glide.with(holder.civ_class_head).load(course.classHeadImg).apply(headOptions).into(holder.civ_class_head);
        holder.tv_class_name.setText(course.className);
        holder.tv_class_type.setText(course.classTypeName);
        // Time and teacher share one line and the place combines teaching base and classroom; both
        // lines are joined with two spaces.
        holder.tv_course_time.setText(course.beginTime + "-" + course.endTime + "  " + course.teacherName);
        holder.tv_course_info.setText(course.courseInfo);
        holder.tv_course_place.setText(course.teachbaseName + "  " + course.classroomName);
    }

    /**
     * Holder for a date row; its three text views are looked up once, when the row is created.
     */
    static class DateViewHolder extends ParentViewHolder<TimeTableDate, TimeTableCourse> {
        final TextView tv_course_date;
        final TextView tv_week;
        final TextView tv_today;

        DateViewHolder(View itemView) {
            super(itemView);
            tv_course_date = itemView.findViewById(R.id.tv_course_date);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_today = itemView.findViewById(R.id.tv_today);
        }
    }

    /**
     * Holder for a lesson row; its six views are found once, so binding only sets content.
     */
    static class CourseViewHolder extends ChildViewHolder<TimeTableCourse> {
        final CircleImageView civ_class_head;
        final TextView tv_class_name;
        final TextView tv_class_type;
        final TextView tv_course_time;
        final TextView tv_course_info;
        final TextView tv_course_place;

        CourseViewHolder(View itemView) {
            super(itemView);
            civ_class_head = itemView.findViewById(R.id.civ_class_head);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            tv_class_type = itemView.findViewById(R.id.tv_class_type);
            tv_course_time = itemView.findViewById(R.id.tv_course_time);
            tv_course_info = itemView.findViewById(R.id.tv_course_info);
            tv_course_place = itemView.findViewById(R.id.tv_course_place);
        }
    }
}
