/*
 * Shows sign-in courses in a RecyclerView, one row per SignCourse: an image loaded by Glide, class
 * and course names, and a date plus start-end time line. The course list is held by reference, so
 * the owner changes it and then calls notifyDataSetChanged. A tap on a row's supplement-sign text
 * reports the bound position to the OnClickListener set through setClickListener.
 */
package com.cydeto.schoolyard.ui.function.sign.before;

import android.annotation.SuppressLint;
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
import com.bumptech.glide.Glide;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.SignCourseBean;
import com.cydeto.schoolyard.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

/******************************************
 * 类 描 述：签到界面，全部课程 adapter
 ******************************************/
public class BeforeSignAdapter extends RecyclerView.Adapter<BeforeSignAdapter.BeforeSignViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    private SimpleDateFormat sdfTime;
    private SimpleDateFormat sdfDate;

    /**
     * This is the same list object the caller passed in. getItemCount and onBindViewHolder read it
     * directly, so additions and removals show up only after a notify call.
     */
    private List<SignCourseBean.SignCourse> courses;
    private OnClickListener clickListener;

    @SuppressLint("SimpleDateFormat")
    public BeforeSignAdapter(Context context, List<SignCourseBean.SignCourse> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.courses = data;
        // Both formats use the default locale and time zone. For example, a beginTime of 08:00 on
        // 5 March and an endTime of 09:40 give "03月05日  08:00-09:40".
        this.sdfTime = new SimpleDateFormat("HH:mm");
        this.sdfDate = new SimpleDateFormat("MM月dd日");
    }

    /**
     * 点击回调接口
     */
    public interface OnClickListener {
        void onClick(View view, int pos);
    }

    @NonNull
    @Override
    public BeforeSignViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the row gets the parent's layout params while RecyclerView
        // adds it itself.
        return new BeforeSignViewHolder(inflater.inflate(R.layout.item_before_sign, viewGroup, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BeforeSignViewHolder viewHolder, int i) {
        // The listener below captures this position, so rows must be rebound after the list
        // changes; the fragment does this with notifyDataSetChanged.
        final int pos = i;
        SignCourseBean.SignCourse signCourse = courses.get(i);
        // 课程图片
        Glide.with(context).load(signCourse.classHeadImg).into(viewHolder.civ_course_image);
        // 班级名称
        viewHolder.tv_class_name.setText(signCourse.className);
        // 课程名称
        viewHolder.tv_course_name.setText(signCourse.courseInfo);
        // 日期，上课时间
        viewHolder.tv_course_datetime.setText(TimeUtils.millis2String(signCourse.beginTime, sdfDate) + "  "
                + TimeUtils.millis2String(signCourse.beginTime, sdfTime) + "-"
                + TimeUtils.millis2String(signCourse.endTime, sdfTime));
        // 补签点击事件
        viewHolder.tv_supplement_sign.setOnClickListener(v -> {
            // With no listener set, a tap does nothing.
            if (clickListener != null) {
                clickListener.onClick(v, pos);
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }

    /**
     * 绑定 itemView 点击事件
     *
     * @param clickListener 点击事件回调
     */
    public void setClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    static class BeforeSignViewHolder extends RecyclerView.ViewHolder {

        /**
         * 课程图片
         **/
        @BindView(R.id.civ_course_image)
        CircleImageView civ_course_image;

        /**
         * 课程名称、班级名称、上课日期
         **/
        @BindView(R.id.tv_course_name)
        TextView tv_course_name;
        @BindView(R.id.tv_class_name)
        TextView tv_class_name;
        @BindView(R.id.tv_course_datetime)
        TextView tv_course_datetime;

        /**
         * 补签
         **/
        @BindView(R.id.tv_supplement_sign)
        TextView tv_supplement_sign;

        public BeforeSignViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
