/*
 * Feeds a list of dated groups to the expandable adapter, which flattens them into date rows
 * followed by their homework rows. It creates a different holder and layout for each kind of row.
 * Parent rows only show the date. Child rows show the homework's fields and report taps as a group
 * index and a child index, which the owner uses to look up the homework in its own list.
 */
package com.cydeto.schoolyard.ui.homework.unfinish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.cydeto.schoolyard.R;
import com.cydeto.schoolyard.entity.response.Homework;
import com.cydeto.schoolyard.entity.response.HomeworkDate;
import com.cydeto.schoolyard.utils.StringUtils;

import java.util.List;

/**
 * The unfinished homework grouped by date: a date row, then the day's homework rows (item_homework,
 * as the finished list shows them). It shows the list it is given; the owner changes that list
 * and calls notifyParentDataSetChanged.
 */
public class UnFinishHomeworkListAdapter extends ExpandableRecyclerAdapter<HomeworkDate, Homework,
        UnFinishHomeworkListAdapter.DateViewHolder, UnFinishHomeworkListAdapter.HomeworkViewHolder> {

    private OnClickListener clickListener;

    /**
     * The list is passed to the library as is. Changes made to it become visible only after the
     * owner calls the parent notify method.
     */
    public UnFinishHomeworkListAdapter(List<HomeworkDate> homeworkDateList) {
        super(homeworkDateList);
    }

    @Override
    public DateViewHolder onCreateParentViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework_date, parent, false));
    }

    @Override
    public HomeworkViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new HomeworkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false));
    }

    @Override
    public void onBindParentViewHolder(DateViewHolder holder, int parentPosition, HomeworkDate date) {
        holder.tv_date.setText(date.date);
    }

    @Override
    public void onBindChildViewHolder(HomeworkViewHolder holder, int parentPosition, int childPosition, Homework homework) {
        holder.tv_title.setText(homework.title);
        holder.tv_class_name.setText(homework.className);
        // StringUtils maps the language and type codes to icon resources; the same mapping is used
        // wherever item_homework is shown.
        holder.iv_language.setImageResource(StringUtils.getHomeworkLanguageIcon(homework.language));
        holder.iv_homework_type.setImageResource(StringUtils.getHomeworkTypeIcon(homework.type));
        // The raw time strings are shown as received, with the 发布 and 截止 suffixes appended.
        holder.tv_publish_time.setText(homework.pushTime + "发布");
        holder.tv_end_time.setText(homework.endTime + "截止");
        // The indexes are the ones from the last bind, so after the owner changes the list it must
        // notify before taps report correct positions again.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, parentPosition, childPosition);
        });
    }

    public void setClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }

    /** A tapped homework: the index of its date group and its index in that group. */
    public interface OnClickListener {
        /**
         * groupPosition indexes the date list given to the constructor; childPosition indexes that
         * date's homework.
         */
        void onClick(View view, int groupPosition, int childPosition);
    }

    /**
     * Shows the date row only; the expandable library handles expanding and collapsing.
     */
    static class DateViewHolder extends ParentViewHolder<HomeworkDate, Homework> {
        final TextView tv_date;

        DateViewHolder(View itemView) {
            super(itemView);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * The view references are looked up once per holder and reused on every rebind.
     */
    static class HomeworkViewHolder extends ChildViewHolder<Homework> {
        final TextView tv_title;
        final TextView tv_class_name;
        final ImageView iv_language;
        final ImageView iv_homework_type;
        final TextView tv_publish_time;
        final TextView tv_end_time;

        HomeworkViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_class_name = itemView.findViewById(R.id.tv_class_name);
            iv_language = itemView.findViewById(R.id.iv_language);
            iv_homework_type = itemView.findViewById(R.id.iv_homework_type);
            tv_publish_time = itemView.findViewById(R.id.tv_publish_time);
            tv_end_time = itemView.findViewById(R.id.tv_end_time);
        }
    }
}
